package modelSession;

/**
 * Chiave di una posizione in archivio: codice fiscale, anno, codice attivita', progressivo e
 * codice studio. Usata come filtro, una parte null o 0 vale "qualsiasi".
 */
public class ChiaveStudio {
	private String codiceFiscale;
	private int anno;
	private String codiceAttivita;
	private String progressivo;
	private String codiceStudio;
	private int tipoReddito;

	public ChiaveStudio(String codiceFiscale, int anno, String codiceAttivita, String progressivo, String codiceStudio) {
		this.codiceFiscale = codiceFiscale;
		this.anno = anno;
		this.codiceAttivita = codiceAttivita;
		this.progressivo = progressivo;
		this.codiceStudio = codiceStudio;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public int getAnno() {
		return anno;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	/**
	 * Il tipo di reddito (campo TipRedd) della posizione aperta con questa chiave.
	 */
	public void setTipoReddito(int tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
}
