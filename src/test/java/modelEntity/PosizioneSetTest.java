/*
 * Runs PosizioneSet against a fresh copy of the example archive, made before each test, so every
 * test starts from the same studi.txt and POS files whatever an earlier test wrote. The tests
 * cover saving, reopening, transferring and deleting one position found by its ChiaveStudio. They
 * also cover converting a previous-year file when it is opened, reading index rows back unchanged,
 * and the installed-studies list taken from installati.txt. The expected names and counts assume
 * the archive as copied: the first new position becomes POS00016, and the index then holds 16
 * rows.
 */
package modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import common.ArchivioDiProva;
import common.IConst;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import modelSession.ChiaveStudio;

import org.junit.Before;
import org.junit.Test;

/**
 * Le operazioni sull'archivio delle posizioni.
 */
public class PosizioneSetTest {
	/**
	 * Absolute path of the archive folder, used to look at POS files on disk. Paths inside
	 * PosizioneSet messages and ServizioPosizioneSet reads are relative, starting from
	 * IConst.GERICO_ARCHIVI.
	 */
	private static final String ARCHIVI = IConst.PATH_INIZIALE + IConst.GERICO_ARCHIVI;
	private PosizioneSet archivio;

	@Before
	public void prepara() throws Exception {
		// The copy must come before the set is built, so that whatever the new PosizioneSet reads
		// comes from the example files.
		ArchivioDiProva.copiaEsempio();
		archivio = new PosizioneSet();
	}

	/**
	 * Its key fields match the ChiaveStudio built in the first test. Only F00101 changes between
	 * calls, so a resave can be told apart from the first save by that value.
	 */
	private Hashtable valori(String ricavi) {
		Hashtable valori = new Hashtable();
		valori.put("CodiceFiscale", "09876543210");
		valori.put("CodiceAttivita", "93030");
		valori.put("Progressivo", "1");
		valori.put("Anno", "2006");
		valori.put("Denominazione", "BETA SRL");
		valori.put("Euro", "1");
		valori.put("TipRedd", "2");
		valori.put("F00101", ricavi);
		return valori;
	}

	@Test
	public void salvaApreTrasferisceEdElimina() throws Exception {
		// Argument order is fiscal code, year, activity code, progressivo, study code. No position
		// with this key exists in the example archive.
		ChiaveStudio chiave = new ChiaveStudio("09876543210", 2006, "93030", "1", "TG55U");
		assertFalse(archivio.posizioneInArchivio(chiave));
		assertTrue(archivio.salvaDocumento(valori("150000"), new String[] {"TG55U", "0", "0", "150000"}));
		assertTrue(archivio.posizioneInArchivio(chiave));
		String nome = archivio.getDocumento(chiave).getNomeFile();
		assertEquals("POS00016", nome);
		assertEquals("150000", archivio.apriDocumento(chiave).get("F00101"));
		// The value comes from the TipRedd entry "2" written by valori, returned as an int.
		assertEquals(2, archivio.getTipoReddito(chiave, "TipRedd"));

		// salvata di nuovo, la posizione tiene il suo file e la sua sola riga
		assertTrue(archivio.salvaDocumento(valori("160000"), new String[] {"TG55U", "0", "0", "160000"}));
		// The same key resolves to the same row, so the file name stays POS00016 and the count
		// stays 16 while the content is replaced.
		assertEquals(nome, archivio.getDocumento(chiave).getNomeFile());
		assertEquals("160000", archivio.apriDocumento(chiave).get("F00101"));
		assertEquals(16, archivio.getDocumenti().size());

		// The transfer is recorded on the index row as flag "1".
		assertTrue(archivio.trasferimento(new ChiaveStudio[] {chiave}));
		assertEquals("1", archivio.getDocumento(chiave).getFlagTrasferito());

		// una chiave assente non elimina lo studio letto prima, ne' aggiunge righe
		assertFalse(archivio.eliminaStudio(new ChiaveStudio("09876543210", 2006, "93030", "9", "TG55U")));
		assertTrue(new File(ARCHIVI + nome + ".txt").exists());
		assertEquals(16, archivio.getDocumenti().size());

		// Deletion removes the POS file but keeps the row, now flagged as deleted. So getDocumento
		// still finds it, while apriDocumento returns null.
		assertTrue(archivio.eliminaStudio(chiave));
		assertEquals("1", archivio.getDocumento(chiave).getFlagEliminato());
		assertFalse(new File(ARCHIVI + nome + ".txt").exists());
		assertNull(archivio.apriDocumento(chiave));
		// un nuovo salvataggio non riusa il nome della posizione eliminata
		Hashtable altra = valori("1");
		altra.put("Progressivo", "2");
		archivio.salvaDocumento(altra, new String[] {"TG55U", "0", "0", "1"});
		// Naming moves past the deleted POS00016, even though its file is gone.
		assertEquals("POS00017", archivio.getDocumento(new ChiaveStudio("09876543210", 2006, "93030", "2", "TG55U")).getNomeFile());

		// un progressivo con zeri davanti si ritrova con la stessa chiave
		altra.put("Progressivo", "003");
		assertTrue(archivio.salvaDocumento(altra, new String[] {"TG55U", "0", "0", "1"}));
		assertEquals("1", archivio.apriDocumento(new ChiaveStudio("09876543210", 2006, "93030", "003", "TG55U")).get("F00101"));
	}

