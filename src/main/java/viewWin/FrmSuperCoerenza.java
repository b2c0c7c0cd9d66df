/*
 * Builds a Swing panel that lays out, at fixed pixel positions, the input form for four coherence
 * indicators: six amount fields, three result labels that start blank, a "calcola" button and the
 * captions around them. Each component comes from a lazy getter that creates and configures it on
 * the first call and returns the cached instance after that. This lets initialize() call every
 * getter twice in one add statement and still add a single object. Only the no-argument
 * constructor runs initialize(); the other constructors leave the panel empty. The public getters
 * expose the fields, result labels and button to outside code, and main() shows the panel in a
 * frame after handing it to a SuperCoerenza instance.
 */
package viewWin;

import beansView.GericoTextField;

import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingConstants;

import modelSession.SuperCoerenza;

import view.GericoButton;
import view.GericoLabel;
import view.GericoPannello;
import view.IConstGraphics;

/**
 * Every component has absolute bounds. Moving a row therefore means shifting the text field, its
 * ",00" suffix label and its caption lines together. The rows run from the title at y=20 down to
 * the button at y=840, inside a panel 928 pixels high.
 */
public class FrmSuperCoerenza extends GericoPannello{
	private GericoLabel gericoLabel1 = null;
	private GericoLabel gericoLabel11 = null;
	private GericoLabel gericoLabel111 = null;
	private GericoLabel gericoLabel1111 = null;
	private GericoLabel gericoLabel11112 = null;
	private GericoLabel gericoLabel111121 = null;
	private GericoLabel gericoLabel1111212 = null;
	private GericoLabel gericoLabel11112121 = null;
	private GericoLabel gericoLabel12 = null;
	private GericoLabel gericoLabel11111 = null;
	private GericoLabel indic2_00 = null;
	private GericoLabel gericoLabel111121212 = null;
	private GericoLabel gericoLabel11112122 = null;
	private GericoLabel gericoLabel1111213 = null;
	private GericoLabel gericoLabel1112 = null;
	private GericoLabel gericoLabel112 = null;
	private GericoLabel gericoLabel111111 = null;
	private GericoLabel gericoLabel11121 = null;
	private GericoLabel gericoLabel121 = null;
	private GericoLabel gericoLabel1111111 = null;
	private GericoLabel gericoLabel111112 = null;
	private GericoLabel indic3_00 = null;
	private GericoLabel gericoLabel1111212121 = null;
	private GericoLabel gericoLabel111121221 = null;
	private GericoLabel gericoLabel11112131 = null;
	private GericoLabel gericoLabel111211 = null;
	private GericoLabel gericoLabel11122 = null;
	private GericoLabel gericoLabel1121 = null;
	private GericoLabel gericoLabel1211 = null;
	private GericoLabel gericoLabel111121211111 = null;
	private GericoLabel gericoLabel1111212211 = null;
	private GericoLabel gericoLabel111121311 = null;
	private GericoLabel gericoLabel111221 = null;
	private GericoLabel gericoLabel11211 = null;
	private GericoLabel gericoLabel12111 = null;
	/**
	 * The input fields stay null until their getter first runs, either from initialize() or from
	 * outside code.
	 */
	private GericoTextField amm = null;
	private GericoTextField esInNonUltra = null;
	private GericoTextField esInUltra = null;
	private GericoButton gbCalcola = null;
	/**
	 * Result labels exist for indicators 1 to 3 only. Indicator 4 has a header and a note on this
	 * panel but no input field and no result label.
	 */
	private GericoLabel lbCoer1 = null;
	private GericoLabel lbCoer2 = null;
	private GericoLabel lbCoer3 = null;
	private GericoTextField rimFinNonUltra = null;
	private GericoTextField rimFinUltra = null;
	private GericoTextField valStru = null;

