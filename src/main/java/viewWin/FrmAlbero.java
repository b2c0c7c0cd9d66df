/*
 * Builds a Swing panel that shows stored positions as a five-level tree: root, codice fiscale,
 * year, activity with study, and progressivo. setDati wraps the incoming String[][] rows as an
 * Enumeration of ChiaveStudio, and visualizzaChiavi passes it to FiltroChiaviStudio, narrowing the
 * filter level by level and adding nodes through the inherited addObject. Each call rebuilds the
 * tree and scroll pane from scratch. MyRenderer picks an icon and font from a node's depth.
 * isModificato separately loads the GRCNOFILE lines into a table the first time it is called.
 */
package viewWin;

import common.IConst;
import common.MetodiUtili;

import controller.FiltroChiaviStudio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import modelEntity.CalcoloSet;

import modelSession.ChiaveStudio;
import modelSession.NuovaPosizioneModel;

/**
 * Classe che permette di visualizzare una struttura gerarchica rappresentante
 * le chiavi per le quali sono memorizzati dati.
 * Classe derivata da <CODE>AbstractTreePane</CODE>
 */
public class FrmAlbero extends AbstractTreePane
{
  private Toolkit toolkit=Toolkit.getDefaultToolkit();
  private String codiceFiscale=null;
  private String anno=null;
  private String codiceAttivita=null;
  private String progressivo="";
  private NuovaPosizioneModel nuovaModel=null;
  /**
   * Stays null until the first isModificato call; then maps the first '*'-separated field of each
   * GRCNOFILE line to the whole line.
   */
  private Hashtable htGrcNoFile=null;

  /**
   * Classe interna dove viene definito il tipo di albero.
   */
  private static class MyRenderer extends DefaultTreeCellRenderer
  {
    ImageIcon cartellaApertaIcon; //Rappresenta l' icona cartella aperta
    ImageIcon cartellaChiusaIcon; //Rappresenta l' icona cartella chiusa
    ImageIcon progressivoIcon;    //Rappresenta l' icona progressivo
    private final FrmAlbero albero;

    /**
    * Metodo costruttore.
    */
    public MyRenderer(FrmAlbero padre)
    {
      albero=padre;
      cartellaApertaIcon=new ImageIcon(IConst.ICONA_FOLDEROPEN);
      cartellaChiusaIcon=new ImageIcon(IConst.ICONA_FOLDER);
      progressivoIcon=new ImageIcon(IConst.ICONA_POSIZIONE);
    }

    /**
     * Lets the default renderer set text and state first, then forces white text on selected rows
     * and black otherwise. Levels 0 to 3 get the open or closed folder icon depending on
     * expansion, and level 4 (progressivo) gets the position icon. Any deeper node keeps the icon
     * and font chosen by super.
     */
    public Component getTreeCellRendererComponent(
                        JTree tree,
                        Object value,
                        boolean sel,
                        boolean expanded,
                        boolean leaf,
                        int row,
                        boolean hasFocus)
  {
    super.getTreeCellRendererComponent(tree,value,sel,expanded,
                                         leaf,row, hasFocus);
    DefaultMutableTreeNode node=(DefaultMutableTreeNode)value;

    if(sel)
      setForeground(new Color(255,255,255));
    else
      setForeground(new Color(0,0,0));

    // Icona e font in base al livello del nodo
    switch (node.getLevel())
    {
    case 0:
      if(expanded)
        setIcon(cartellaApertaIcon);
      else
        setIcon(cartellaChiusaIcon);
      this.setFont(new Font("Verdana",Font.PLAIN,12));
    break;
    case 1:
      if(expanded)
        setIcon(cartellaApertaIcon);
      else
        setIcon(cartellaChiusaIcon);
      this.setFont(new Font("Verdana",Font.PLAIN,12));
    break;
    case 2:
      if(expanded)
        setIcon(cartellaApertaIcon);
      else
        setIcon(cartellaChiusaIcon);
      this.setFont(new Font("Verdana",Font.PLAIN,12));
    break;
    case 3:
      if(expanded)
        setIcon(cartellaApertaIcon);
      else
        setIcon(cartellaChiusaIcon);
      this.setFont(new Font("Verdana",Font.PLAIN,12));
    break;
    case 4:
        setIcon(progressivoIcon);
        this.setFont(new Font("Verdana",Font.PLAIN,12));
    break;
    }
    return this;
  }
  }

  /**
   * Metodo costruttore.
   */
  public FrmAlbero()
  {
    super();
    nuovaModel =new NuovaPosizioneModel();
    initialize();
  }

  /**
   * Metodo costruttore di istanza.
   */
  public FrmAlbero(Vector posizioni)
  {
    this();
  }

  /**
   * Crea l' albero non modificabile, a selezione singola,
   * con linee angolate e renderer personalizzato.
   * @return tree El tipo di Jtree che viene utilizzato
   */
  protected JTree createTree()
  {
    // Wraps the current inherited rootNode in a new model each time, so the returned tree reflects
    // whatever children rootNode holds when visualizzaChiavi calls it.
    treeModel=new DefaultTreeModel(rootNode);
    JTree tree = new JTree( treeModel ) ;
    tree.setEditable( false ) ;
    tree.getSelectionModel().setSelectionMode(
              TreeSelectionModel.SINGLE_TREE_SELECTION) ;  // Selezione mono
    tree.putClientProperty( "JTree.lineStyle", "Angled" ) ;
    tree.setShowsRootHandles(true);
    tree.setCellRenderer( new MyRenderer(this) ) ;
    return tree;
  }

