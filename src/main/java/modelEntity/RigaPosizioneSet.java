/*
 * Holds one line of studi.txt as 18 public string fields and rebuilds it by joining them with '*'
 * in declaration order. Callers fill the fields directly, and the getters return some of them.
 */
package modelEntity;

/**
 * Una riga di studi.txt: i 18 campi separati da "*", nell'ordine dei campi qui sotto.
 */
public class RigaPosizioneSet {
	/**
	 * Written first, so it is field 0 of the line, the field DocumentoSet.setNomeFile reads to
	 * find the names already taken.
	 */
	public String nomefilesalvato;
	public String codstudio;
	public String codfiscale;
	public String codattivita;
	public String progressivo;
	public String annomodello;
	public String flag_trasferito;
	public String flag_non_calcolabile;
	public String flag_eliminato;
	public String flag_non_congruo;
	public String flag_non_coerente;
	public String ricavo_dichiarato;
	public String ricavo_minimo;
	public String ricavo_stimato;
	public String euro;
	public String flag_marginali;
	public String flag_richiesta_marginali;
	public String denominazione;

	/**
	 * @return la riga come si scrive in studi.txt
	 */
	public String getRigaFormattata() {
		String[] campi = {nomefilesalvato, codstudio, codfiscale, codattivita, progressivo,
				annomodello, flag_trasferito, flag_non_calcolabile, flag_eliminato, flag_non_congruo,
				flag_non_coerente, ricavo_dichiarato, ricavo_minimo, ricavo_stimato, euro,
				flag_marginali, flag_richiesta_marginali, denominazione};
		// Starting from the first field puts '*' only between fields, so 18 fields give 17
		// separators, as in a*b*...*r. A null first field makes this constructor throw
		// NullPointerException, while a null later field is appended as the text null.
		StringBuffer riga = new StringBuffer(campi[0]);
		for (int i = 1; i < campi.length; i++)
			riga.append("*").append(campi[i]);
		return riga.toString();
	}

	public String getNomeFile() {
		return nomefilesalvato;
	}

	public String getCodStudio() {
		return codstudio;
	}

	public String getCodFiscale() {
		return codfiscale;
	}

	public String getCodiceAttivita() {
		return codattivita;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public String getAnnomodello() {
		return annomodello;
	}

	public String getFlagTrasferito() {
		return flag_trasferito;
	}

	public String getFlagEliminato() {
		return flag_eliminato;
	}

	public String getFlagEuro() {
		return euro;
	}
}
