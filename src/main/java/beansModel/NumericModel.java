package beansModel;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document di un campo numerico intero: accetta solo cifre, con un segno meno iniziale,
 * fino alla lunghezza indicata. Usato come document di un campo di testo, cio' che si digita
 * finisce nel model.
 */
public class NumericModel extends PlainDocument implements GericoModel {
	private String descrizione;
	private int lunghezza;

	/**
	 * @param codice codice del campo, la chiave sotto cui lo tiene chi lo usa
	 */
	public NumericModel(String codice, String descrizione, int lunghezza) {
		this.descrizione = descrizione;
		this.lunghezza = lunghezza;
	}

	/**
	 * Il testo viene rifiutato intero se il campo, con il testo inserito, non resta un numero
	 * della lunghezza ammessa.
	 */
	public void insertString(int posizione, String testo, AttributeSet attributi) throws BadLocationException {
		if (testo == null)
			return;
		String nuovo = new StringBuffer(getValue()).insert(posizione, testo).toString();
		if (nuovo.length() <= lunghezza && nuovo.matches("-?[0-9]*"))
			super.insertString(posizione, testo, attributi);
	}

	/**
	 * @return "" se il campo non e' compilato, altrimenti il numero
	 */
	public String getValue() {
		try {
			return getText(0, getLength());
		} catch (BadLocationException e) {
			return "";
		}
	}

	public void setValue(String valore) throws Exception {
		remove(0, getLength());
		insertString(0, valore, null);
	}

	public void setDefaultValue() throws Exception {
		remove(0, getLength());
	}

	public String getDescription() {
		return descrizione;
	}
}
