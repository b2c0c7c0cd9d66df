package beansModel;

/**
 * Campo numerico intero letto come numero, come l'anno di una posizione.
 */
public class RangeNumericModel extends NumericModel {

	public RangeNumericModel(String codice, String descrizione, int lunghezza) {
		super(codice, descrizione, lunghezza);
	}

	/**
	 * @return il valore del campo, 0 se non e' compilato
	 */
	public long getNumericValue() {
		if (getValue().equals("") || getValue().equals("-"))
			return 0;
		return Long.parseLong(getValue());
	}
}