	/**
	 * Construct a panel
	 */
	public FrmSuperCoerenza() {
		// This is the only constructor that fills the panel. super() builds the base panel first,
		// then initialize() sets the layout and adds every component.
		super();
		initialize();
	}
	/**
	 * Construct a panel with a layout manager
	 */
	public FrmSuperCoerenza(LayoutManager layout) {
		// Only the superclass receives the layout, and initialize() is not called, so the panel
		// starts with no components. A getter called later still creates its component, but
		// nothing adds that component to the panel.
		super(layout);
	}
	/**
	 * Construct a panel with double buffering
	 */
	public FrmSuperCoerenza(LayoutManager layout, boolean isDoubleBuffered) {
		// Like the layout constructor, this adds no components and leaves the lazy fields null.
		super(layout, isDoubleBuffered);
	}
	/**
	 * Construct a panel with double buffering
	 */
	public FrmSuperCoerenza(boolean isDoubleBuffered) {
		// Only the double-buffering flag reaches the superclass, so the panel starts empty.
		super(isDoubleBuffered);
	}
	/**
	 * Second input of indicator 1, beside the "Ammortamenti" caption. If any Throwable is raised
	 * during setup, handleException receives it and does nothing, and the getter returns the field
	 * in whatever state it reached, which is null if the constructor itself failed.
	 */
	public GericoTextField getAmm() {
		if(amm == null) {
			try {
				amm = new GericoTextField();
				amm.setName("Amm");
				amm.setFont(new Font("dialog", Font.PLAIN, 14));
				// The field runs from x=565 to x=670 (565 + 105). Its ",00" label at x=677 sits 7
				// pixels to the right, and at y=193 it is 3 pixels below the field's top.
				amm.setBounds(565, 190, 105, 20);
				amm.setAllineamentoOrizzontaleComponente(2);
				// Amounts line up on the right, beside the ",00" suffix.
				amm.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return amm;
	}
	/**
	 * Opening-stock input of indicator 2, at y=345. It sits between the two caption lines at y=330
	 * and y=355, with its ",00" suffix at y=348.
	 */
	public GericoTextField getEsInNonUltra() {
		if(esInNonUltra == null) {
			try {
				esInNonUltra = new GericoTextField();
				esInNonUltra.setName("EsInNonUltra");
				esInNonUltra.setFont(new Font("dialog", Font.PLAIN, 14));
				esInNonUltra.setBounds(565, 345, 105, 20);
				esInNonUltra.setAllineamentoOrizzontaleComponente(2);
				esInNonUltra.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return esInNonUltra;
	}
	/**
	 * Opening-value input of indicator 3, at y=575. It sits between the caption lines at y=560 and
	 * y=585, with its ",00" suffix at y=578.
	 */
	public GericoTextField getEsInUltra() {
		if(esInUltra == null) {
			try {
				esInUltra = new GericoTextField();
				esInUltra.setName("EsInUltra");
				esInUltra.setFont(new Font("dialog", Font.PLAIN, 14));
				esInUltra.setBounds(565, 575, 105, 20);
				esInUltra.setAllineamentoOrizzontaleComponente(2);
				esInUltra.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return esInUltra;
	}
	/**
	 * The button spans x=340 to x=415, near the middle of the 784-pixel panel. It sits below the
	 * indicator 4 note, so it is the last row of the form.
	 */
	public GericoButton getgbCalcola() {
		if(gbCalcola == null) {
			try {
				gbCalcola = new GericoButton();
				gbCalcola.setName("gbCalcola");
				gbCalcola.setText("calcola");
				// Code handling this button's action events can recognise it by this command
				// string rather than by its label text "calcola".
				gbCalcola.setActionCommand("CalcolaSupercoerenza");
				gbCalcola.setBounds(340, 840, 75, 20);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gbCalcola;
	}
	/**
	 * The title band runs from x=40 to x=774 (40 + 734), leaving 10 pixels before the panel's
	 * right edge at 784.
	 */
	private GericoLabel getGericoLabel1() {
		if(gericoLabel1 == null) {
			try {
				gericoLabel1 = new GericoLabel();
				gericoLabel1.setName("GericoLabel1");
				// A Swing component paints its background colour only when it is opaque, so
				// setOpaque and setBackground together produce the dark band. The same pair is
				// used for the four indicator headers.
				gericoLabel1.setOpaque(true);
				gericoLabel1.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
				gericoLabel1.setText("Legge n.146/1998 art.10 c.2 - Indici di coerenza di natura economica, finanziaria o patrimoniale");
				gericoLabel1.setFont(new Font("dialog", Font.BOLD, 12));
				gericoLabel1.setBounds(40, 20, 734, 25);
				gericoLabel1.setAllineamentoOrizzontaleComponente(1);
				// The title is centred across its 734-pixel width.
				gericoLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1;
	}
	/**
	 * Header of indicator 1 at y=75. The two caption lines and the "Ammortamenti" row of this
	 * indicator follow below it.
	 */
	private GericoLabel getGericoLabel11() {
		if(gericoLabel11 == null) {
			try {
				gericoLabel11 = new GericoLabel();
				gericoLabel11.setName("GericoLabel11");
				gericoLabel11.setOpaque(true);
				gericoLabel11.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
				gericoLabel11.setFont(new Font("dialog", Font.BOLD, 12));
				gericoLabel11.setText("Indicatore 1");
				gericoLabel11.setBounds(20, 75, 105, 20);
				gericoLabel11.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11;
	}
	/**
	 * First half of a two-line caption. The value field at y=130 lies between this line at y=115
	 * and the second line at y=140.
	 */
	private GericoLabel getGericoLabel111() {
		if(gericoLabel111 == null) {
			try {
				gericoLabel111 = new GericoLabel();
				gericoLabel111.setName("GericoLabel111");
				gericoLabel111.setText("Valore dei beni strumentali mobili (al netto del valore relativo a beni");
				gericoLabel111.setBounds(25, 115, 447, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111;
	}
	/**
	 * Second caption line for the value field. It sits 25 pixels below the first line, the same
	 * spacing used by every two-line caption on the panel.
	 */
	private GericoLabel getGericoLabel1111() {
		if(gericoLabel1111 == null) {
			try {
				gericoLabel1111 = new GericoLabel();
				gericoLabel1111.setName("GericoLabel1111");
				gericoLabel1111.setText("acquisiti in dipendenza di contratti di locazione non finanziaria)");
				gericoLabel1111.setBounds(25, 140, 447, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1111;
	}
	/**
	 * Second line of the indicator 2 opening-stock caption, paired with the line at y=330. It
	 * carries the 2005 tax period.
	 */
	private GericoLabel getGericoLabel11111() {
		if(gericoLabel11111 == null) {
			try {
				gericoLabel11111 = new GericoLabel();
				gericoLabel11111.setName("GericoLabel11111");
				gericoLabel11111.setText("semilavorati e ai servizi non di durata ultrannuale - periodo di imposta 2005");
				gericoLabel11111.setBounds(25, 355, 447, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11111;
	}
	/**
	 * Second line of the indicator 2 closing-stock caption, paired with the line at y=405. It
	 * carries the 2004 tax period.
	 */
	private GericoLabel getGericoLabel111111() {
		if(gericoLabel111111 == null) {
			try {
				gericoLabel111111 = new GericoLabel();
				gericoLabel111111.setName("GericoLabel111111");
				gericoLabel111111.setText("semilavorati e ai servizi non di durata ultrannuale - periodo di imposta 2004");
				gericoLabel111111.setBounds(25, 430, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111111;
	}
	/**
	 * Second line of the indicator 3 closing-value caption, paired with the line at y=630. It
	 * carries the 2004 tax period.
	 */
	private GericoLabel getGericoLabel1111111() {
		if(gericoLabel1111111 == null) {
			try {
				gericoLabel1111111 = new GericoLabel();
				gericoLabel1111111.setName("GericoLabel1111111");
				gericoLabel1111111.setText("di durata ultrannuale - periodo di imposta 2004");
				gericoLabel1111111.setBounds(25, 655, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1111111;
	}
	/**
	 * Second line of the indicator 3 opening-value caption, paired with the line at y=560. It
	 * carries the 2005 tax period.
	 */
	private GericoLabel getGericoLabel111112() {
		if(gericoLabel111112 == null) {
			try {
				gericoLabel111112 = new GericoLabel();
				gericoLabel111112.setName("GericoLabel111112");
				gericoLabel111112.setText("di durata ultrannuale - periodo di imposta 2005");
				gericoLabel111112.setBounds(25, 585, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111112;
	}
	/**
	 * A single-line caption at y=185, so the amount field at y=190 sits just below the caption's
	 * top.
	 */
	private GericoLabel getGericoLabel11112() {
		if(gericoLabel11112 == null) {
			try {
				gericoLabel11112 = new GericoLabel();
				gericoLabel11112.setName("GericoLabel11112");
				gericoLabel11112.setText("Ammortamenti");
				gericoLabel11112.setBounds(25, 185, 447, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11112;
	}
	/**
	 * ",00" suffix for the value field at y=130. Each suffix label is fixed text, placed 3 pixels
	 * below the top of the field it follows.
	 */
	private GericoLabel getGericoLabel1111212() {
		if(gericoLabel1111212 == null) {
			try {
				gericoLabel1111212 = new GericoLabel();
				gericoLabel1111212.setName("GericoLabel1111212");
				gericoLabel1111212.setText(",00");
				gericoLabel1111212.setFont(new Font("dialog", Font.PLAIN, 14));
				gericoLabel1111212.setBounds(677, 133, 39, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1111212;
	}
	/**
	 * ",00" suffix for the amount field at y=190.
	 */
	private GericoLabel getGericoLabel11112121() {
		if(gericoLabel11112121 == null) {
			try {
				gericoLabel11112121 = new GericoLabel();
				gericoLabel11112121.setName("GericoLabel11112121");
				gericoLabel11112121.setText(",00");
				gericoLabel11112121.setFont(new Font("dialog", Font.PLAIN, 14));
				gericoLabel11112121.setBounds(677, 193, 39, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11112121;
	}
	/**
	 * ",00" suffix for the indicator 2 closing-stock field at y=420.
	 */
	private GericoLabel getGericoLabel111121212() {
		if(gericoLabel111121212 == null) {
			try {
				gericoLabel111121212 = new GericoLabel();
				gericoLabel111121212.setName("GericoLabel111121212");
				gericoLabel111121212.setText(",00");
				gericoLabel111121212.setFont(new Font("dialog", Font.PLAIN, 14));
				gericoLabel111121212.setBounds(677, 423, 39, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111121212;
	}
	/**
	 * ",00" suffix for the indicator 3 closing-value field at y=645.
	 */
	private GericoLabel getGericoLabel1111212121() {
		if(gericoLabel1111212121 == null) {
			try {
				gericoLabel1111212121 = new GericoLabel();
				gericoLabel1111212121.setName("GericoLabel1111212121");
				gericoLabel1111212121.setText(",00");
				gericoLabel1111212121.setFont(new Font("dialog", Font.PLAIN, 14));
				gericoLabel1111212121.setBounds(677, 648, 39, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1111212121;
	}
	/**
	 * ",00" suffix for the indicator 2 opening-stock field at y=345.
	 */
	private GericoLabel getGericoLabel11112122() {
		if(gericoLabel11112122 == null) {
			try {
				gericoLabel11112122 = new GericoLabel();
				gericoLabel11112122.setName("GericoLabel11112122");
				gericoLabel11112122.setText(",00");
				gericoLabel11112122.setFont(new Font("dialog", Font.PLAIN, 14));
				gericoLabel11112122.setBounds(677, 348, 39, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11112122;
	}
	/**
	 * ",00" suffix for the indicator 3 opening-value field at y=575.
	 */
	private GericoLabel getGericoLabel111121221() {
		if(gericoLabel111121221 == null) {
			try {
				gericoLabel111121221 = new GericoLabel();
				gericoLabel111121221.setName("GericoLabel111121221");
				gericoLabel111121221.setText(",00");
				gericoLabel111121221.setFont(new Font("dialog", Font.PLAIN, 14));
				gericoLabel111121221.setBounds(677, 578, 39, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111121221;
	}
	/**
	 * First line of the indicator 2 opening-stock caption. Its second line, at y=355, names the
	 * period.
	 */
	private GericoLabel getGericoLabel1112() {
		if(gericoLabel1112 == null) {
			try {
				gericoLabel1112 = new GericoLabel();
				gericoLabel1112.setName("GericoLabel1112");
				gericoLabel1112.setText("Esistenze iniziali relative a merci, prodotti finiti, materie prime e sussidiarie,");
				gericoLabel1112.setBounds(25, 330, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1112;
	}
	/**
	 * First line of the indicator 2 closing-stock caption. Its second line, at y=430, names the
	 * period.
	 */
	private GericoLabel getGericoLabel11121() {
		if(gericoLabel11121 == null) {
			try {
				gericoLabel11121 = new GericoLabel();
				gericoLabel11121.setName("GericoLabel11121");
				gericoLabel11121.setText("Rimanenze finali relative a merci, prodotti finiti, materie prime e sussidiarie,");
				gericoLabel11121.setBounds(25, 405, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11121;
	}
	/**
	 * First line of the indicator 3 closing-value caption. Its second line is at y=655.
	 */
	private GericoLabel getGericoLabel111211() {
		if(gericoLabel111211 == null) {
			try {
				gericoLabel111211 = new GericoLabel();
				gericoLabel111211.setName("GericoLabel111211");
				gericoLabel111211.setText("Rimanenze finali relative ad opere, forniture e servizi");
				gericoLabel111211.setBounds(25, 630, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111211;
	}
	/**
	 * First line of the indicator 3 opening-value caption. Its second line is at y=585.
	 */
	private GericoLabel getGericoLabel11122() {
		if(gericoLabel11122 == null) {
			try {
				gericoLabel11122 = new GericoLabel();
				gericoLabel11122.setName("GericoLabel11122");
				gericoLabel11122.setText("Esistenze iniziali relative ad opere, forniture e servizi");
				gericoLabel11122.setBounds(25, 560, 450, 15);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11122;
	}
	/**
	 * Note under the indicator 4 header. It is 600 pixels wide, wider than the other captions, to
	 * fit the long sentence on one line.
	 */
	private GericoLabel getGericoLabel111221() {
		if(gericoLabel111221 == null) {
			try {
				gericoLabel111221 = new GericoLabel();
				gericoLabel111221.setName("GericoLabel111221");
				gericoLabel111221.setText("Tale indicatore risulta incoerente qualora le disponibilita' liquide risultino di segno negativo e in valore assoluto maggiori di cento.");
				gericoLabel111221.setBounds(25, 785, 600, 20);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel111221;
	}
	/**
	 * Header of indicator 2 at y=290, starting the block that ends with the result label at y=470.
	 */
	private GericoLabel getGericoLabel112() {
		if(gericoLabel112 == null) {
			try {
				gericoLabel112 = new GericoLabel();
				gericoLabel112.setName("GericoLabel112");
				gericoLabel112.setOpaque(true);
				gericoLabel112.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
				gericoLabel112.setFont(new Font("dialog", Font.BOLD, 12));
				gericoLabel112.setText("Indicatore 2");
				gericoLabel112.setBounds(20, 290, 105, 20);
				gericoLabel112.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel112;
	}
	/**
	 * Header of indicator 3 at y=520, starting the block that ends with the result label at y=695.
	 */
	private GericoLabel getGericoLabel1121() {
		if(gericoLabel1121 == null) {
			try {
				gericoLabel1121 = new GericoLabel();
				gericoLabel1121.setName("GericoLabel1121");
				gericoLabel1121.setOpaque(true);
				gericoLabel1121.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
				gericoLabel1121.setFont(new Font("dialog", Font.BOLD, 12));
				gericoLabel1121.setText("Indicatore 3");
				gericoLabel1121.setBounds(20, 520, 105, 20);
				gericoLabel1121.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel1121;
	}
	/**
	 * Header of indicator 4. It is 272 pixels wide instead of 105 because its text also names the
	 * quantity.
	 */
	private GericoLabel getGericoLabel11211() {
		if(gericoLabel11211 == null) {
			try {
				gericoLabel11211 = new GericoLabel();
				gericoLabel11211.setName("GericoLabel11211");
				gericoLabel11211.setOpaque(true);
				gericoLabel11211.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
				gericoLabel11211.setFont(new Font("dialog", Font.BOLD, 12));
				gericoLabel11211.setText("Indicatore 4 - Disponibilita' liquide (cassa)");
				gericoLabel11211.setBounds(20, 745, 272, 20);
				gericoLabel11211.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return gericoLabel11211;
	}
	/**
	 * Result slot for indicator 1 at y=240, below the amount row. It starts with empty text, and
	 * nothing in this class changes it, so any result shown here is written by callers of this
	 * public getter.
	 */
	public GericoLabel getlbCoer1() {
		if(lbCoer1 == null) {
			try {
				lbCoer1 = new GericoLabel();
				lbCoer1.setName("lbCoer1");
				lbCoer1.setFont(new Font("dialog", Font.BOLD, 12));
				lbCoer1.setText("");
				lbCoer1.setBounds(450, 240, 150, 20);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return lbCoer1;
	}
	/**
	 * Result slot for indicator 2 at y=470, below the closing-stock row. Like lbCoer3, it is 25
	 * pixels high rather than 20.
	 */
	public GericoLabel getlbCoer2() {
		if(lbCoer2 == null) {
			try {
				lbCoer2 = new GericoLabel();
				lbCoer2.setName("lbCoer2");
				lbCoer2.setFont(new Font("dialog", Font.BOLD, 12));
				lbCoer2.setText("");
				lbCoer2.setBounds(450, 470, 150, 25);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return lbCoer2;
	}
	/**
	 * Result slot for indicator 3 at y=695, below the closing-value row. Outside code supplies its
	 * text.
	 */
	public GericoLabel getlbCoer3() {
		if(lbCoer3 == null) {
			try {
				lbCoer3 = new GericoLabel();
				lbCoer3.setName("lbCoer3");
				lbCoer3.setFont(new Font("dialog", Font.BOLD, 12));
				lbCoer3.setText("");
				lbCoer3.setBounds(450, 695, 150, 25);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return lbCoer3;
	}
	/**
	 * Closing-stock input of indicator 2, at y=420. It sits between the caption lines at y=405 and
	 * y=430.
	 */
	public GericoTextField getRimFinNonUltra() {
		if(rimFinNonUltra == null) {
			try {
				rimFinNonUltra = new GericoTextField();
				rimFinNonUltra.setName("RimFinNonUltra");
				rimFinNonUltra.setFont(new Font("dialog", Font.PLAIN, 14));
				rimFinNonUltra.setBounds(565, 420, 105, 20);
				rimFinNonUltra.setAllineamentoOrizzontaleComponente(2);
				rimFinNonUltra.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return rimFinNonUltra;
	}
	/**
	 * Closing-value input of indicator 3, at y=645. It sits between the caption lines at y=630 and
	 * y=655.
	 */
	public GericoTextField getRimFinUltra() {
		if(rimFinUltra == null) {
			try {
				rimFinUltra = new GericoTextField();
				rimFinUltra.setName("RimFinUltra");
				rimFinUltra.setFont(new Font("dialog", Font.PLAIN, 14));
				rimFinUltra.setBounds(565, 645, 105, 20);
				rimFinUltra.setAllineamentoOrizzontaleComponente(2);
				rimFinUltra.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return rimFinUltra;
	}
	/**
	 * First input of indicator 1, at y=130. It sits between the two caption lines at y=115 and
	 * y=140.
	 */
	public GericoTextField getValStru() {
		if(valStru == null) {
			try {
				valStru = new GericoTextField();
				valStru.setName("ValStru");
				valStru.setFont(new Font("dialog", Font.PLAIN, 14));
				valStru.setBounds(565, 130, 105, 20);
				valStru.setAllineamentoOrizzontaleComponente(2);
				valStru.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				//Do Nothing: gestione non ancora prevista
				handleException(e);
			}
		}
		return valStru;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * Initializes the panel and adds its components
	 */
	private void initialize() {
		// A Throwable from any add lands in handleException, which does nothing. The components
		// added before the failure stay on the panel, and the ones after it are never added.
		try {
			setName("FrmSuperCoerenza");
			// With no layout manager, the setBounds values in the getters alone decide each
			// component's position and size. The name passed to add as a constraint therefore
			// plays no part in placement.
			setLayout(null);
			setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
			// 784 by 928 pixels covers the widest element, the title ending at x=774, and the
			// lowest, the button ending at y=860. main() copies this size onto the frame.
			setSize(784, 928);
			// Each getter is called twice on a line, and the second call returns the cached
			// instance, so the component and the name come from one object. Swing paints
			// earlier-added children on top of later ones wherever they overlap.
			add(getGericoLabel1(), getGericoLabel1().getName());
			add(getGericoLabel11(), getGericoLabel11().getName());
			add(getGericoLabel111(), getGericoLabel111().getName());
			add(getGericoLabel1111(), getGericoLabel1111().getName());
			add(getValStru(), getValStru().getName());
			add(getgbCalcola(), getgbCalcola().getName());
			add(getAmm(), getAmm().getName());
			add(getGericoLabel11112(), getGericoLabel11112().getName());
			add(getlbCoer1(), getlbCoer1().getName());
			add(getGericoLabel1111212(), getGericoLabel1111212().getName());
			add(getGericoLabel11112121(), getGericoLabel11112121().getName());
			add(getlbCoer2(), getlbCoer2().getName());
			add(getGericoLabel111121212(), getGericoLabel111121212().getName());
			add(getGericoLabel11112122(), getGericoLabel11112122().getName());
			add(getEsInNonUltra(), getEsInNonUltra().getName());
			add(getRimFinNonUltra(), getRimFinNonUltra().getName());
			add(getGericoLabel11111(), getGericoLabel11111().getName());
			add(getGericoLabel1112(), getGericoLabel1112().getName());
			add(getGericoLabel112(), getGericoLabel112().getName());
			add(getGericoLabel111111(), getGericoLabel111111().getName());
			add(getGericoLabel11121(), getGericoLabel11121().getName());
			add(getlbCoer3(), getlbCoer3().getName());
			add(getRimFinUltra(), getRimFinUltra().getName());
			add(getGericoLabel1111212121(), getGericoLabel1111212121().getName());
			add(getGericoLabel111121221(), getGericoLabel111121221().getName());
			add(getEsInUltra(), getEsInUltra().getName());
			add(getGericoLabel1111111(), getGericoLabel1111111().getName());
			add(getGericoLabel111211(), getGericoLabel111211().getName());
			add(getGericoLabel111112(), getGericoLabel111112().getName());
			add(getGericoLabel11122(), getGericoLabel11122().getName());
			add(getGericoLabel1121(), getGericoLabel1121().getName());
			add(getGericoLabel11211(), getGericoLabel11211().getName());
			// The indicator 4 note is added last. Nothing is added for the declared fields that
			// have no getter, so those remain null.
			add(getGericoLabel111221(), getGericoLabel111221().getName());
		} catch (java.lang.Throwable e) {
			//Do Nothing: gestione non ancora prevista
			handleException(e);
		}
	}
	/**
	 * Main method
	 *
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Stand-alone entry point that shows the form in its own window.
		try {
			JFrame mainFrame = new JFrame();
			FrmSuperCoerenza aGericoPannello = new FrmSuperCoerenza();
			// The SuperCoerenza object is not stored here. Anything it does with the panel must
			// come from its constructor or from references it keeps itself.
			new SuperCoerenza(aGericoPannello);
			// The panel becomes the frame's whole content pane. Its null layout and fixed bounds
			// therefore apply directly inside the window.
			mainFrame.setContentPane(aGericoPannello);
			// On a JFrame, setSize includes the border and title bar. The visible content area is
			// thus slightly smaller than the panel's 784 by 928 pixels.
			mainFrame.setSize(aGericoPannello.getSize());
			mainFrame.addWindowListener(new WindowAdapter() {
				// Closing the window ends the whole JVM, not just this frame.
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			// The frame is made visible only after its content, size and close handler are set.
			mainFrame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			// The message goes to standard error, while the stack trace goes to standard output.
			System.err.println("Eccezione verificatasi in main() di JPanel");
			exception.printStackTrace(System.out);
		}
	}
}
