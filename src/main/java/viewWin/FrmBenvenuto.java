package viewWin;

import common.IConst;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import view.IConstGraphics;

public class FrmBenvenuto extends JPanel
{
  /**
	* Costruttore che inizializza il pannello
	*/
  public FrmBenvenuto()
  {
    initialize();
  }
  /**
   * Metodo costruttore con parametro layout specificato
   */
  public FrmBenvenuto(LayoutManager layout)
  {
    super(layout);
  }
  /**
	 * Metodo costruttore con parametro layout e double buffering
   * specificati
	 */
  public FrmBenvenuto(LayoutManager layout,boolean isDoubleBuffered)
  {
    super(layout,isDoubleBuffered);
  }
  /**
   * Metodo costruttore con parametro double buffering specificato
 */
  public FrmBenvenuto(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }
  /**
   * The empty body skips default background painting; child components such as the image label are
   * still painted.
   */
  public void paintComponent(Graphics g)
  {
  }

/**
 * This method initializes this
 *
 */
  private void initialize()
  {
    // Only the no-argument constructor runs this. Any Throwable goes to handleException, whose
    // body is empty.
    try
    {
      this.setName("PannelloBenvenuto");
      this.setLayout(new BorderLayout());

      // Screens wider than 800 show the 1024 image at the top, others show the standard image in
      // the centre.
      if(IConstGraphics.SCREEN_WIDTH>800)
      {
      this.add(new JLabel(new ImageIcon(IConst.IMMAGINE_SFONDO_1024)),
        BorderLayout.NORTH);
      }else{
        this.add(new JLabel(new ImageIcon(IConst.IMMAGINE_SFONDO)),
          BorderLayout.CENTER);
      }
    }
    catch (java.lang.Throwable e)
    {handleException(e);}
   }
   private void handleException(java.lang.Throwable exception){}
}
