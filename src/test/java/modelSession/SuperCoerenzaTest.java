/*
 * Drives an FrmSuperCoerenza through the SuperCoerenza built over it. calcola types into the six
 * input fields, clicks the calculate button and reads back the three verdict labels, one per
 * indicator. The tests also read and write fields by code and check which text the fields accept.
 */
package modelSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import viewWin.FrmSuperCoerenza;

/**
 * La maschera di supercoerenza con il suo calcolo e l'accesso ai campi per codice.
 */
public class SuperCoerenzaTest {
	private FrmSuperCoerenza maschera;
	private SuperCoerenza superCoerenza;

	@Before
	public void apri() {
		maschera = new FrmSuperCoerenza();
		superCoerenza = new SuperCoerenza(maschera);
	}

	/**
	 * Arguments come in pairs: the first pair feeds indicator 1, the second indicator 2 and the
	 * third indicator 3.
	 */
	private String[] calcola(String valStru, String amm, String esInNonUltra, String rimFinNonUltra, String esInUltra, String rimFinUltra) {
		maschera.getValStru().setText(valStru);
		maschera.getAmm().setText(amm);
		maschera.getEsInNonUltra().setText(esInNonUltra);
		maschera.getRimFinNonUltra().setText(rimFinNonUltra);
		maschera.getEsInUltra().setText(esInUltra);
		maschera.getRimFinUltra().setText(rimFinUltra);
		maschera.getgbCalcola().doClick();
		return new String[] {maschera.getlbCoer1().getText(), maschera.getlbCoer2().getText(), maschera.getlbCoer3().getText()};
	}

	@Test
	public void calcolaMostraIVerdettiDeiTreIndicatori() {
		// 1000 against 300 is coherent. 1000 against 1008 differs by 8, under 1% of 1000 (10). 500
		// against 600 differs by 100, over 1% of 500 (5).
		assertEquals("[Coerente, Coerente, Non coerente]",
				Arrays.toString(calcola("1000", "300", "1000", "1008", "500", "600")));
	}

	@Test
	public void regoleDegliIndicatori() {
		// With Amm empty the first indicator cannot be computed. 299 below 300 is not coherent.
		assertEquals("Non calcolabile", calcola("1000", "", "", "", "", "")[0]);
		assertEquals("Non coerente", calcola("299", "300", "", "", "", "")[0]);
		// soglia dell'1% del minore, da una parte e dall'altra
		assertEquals("Coerente", calcola("", "", "1000", "1009", "", "")[1]);
		assertEquals("Non coerente", calcola("", "", "1000", "1010", "", "")[1]);
		// The values are reversed here, yet 1000 still sets the 10 limit, so the smaller value is
		// the base.
		assertEquals("Non coerente", calcola("", "", "", "", "1010", "1000")[2]);
		// entrambi nulli: coerente
		assertEquals("Coerente", calcola("", "", "0", "0", "", "")[1]);
		assertEquals("Coerente", calcola("", "", "", "", "", "")[2]);
	}

	@Test
	public void iCampiSiLeggonoEScrivonoPerCodice() throws Exception {
		// Six fields can be reached by code.
		assertEquals(6, superCoerenza.getCampi().size());
		maschera.getAmm().setText("1500");
		assertEquals(1500, superCoerenza.getDoubleValueSconti("Amm"), 0);
		// Reads come back formatted with a dot as thousands separator, while setStringValueSconti
		// writes the plain number.
		assertEquals("1.500", superCoerenza.getStringValueSconti("Amm"));
		superCoerenza.setStringValueSconti("ValStru", 2000000);
		assertEquals("2000000", maschera.getValStru().getText());
		// A field counts as existing only while it holds a value. After the default it is empty
		// and false. An unknown code also gives false, but reading it as a double throws.
		assertTrue(superCoerenza.controllaEsistenzaCampo("ValStru"));
		superCoerenza.setDefaultValueSconti("ValStru");
		assertEquals("", maschera.getValStru().getText());
		assertFalse(superCoerenza.controllaEsistenzaCampo("ValStru"));
		assertFalse(superCoerenza.controllaEsistenzaCampo("Sconosciuto"));
		try {
			superCoerenza.getDoubleValueSconti("Sconosciuto");
			fail();
		} catch (Exception e) {
			// codice inesistente
		}
		// nei campi si scrivono solo importi interi, con il segno meno davanti, di 11 cifre al piu'
		maschera.getEsInUltra().setText("12a");
		// Text with a letter is refused and the field stays empty.
		assertEquals("", maschera.getEsInUltra().getText());
		maschera.getEsInUltra().setText("-250");
		assertEquals(-250, superCoerenza.getDoubleValueSconti("EsInUltra"), 0);
		// Twelve digits exceed the limit, so the text is refused.
		maschera.getEsInUltra().setText("123456789012");
		assertEquals("", maschera.getEsInUltra().getText());
	}
}
