package beansModel;

/**
 * Model di un campo: il valore come testo e la descrizione che lo accompagna a video.
 */
public interface GericoModel {

	public String getValue();

	public void setValue(String valore) throws Exception;

	/**
	 * Riporta il campo al valore che ha quando non e' compilato.
	 */
	public void setDefaultValue() throws Exception;

	public String getDescription();
}