  private void initHashtableGrcNoFile()
  {
    htGrcNoFile=new Hashtable();
    Vector vRigheGrcNoFile=CalcoloSet.leggi(IConst.GRCNOFILE_FILE);
    // When two lines share the same first field, the later line replaces the earlier one in the
    // table.
    for(int i=0;i<vRigheGrcNoFile.size();i++)
    {
      String appo=
              MetodiUtili.getElementAt((String)vRigheGrcNoFile.elementAt(i),0,"*");
      String riga=(String)vRigheGrcNoFile.elementAt(i);
      htGrcNoFile.put(appo,riga);
    }
  }

  /**
   * Metodo che crea il pannello.
   */
  private void initialize()
  {
    rootNode=new DefaultMutableTreeNode("Posizioni presenti in archivio");
    this.setPreferredSize(new Dimension(218,338));
    this.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),
                                          "Posizioni presenti in archivio"));
    this.setOpaque(false);
  }

  /**
   * Returns true only when all three hold: the study is in the GRCNOFILE table, the sigla is not
   * SG92U (case-insensitive), and the second '*'-separated field of its line equals "0". Every
   * other case returns false.
   */
  public boolean isModificato(String studio,String sigla)
  {
    // Lazy load: the file is read once, and later calls reuse the table.
    if( htGrcNoFile == null ) initHashtableGrcNoFile();
    if( htGrcNoFile.containsKey(studio) )
    {
      String righe=(String)htGrcNoFile.get(studio);
      String modificato=MetodiUtili.getElementAt(righe,1,"*");
      // Con la sigla SG92U le posizioni non risultano mai modificate
      if(sigla!=null && sigla.equalsIgnoreCase("sg92u"))
       { return false; }
      if( modificato.equalsIgnoreCase("0") ) return true;
    }
    return false;
  }

  /**
   * Row columns are read as codice fiscale, year, activity, then columns 4 and 3, passed in that
   * order. The year must parse as an int, or nextElement throws NumberFormatException. Java
   * evaluates the arguments left to right, so index++ in the last one takes effect only after all
   * five values come from the same row.
   */
  public void setDati(final String[][] chiaviStudio)
  {
    Enumeration chiavi = new Enumeration()
    {
      private int index=0;
      public boolean hasMoreElements(){
        return (index < chiaviStudio.length);
      }
      public Object nextElement(){
        return new ChiaveStudio(chiaviStudio[index][0],Integer.parseInt(chiaviStudio[index][1]),
                     chiaviStudio[index][2],chiaviStudio[index][4],chiaviStudio[index++][3]);
      }
    };
    visualizzaChiavi(chiavi);
  }

  private void visualizzaChiavi(Enumeration keys)
  {
    // Each call empties rootNode, builds a new tree on it and starts with the root selected.
    rootNode.removeAllChildren();
    tree=createTree();
    tree.setSelectionPath(new TreePath(rootNode)) ;
    DefaultMutableTreeNode nS1,nS2,nS3;
    // The filter is stateful. Each setFiltro replaces the previous criterion, so it must be set
    // just before the enumeration that depends on it. Otherwise the inner loops would enumerate
    // values for the wrong parent.
    FiltroChiaviStudio flt=new FiltroChiaviStudio(keys);
    Enumeration enum1=flt.codiciFiscali();
    while(enum1.hasMoreElements())
    {
      String codFiscale=(String)enum1.nextElement();
      nS1=addObject(rootNode, codFiscale,true);
      // Only the codice fiscale is given here, with 0 and nulls for the rest, so anni() lists the
      // years of this one taxpayer.
      flt.setFiltro(new ChiaveStudio(codFiscale,0,null,null,null));
      Enumeration enum2=flt.anni();
      while(enum2.hasMoreElements())
      {
        // The year goes from its enumerated value to a String for the label, then back to an int
        // for the filter. A non-numeric value would throw here.
        String annoStr=String.valueOf(enum2.nextElement());
        nS2=addObject(nS1, "Anno "+annoStr,false);
        flt.setFiltro(
                 new ChiaveStudio(codFiscale,Integer.parseInt(annoStr),null,null,null));
        Enumeration enum3=flt.codiciAttivita();
        while(enum3.hasMoreElements())
        {
          String codAttivita=(String)enum3.nextElement();
          flt.setFiltro(new ChiaveStudio(
                     codFiscale,Integer.parseInt(annoStr),codAttivita,null,null));
          Enumeration enum4 = flt.codiciStudio();
          while(enum4.hasMoreElements())
          {
            String codStudio=(String)enum4.nextElement();
            // A missing description becomes an empty string, so the label still reads "activity
            // [study]" with a double space instead of containing "null".
            String appo = nuovaModel.getDescrizione(codAttivita,codStudio);
            if(appo == null) appo="";
            nS3=addObject(nS2,
              codAttivita+" "+appo+" ["+codStudio+"]",false);
            flt.setFiltro(new ChiaveStudio(
                     codFiscale,Integer.parseInt(annoStr),codAttivita,null,codStudio));
            Enumeration enum5 = flt.progressivi();
            while(enum5.hasMoreElements())
            {
              addObject(nS3,"Progressivo "+ String.valueOf(enum5.nextElement()),
                            false);
            }
          }
        }
      }
    }

    // Both scroll bars move 10 pixels per click instead of the default unit increment.
    scrollPane=new JScrollPane(tree);
    scrollPane.getHorizontalScrollBar().setUnitIncrement(10);
    scrollPane.getVerticalScrollBar().setUnitIncrement(10);
    // A single-row GridLayout lets the scroll pane, which replaces any earlier one, fill the panel.
    this.setLayout(new GridLayout(1,0));
    this.removeAll();
    this.add(scrollPane);
  }
}
