package viewWin;

import calcolo.Calcolo;

import common.IConst;
import common.MetodiUtili;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import modelSession.ApriPosizioneModel;
import modelSession.ChiaveStudio;
import modelSession.Esito;
import modelSession.Posizione;
import modelSession.SuperCoerenza;

/**
 * Finestra principale: si apre sul pannello di benvenuto; "Apri" mostra l'albero delle posizioni
 * in archivio e, scelto un progressivo, l'esito del calcolo; "Supercoerenza" mostra la maschera
 * degli indicatori di supercoerenza.
 */
public class FrmPrincipale extends JFrame implements ActionListener, TreeSelectionListener
{
  private ApriPosizioneModel apriModel=null;
  private FrmAlbero albero=null;

  public FrmPrincipale()
  {
    super("Studi di settore "+IConst.VERSIONE);
    JMenu menu=new JMenu("Posizioni");
    aggiungiVoce(menu,"Apri",IConst.VOCE_APRI);
    aggiungiVoce(menu,"Supercoerenza",IConst.VOCE_SUPERCOERENZA);
    menu.addSeparator();
    aggiungiVoce(menu,"Esci",IConst.VOCE_ESCI);
    JMenuBar barra=new JMenuBar();
    barra.add(menu);
    setJMenuBar(barra);
    setContentPane(new FrmBenvenuto());
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(1024,768);
  }

  private void aggiungiVoce(JMenu menu,String testo,String comando)
  {
    JMenuItem voce=new JMenuItem(testo);
    voce.setActionCommand(comando);
    voce.addActionListener(this);
    menu.add(voce);
  }

  public void actionPerformed(ActionEvent e)
  {
    if(e.getActionCommand().equals(IConst.VOCE_APRI))
    {
      apriModel=new ApriPosizioneModel();
      albero=new FrmAlbero();
      albero.setDati(apriModel.getPosizioni());
      albero.tree.addTreeSelectionListener(this);
      mostra(new JPanel());
    }
    else if(e.getActionCommand().equals(IConst.VOCE_SUPERCOERENZA))
    {
      albero=null;
      FrmSuperCoerenza pannello=new FrmSuperCoerenza();
      new SuperCoerenza(pannello);
      pannello.setPreferredSize(pannello.getSize());
      mostra(new JScrollPane(pannello));
    }
    else if(e.getActionCommand().equals(IConst.VOCE_ESCI))
      System.exit(0);
  }

  /**
   * Scelto un progressivo, ne controlla la posizione: gli errori si mostrano, un quesito chiede se
   * proseguire; una posizione corretta si apre e si calcola.
   */
  public void valueChanged(TreeSelectionEvent e)
  {
    // radice, codice fiscale, "Anno n", "attivita' descrizione [studio]", "Progressivo n"
    Object[] nodi=e.getPath().getPath();
    if(nodi.length!=5) return;
    String attivita=nodi[3].toString();
    apriModel.setSelezione(new String[]{nodi[1].toString(),nodi[2].toString().substring("Anno ".length()),
      attivita.substring(0,attivita.indexOf(' ')),attivita.substring(attivita.lastIndexOf('[')+1,attivita.length()-1),
      nodi[4].toString().substring("Progressivo ".length())});
    boolean corretto=apriModel.isCorretto(albero);
    Vector errori=apriModel.getDescrizioniErrori();
    for(int i=0;i<errori.size();i++)
    {
      String[] errore=(String[])errori.elementAt(i);
      if(errore[0].equals("Q"))
        corretto=JOptionPane.showConfirmDialog(this,errore[1],"Attenzione",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION;
      else
        JOptionPane.showMessageDialog(this,errore[1],"Errore",JOptionPane.ERROR_MESSAGE);
    }
    if(corretto)
      calcola(apriModel.getChiaveSelezionata());
  }

  /**
   * Apre la posizione, ne esegue il calcolo dello studio e mostra l'esito.
   */
  private void calcola(ChiaveStudio chiave)
  {
    try
    {
      Posizione posizione=new Posizione(chiave);
      posizione.apriPosizione(chiave);
      Calcolo calcolo=Calcolo.getCalcolo(posizione);
      calcolo.calcola();
      mostra(new FrmEsito(new Esito(calcolo)));
    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
      JOptionPane.showMessageDialog(this,"Impossibile calcolare la posizione","Errore",JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Mostra il pannello al centro, con l'albero delle posizioni a sinistra se e' aperto.
   */
  private void mostra(Component pannello)
  {
    JPanel contenuto=new JPanel(new BorderLayout());
    if(albero!=null)
      contenuto.add(albero,BorderLayout.WEST);
    contenuto.add(pannello,BorderLayout.CENTER);
    setContentPane(contenuto);
    validate();
    repaint();
  }

  public static void main(String[] args)
  {
    new FrmPrincipale().setVisible(true);
  }
}
