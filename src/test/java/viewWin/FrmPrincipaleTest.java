/*
 * Builds FrmPrincipale over a fresh copy of the example archive and drives it by calling
 * actionPerformed with menu command strings. Results are read from the regions of the content
 * pane's BorderLayout, and the window is disposed after each test. The tests cover the opening
 * welcome pane, the position tree shown by the open command, the result table after a progressivo
 * is chosen, rebuilding the tree, and the supercoerenza mask.
 */
package viewWin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.ArchivioDiProva;
import common.IConst;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import modelEntity.PosizioneSet;

import modelSession.ApriPosizioneModel;
import modelSession.ChiaveStudio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * La finestra principale dal suo avvio: benvenuto, albero delle posizioni, esito del calcolo e
 * maschera di supercoerenza.
 */
public class FrmPrincipaleTest {
	private FrmPrincipale finestra;

	@Before
	public void apri() throws Exception {
		ArchivioDiProva.copiaEsempio();
		finestra = new FrmPrincipale();
	}

	@After
	public void chiudi() {
		finestra.dispose();
	}

	private Component parte(String dove) {
		// Assumes the current content pane is a JPanel laid out with BorderLayout, and returns
		// whatever sits in the given region.
		return ((BorderLayout) ((JPanel) finestra.getContentPane()).getLayout()).getLayoutComponent(dove);
	}

	/**
	 * Matches children on their toString text and returns null when none matches, so a missing
	 * node can be asserted.
	 */
	private DefaultMutableTreeNode figlio(TreeNode padre, String testo) {
		for (int i = 0; i < padre.getChildCount(); i++)
			if (padre.getChildAt(i).toString().equals(testo))
				return (DefaultMutableTreeNode) padre.getChildAt(i);
		return null;
	}

	@Test
	public void siApreSulBenvenutoConLImmagineDiCopertina() {
		FrmBenvenuto benvenuto = (FrmBenvenuto) finestra.getContentPane();
		JLabel copertina = (JLabel) benvenuto.getComponent(0);
		assertTrue(copertina.getIcon().getIconWidth() >= 800);
	}

	@Test
	public void apriElencaLePosizioniNonEliminateEUnProgressivoCorrettoMostraLEsito() {
		// Deleting TK17U before opening checks that deleted positions are left out of the tree.
		new PosizioneSet().eliminaStudio(new ChiaveStudio("RSSMRA70A01H501U", 2006, "7420D", "1", "TK17U"));
		finestra.actionPerformed(new ActionEvent(finestra, 0, IConst.VOCE_APRI));
		FrmAlbero albero = (FrmAlbero) parte(BorderLayout.WEST);
		TreeNode radice = (TreeNode) albero.tree.getModel().getRoot();
		// The tree nests fiscal code, then "Anno N", then "activity description [study]", then
		// "Progressivo N". Two fiscal codes sit under the root, and 2006 keeps three activities
		// after the deletion.
		assertEquals(2, radice.getChildCount());
		DefaultMutableTreeNode anno = figlio(figlio(radice, "RSSMRA70A01H501U"), "Anno 2006");
		assertEquals(3, anno.getChildCount());
		assertTrue(figlio(figlio(radice, "RSSMRA70A01H501U"), "Anno 2005") != null);
		DefaultMutableTreeNode attivita = figlio(anno, "7420A Attivita' degli studi di ingegneria [TK02U]");
		assertEquals(2, attivita.getChildCount());
		assertTrue(figlio(anno, "7420D Attivita' tecniche svolte da periti industriali [TK17U]") == null);

		// Selecting a progressivo node puts an FrmEsito in the centre region, a scroll pane whose
		// view is the result table. Its last row starts with "Cassa".
		albero.tree.setSelectionPath(new TreePath(figlio(attivita, "Progressivo 1").getPath()));
		JTable esito = (JTable) ((FrmEsito) parte(BorderLayout.CENTER)).getViewport().getView();
		assertEquals("Compenso puntuale di riferimento", esito.getValueAt(2, 0));
		assertFalse("0".equals(esito.getValueAt(2, 1)));
		assertTrue(((String) esito.getValueAt(esito.getRowCount() - 1, 0)).startsWith("Cassa"));
	}

	@Test
	public void lAlberoSiRifaSenzaDuplicati() {
		String[][] posizioni = new ApriPosizioneModel().getPosizioni();
		FrmAlbero albero = new FrmAlbero(new Vector());
		albero.setDati(posizioni);
		albero.setDati(posizioni);
		// After two setDati calls with the same data there are still two root children and one
		// component, so each call replaces the tree.
		assertEquals(2, ((TreeNode) albero.tree.getModel().getRoot()).getChildCount());
		assertEquals(1, albero.getComponentCount());
	}

	@Test
	public void supercoerenzaDalMenuCalcolaGliIndicatori() {
		finestra.actionPerformed(new ActionEvent(finestra, 0, IConst.VOCE_SUPERCOERENZA));
		// The supercoerenza command puts the mask in a JScrollPane in the centre. The second
		// indicator reads coherent with its fields left empty, as in SuperCoerenzaTest.
		FrmSuperCoerenza maschera = (FrmSuperCoerenza) ((JScrollPane) parte(BorderLayout.CENTER)).getViewport().getView();
		maschera.getValStru().setText("1000");
		maschera.getAmm().setText("300");
		maschera.getgbCalcola().doClick();
		assertEquals("Coerente", maschera.getlbCoer1().getText());
		assertEquals("Coerente", maschera.getlbCoer2().getText());
	}
}
