/*
 * Checks the validation ApriPosizioneModel.isCorretto runs on a row chosen in the tree before it
 * is opened. Each test copies the example archive, then builds the model and an FrmAlbero filled
 * from model.getPosizioni(), and passes the tree to isCorretto. A selection row holds fiscal code,
 * year, activity code, study code and a fifth value read by the euro check.
 */
package modelSession;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.ArchivioDiProva;
import common.IConst;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import viewWin.FrmAlbero;

/**
 * I controlli che precedono l'apertura di una posizione scelta nell'albero.
 */
public class ApriPosizioneModelTest {
	private ApriPosizioneModel model;
	private FrmAlbero albero;

	@Before
	public void prepara() throws Exception {
		ArchivioDiProva.copiaEsempio();
		model = new ApriPosizioneModel();
		albero = new FrmAlbero();
		albero.setDati(model.getPosizioni());
	}

	/**
	 * Expects exactly one error and returns it as a type letter plus message. Errors use "E". A
	 * transferred position gives "Q", a question asking for confirmation.
	 */
	private String[] errore(String[] riga) {
		model.setSelezione(riga);
		assertFalse(model.isCorretto(albero));
		assertEquals(1, model.getDescrizioniErrori().size());
		return (String[]) model.getDescrizioniErrori().elementAt(0);
	}

	@Test
	public void unaPosizioneCorrettaSiApreConLaSuaChiave() {
		// In the selection the study code comes before the fifth value, unlike in the ChiaveStudio
		// constructor. The key built from it still carries activity, study and year correctly.
		model.setSelezione(new String[] {"RSSMRA70A01H501U", "2005", "85200", "TK22U", "1"});
		assertTrue(model.isCorretto(albero));
		assertEquals(0, model.getDescrizioniErrori().size());
		ChiaveStudio chiave = model.getChiaveSelezionata();
		assertEquals("85200", chiave.getCodiceAttivita());
		assertEquals("TK22U", chiave.getCodiceStudio());
		assertEquals(2005, chiave.getAnno());
	}

	@Test
	public void ogniControlloDaIlSuoMessaggio() {
		// Each row fails a single check: year 2004 is out of range, then a study that cannot be
		// shown, an uninstalled activity, fifth value "2" in 2006, and an existing transferred
		// 2006 position.
		assertArrayEquals(new String[] {"E", "Si possono aprire solo le posizioni con l'anno che va dal 2005 al 2006"},
				errore(new String[] {"01234567890", "2004", "93030", "TG55U", "1"}));
		assertTrue(errore(new String[] {"01234567890", "2005", "8514A", "TK56U", "1"})[1].startsWith("Attenzione studio non visualizzabile"));
		assertArrayEquals(new String[] {"E", IConst.MSG_ERR_STUDIO_NON_INSTALLATO},
				errore(new String[] {"01234567890", "2006", "99999", "TK99U", "1"}));
		assertArrayEquals(new String[] {"E", "Le posizioni dell'anno 2006 si possono aprire solo se sono in euro"},
				errore(new String[] {"01234567890", "2006", "93030", "TG55U", "2"}));
		assertArrayEquals(new String[] {"Q", "La posizione e' stata trasferita. Si vuole procedere con l'operazione?"},
				errore(new String[] {"RSSMRA70A01H501U", "2006", "85200", "TK22U", "1"}));
	}

	@Test
	public void unaPosizioneToltaDallArchivioNonSiApre() throws Exception {
		File studi = new File(IConst.PATH_INIZIALE + IConst.FILE_STUDI);
		List righe = Files.readAllLines(studi.toPath());
		// Model and tree were built before this edit, so the missing index row is only seen when
		// isCorretto runs.
		righe.removeIf(riga -> ((String) riga).contains("*TK06U*"));
		Files.write(studi.toPath(), righe);
		assertArrayEquals(new String[] {"E", "Posizione non presente in archivio"},
				errore(new String[] {"RSSMRA70A01H501U", "2006", "7412A", "TK06U", "1"}));
	}
}
