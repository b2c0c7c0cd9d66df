package beansModel;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Campo numerico di un importo in euro, senza decimali.
 */
public class ValutaNumericModel extends NumericModel {

	public ValutaNumericModel(String codice, String descrizione, int lunghezza) {
		super(codice, descrizione, lunghezza);
	}

	/**
	 * @return l'importo, 0 se il campo non e' compilato
	 */
	public double doubleValue() throws Exception {
		if (getValue().equals("") || getValue().equals("-"))
			return 0;
		return Double.parseDouble(getValue());
	}

	/**
	 * @return l'importo con i punti delle migliaia, ad esempio "1.234.567"
	 */
	public String getPrintValue() throws Exception {
		return NumberFormat.getIntegerInstance(Locale.ITALY).format(doubleValue());
	}
}