	@Test
	public void unFileDellAnnoPrecedenteSiConverteESiRiscrive() throws Exception {
		// studio elencato in studi2005.txt: campi F rinominati e campi di tg58uold.txt
		ChiaveStudio tg58u = new ChiaveStudio("RSSMRA70A01H501U", 2005, "55220", "1", "TG58U");
		// Opening the file converts it. Renamed F fields and the extra B fields are present, and
		// B01501_1 is dropped.
		Hashtable dati = archivio.apriDocumento(tg58u);
		assertEquals("260000", dati.get("F00101"));
		assertEquals("18000", dati.get("F01201"));
		assertEquals("3", dati.get("D01201"));
		assertTrue(dati.containsKey("B01901_1"));
		assertFalse(dati.containsKey("B01501_1"));
		ServizioPosizioneSet file = new ServizioPosizioneSet();
		// Reading POS00006 directly gives the converted table in the current format. So opening
		// also rewrote the file on disk.
		assertEquals(dati, file.leggi(IConst.GERICO_ARCHIVI + "POS00006"));
		assertFalse(file.isFormatoAnnoPrecedente);

		// studio non elencato: solo i campi F rinominati
		File tk22u = new File(ARCHIVI + "POS00005.txt");
		List righe = Files.readAllLines(tk22u.toPath());
		righe.set(1, "CodiceFornitura*GER05");
		righe.add("F01401*1000");
		righe.add("F00601*7");
		Files.write(tk22u.toPath(), righe);
		dati = archivio.apriDocumento(new ChiaveStudio("RSSMRA70A01H501U", 2005, "85200", "1", "TK22U"));
		// F01401's value ends up under F00101, and F00601 is not carried over.
		assertEquals("1000", dati.get("F00101"));
		assertFalse(dati.containsKey("F00601"));
		assertEquals("3", dati.get("B00101_1"));
	}

	@Test
	public void leRigheDiStudiTxtSiRileggonoUguali() throws Exception {
		// Each studi.txt line maps to the document at the same index, and getRigaFormattata must
		// rebuild it character for character.
		List righe = Files.readAllLines(new File(ARCHIVI + "studi.txt").toPath());
		Vector documenti = archivio.getDocumenti();
		assertEquals(righe.size(), documenti.size());
		for (int i = 0; i < righe.size(); i++)
			assertEquals(righe.get(i), ((RigaPosizioneSet) documenti.elementAt(i)).getRigaFormattata());
	}

	@Test
	public void studiInstallatiDescrizioniETipoDiReddito() throws Exception {
		assertEquals(8, PosizioneSet.getStudiInstallatiToArray().length);
		assertTrue(PosizioneSet.isStudioInstallato("7420A"));
		assertFalse(PosizioneSet.isStudioInstallato("99999"));
		assertEquals("X514A", ((String[]) archivio.getDocumentiInstallati().elementAt(7))[0]);
		assertEquals("Servizi veterinari", archivio.getDescrizioneCodAtt("85200"));
		// Lookup by file name returns 0 for a missing field and -1 for a missing file, and only
		// the missing file leaves an error message.
		assertEquals(1, archivio.getTipoReddito("POS00001", "TipRedd"));
		assertEquals(0, archivio.getTipoReddito("POS00001", "Inesistente"));
		assertEquals(-1, archivio.getTipoReddito("POS99999", "TipRedd"));
		assertTrue(archivio.getMessaggioErrore().contains("Impossibile accedere al file " + IConst.GERICO_ARCHIVI + "POS99999"));

		// installati.txt vuoto, letto da capo: nessuno studio installato
		Field letti = PosizioneSet.class.getDeclaredField("documentiInstallati");
		letti.setAccessible(true);
		File installati = new File(IConst.PATH_INIZIALE + IConst.GERICO_DATI + "installati.txt");
		byte[] righe = Files.readAllBytes(installati.toPath());
		try {
			Files.write(installati.toPath(), new byte[0]);
			letti.set(null, null);
			new PosizioneSet();
			assertFalse(PosizioneSet.isStudioInstallato("7420A"));
		} finally {
			Files.write(installati.toPath(), righe);
			letti.set(null, null);
		}
	}
}
