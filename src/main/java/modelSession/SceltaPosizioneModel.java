package modelSession;

import beansModel.GericoModel;
import beansModel.RangeNumericModel;

import common.MetodiUtili;

import java.util.Arrays;
import java.util.Vector;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

/**
 * Bean form per la scelta di una posizione fra quelle elencate. Ogni riga contiene codice
 * fiscale, anno, codice attivita', codice studio e progressivo; le sottoclassi dicono dove stanno
 * il codice attivita' e il codice studio.
 */
public abstract class SceltaPosizioneModel {
	/**
	 * Errori dei controlli, come String[] {tipo, messaggio}: "E" errore, "Q" quesito.
	 */
	protected Vector descrizioniErrori = new Vector();
	private String[][] posizioni;
	private String[] selezionata = null;
	private RangeNumericModel annoModel = new RangeNumericModel("Anno", "Anno", 4);

	public SceltaPosizioneModel(String[][] posizioni) {
		this.posizioni = posizioni;
	}

	protected abstract String getCodiceAttivita(String[] chiave);

	public abstract String getCodiceStudio(String[] chiave);

	protected abstract boolean isAnnoCorretto();

	protected abstract boolean isStudioModificato();

	public String[][] getPosizioni() {
		return posizioni;
	}

	/**
	 * Seleziona la riga uguale a quella indicata (nessuna, se non c'e') e azzera gli errori.
	 */
	public void setSelezione(String[] riga) {
		selezionata = null;
		descrizioniErrori.removeAllElements();
		for (int i = 0; i < posizioni.length; i++) {
			if (Arrays.equals(posizioni[i], riga))
				selezionata = posizioni[i];
		}
		try {
			annoModel.setValue(selezionata == null ? "" : selezionata[1]);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	public Vector getDescrizioniErrori() {
		return descrizioniErrori;
	}

	/**
	 * @return la chiave della riga selezionata, null se nessuna
	 */
	public ChiaveStudio getChiaveSelezionata() {
		if (selezionata == null)
			return null;
		return new ChiaveStudio(selezionata[0], Integer.parseInt(selezionata[1]),
				getCodiceAttivita(selezionata), selezionata[4], getCodiceStudio(selezionata));
	}

	public GericoModel getAnnoModel() {
		return annoModel;
	}

	public String getAnno() {
		return annoModel.getValue();
	}

	public String getCodiceAttivita() {
		return getCodiceAttivita(selezionata);
	}

	public String getCodiceStudio() {
		return getCodiceStudio(selezionata);
	}

	/**
	 * @return la riga di studi.txt della posizione selezionata, null se nessuna o se non e' in
	 * archivio
	 */
	public RigaPosizioneSet getRigaPosizione() {
		if (selezionata == null)
			return null;
		return new PosizioneSet().getDocumento(getChiaveSelezionata());
	}

	/**
	 * Controlla che sia selezionata una posizione, con l'anno corretto e uno studio non
	 * modificato.
	 */
	public boolean isCorretto() {
		if (selezionata == null) {
			descrizioniErrori.addElement(new String[] {"E", "Selezionare una posizione"});
			return false;
		}
		return isAnnoCorretto() && !isStudioModificato();
	}
}
