/*
 * Runs the calculation end to end on the sample archive, which is copied afresh before each test.
 * A position is opened by its key, Calcolo.getCalcolo returns the study's own class, calcola runs,
 * and results are read from the Calcolo, from Esito and from IndiceSupercoerenza. Inputs are
 * changed through the position's field models and then recalculated, so each test ties one input
 * to the output it moves.
 */
package calcolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.ArchivioDiProva;

import modelSession.ChiaveStudio;
import modelSession.Esito;
import modelSession.Posizione;

import org.junit.Before;
import org.junit.Test;

/**
 * Il calcolo delle posizioni dell'archivio di esempio e le regole su cui poggia l'esito.
 */
public class CalcoloTest {
	/**
	 * Codice fiscale values under which the sample archive holds its positions; each test pairs
	 * one of them with a year, activity and study found there.
	 */
	private static final String PF = "RSSMRA70A01H501U";
	private static final String SOC = "01234567890";

	@Before
	public void prepara() throws Exception {
		ArchivioDiProva.copiaEsempio();
	}

	private Calcolo calcolo(String cf, int anno, String attivita, String studio) throws Exception {
		// Progressivo is always 1, so only the first position of each key is reached.
		ChiaveStudio chiave = new ChiaveStudio(cf, anno, attivita, "1", studio);
		Posizione posizione = new Posizione(chiave);
		posizione.apriPosizione(chiave);
		Calcolo calcolo = Calcolo.getCalcolo(posizione);
		calcolo.calcola();
		return calcolo;
	}

	/**
	 * The field must exist in the opened position, because getCampo returns null for an unknown
	 * code, and the new value counts only after the calcola that follows.
	 */
	private void cambia(Calcolo calcolo, String codice, String valore) throws Exception {
		calcolo.getPosizione().getCampo(codice).setValue(valore);
		calcolo.calcola();
	}

	@Test
	public void ogniStudioSiCalcolaConLaSuaClasse() throws Exception {
		Object[][] posizioni = {{PF, 2006, "7420A", "TK02U"}, {PF, 2006, "7412A", "TK06U"}, {PF, 2006, "7420D", "TK17U"},
				{PF, 2005, "85200", "TK22U"}, {SOC, 2006, "93030", "TG55U"}, {SOC, 2006, "55220", "TG58U"},
				{SOC, 2006, "92721", "TG60U"}, {SOC, 2006, "8514A", "TK56U"}};
		for (int i = 0; i < posizioni.length; i++) {
			String studio = (String) posizioni[i][3];
			Calcolo calcolo = calcolo((String) posizioni[i][0], ((Integer) posizioni[i][1]).intValue(), (String) posizioni[i][2], studio);
			// The class is named Calcolo plus the study code, so TK02U gives CalcoloTK02U.
			assertEquals("Calcolo" + studio, calcolo.getClass().getSimpleName());
			String[] probabilita = calcolo.getValoriProbabilitaCluster();
			assertEquals(calcolo.getDescrizioniGruppiOmogenei().length, probabilita.length);
			double somma = 0;
			for (int g = 0; g < probabilita.length; g++)
				somma += Double.parseDouble(probabilita[g].replace(',', '.'));
			assertEquals(studio, 100, somma, 0.1);
			assertTrue(studio, calcolo.getRicavoMinimo() > 0 && calcolo.getRicavoMinimo() <= calcolo.getRicavoStimato());
			// i professionisti dichiarano compensi (quadro G), le imprese ricavi (quadro F)
			assertEquals(studio.startsWith("TK") ? "Compensi dichiarati" : "Ricavo dichiarato",
					new Esito(calcolo).getRicavi()[0].miaDescrizione);
		}
	}

	@Test
	public void unDatoCambiatoCambiaIlPuntuale() throws Exception {
		Calcolo calcolo = calcolo(SOC, 2006, "93030", "TG55U");
		double prima = calcolo.getRicavoStimato();
		cambia(calcolo, "F01601", "52000");
		assertTrue(calcolo.getRicavoStimato() != prima);
	}

	@Test
	public void congruitaAdeguamentoEIva() throws Exception {
		Calcolo calcolo = calcolo(SOC, 2006, "8514A", "TK56U");
		// A declared 1000000 is congruous, so there is no adjustment and no IVA on the stimato.
		cambia(calcolo, "G00701", "1000000");
		assertEquals("Compensi dichiarati congrui", calcolo.getMessaggioRicavi());
		assertTrue(calcolo.getMessaggioAggi().startsWith("Nessun adeguamento"));
		assertEquals(0, calcolo.getIvaRicavoStimato(), 0);

		cambia(calcolo, "G00701", "1000");
		// IVA is 20% of the shortfall, rounded: with a minimum of 51000, the gap of 50000 gives
		// 10000.
		double mancante = calcolo.getRicavoMinimo() - 1000;
		assertTrue(calcolo.getMessaggioRicavi().startsWith("Compensi dichiarati non congrui: inferiori di euro"));
		assertEquals(Math.round(mancante * 20 / 100), calcolo.getIvaRicavoMinimo(), 0);
		assertEquals(Math.round((calcolo.getRicavoStimato() - 1000) * 20 / 100), calcolo.getIvaRicavoStimato(), 0);
	}

