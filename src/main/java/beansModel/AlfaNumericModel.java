package beansModel;

/**
 * Model di un campo che conserva il valore come testo qualsiasi: i campi di una posizione
 * aperta dall'archivio e i valori che il calcolo mostra nell'esito.
 */
public class AlfaNumericModel implements GericoModel {
	private String descrizione;
	private String valore;

	public AlfaNumericModel(String descrizione, String valore) {
		this.descrizione = descrizione;
		this.valore = valore;
	}

	public String getValue() {
		return valore;
	}

	public void setValue(String valore) {
		this.valore = valore;
	}

	/**
	 * Un campo non compilato vale "".
	 */
	public void setDefaultValue() {
		valore = "";
	}

	public String getDescription() {
		return descrizione;
	}
}