	@Test
	public void indicatoriDiCoerenzaDelloStudio() throws Exception {
		Calcolo calcolo = calcolo(SOC, 2006, "92721", "TG60U");
		Indice[] indici = calcolo.getIndici();
		assertEquals(2, indici.length);
		assertEquals("10400", indici[0].getValoreCalcolato());
		assertEquals("4000", indici[0].getValoreMinimo());
		// A zero sum means both flags, calcolabile and coerente, are 0.
		for (int i = 0; i < indici.length; i++)
			assertEquals(0, indici[i].coerente() + indici[i].calcolabile());

		// costi oltre la soglia massima: calcolabile ma non coerente
		cambia(calcolo, "F01601", "200000");
		// The flags count failures: coerente() 1 means not coherent, and calcolabile() 0 means
		// calculable.
		assertEquals(1, calcolo.getIndici()[1].coerente());
		assertEquals(0, calcolo.getIndici()[1].calcolabile());

		// ricavi nulli: non calcolabili
		cambia(calcolo, "F00101", "0");
		Esito.myIndice[] esito = new Esito(calcolo).caricaIndicatori();
		for (int i = 0; i < esito.length; i++)
			assertEquals(1, esito[i].FlagCalcolabile);
	}

	@Test
	public void gruppoTerritorialeEPonderazione() throws Exception {
		Calcolo calcolo = calcolo(PF, 2006, "7420A", "TK02U");
		assertEquals("Grandi aree urbane", new Esito(calcolo).setTerritorialita()[0].mioDescValore);
		// due unita' in provincia di Bergamo: vince il loro gruppo
		calcolo.getPosizione().getCampo("Provincia_1").setValue("BG");
		// Provincia_1 was set above without recalculating, so cambia on Provincia_2 runs a single
		// calcola with both units changed.
		cambia(calcolo, "Provincia_2", "BG");
		assertEquals("Province del Nord", new Esito(calcolo).setTerritorialita()[0].mioDescValore);
		// unita' compilate senza provincia: nessun gruppo
		calcolo.getPosizione().getCampo("Provincia_1").setValue("");
		cambia(calcolo, "Provincia_2", "");
		assertEquals("Territorialita' non applicabile", new Esito(calcolo).setTerritorialita()[0].mioDescValore);
		// nessuna unita' compilata: conta il domicilio (RM)
		calcolo.getPosizione().getCampo("B00101_1").setValue("0");
		cambia(calcolo, "B00101_2", "0");
		assertEquals("Grandi aree urbane", new Esito(calcolo).setTerritorialita()[0].mioDescValore);

		Esito.myDescrzioniValore[] ponderazione = new Esito(calcolo(PF, 2006, "7412A", "TK06U")).setTerrPond(0);
		// Group 0 ponderation for TK06U has five entries, with the first at 100 and the second at
		// 0.
		assertEquals(5, ponderazione.length);
		assertEquals(100, ponderazione[0].mioValore, 0);
		assertEquals(0, ponderazione[1].mioValore, 0);
	}

	@Test
	public void indicatoriDiSupercoerenzaDellaPosizione() throws Exception {
		Calcolo calcolo = calcolo(SOC, 2006, "93030", "TG55U");
		cambia(calcolo, "F03901", "-500");
		IndiceSupercoerenza supercoerenza = new IndiceSupercoerenza(calcolo);
		supercoerenza.calcolaIndicatoriSupercoerenza();
		IndiceSupercoerenza.Superindicatore[] indicatori = supercoerenza.getSuperindicatori();
		assertEquals("00000722", indicatori[0].getValoreCalcolato());
		assertEquals(0, indicatori[0].getCoerente());
		// The value holds digits only, and the minus is carried by getSegno() 1; -500 is not
		// coherent, while -50 below is.
		assertEquals("00000000500", indicatori[3].getValoreCalcolato());
		assertEquals(1, indicatori[3].getSegno());
		assertEquals(1, indicatori[3].getCoerente());
		// la cassa negativa fino a cento resta coerente, con il segno negativo
		cambia(calcolo, "F03901", "-50");
		// A new IndiceSupercoerenza is built after the change instead of reusing the one computed
		// for -500.
		supercoerenza = new IndiceSupercoerenza(calcolo);
		supercoerenza.calcolaIndicatoriSupercoerenza();
		indicatori = supercoerenza.getSuperindicatori();
		assertEquals(1, indicatori[3].getSegno());
		assertEquals(0, indicatori[3].getCoerente());
	}
}
