package modelSession;

import beansModel.AlfaNumericModel;
import beansModel.GericoModel;

import java.util.Enumeration;
import java.util.Hashtable;

import modelEntity.PosizioneSet;

/**
 * Una posizione aperta dall'archivio: i suoi campi, per codice, come GericoModel. I campi dei
 * quadri multipli (unita' locali) portano il numero dell'unita': B00901_1, B00901_2, ...
 */
public class Posizione {
	private ChiaveStudio chiave;
	private Hashtable campi = new Hashtable();

	public Posizione(ChiaveStudio chiave) {
		this.chiave = chiave;
	}

	/**
	 * Carica i campi della posizione salvata con la chiave; se non si puo' leggerla, la posizione
	 * resta senza campi.
	 */
	public void apriPosizione(ChiaveStudio chiave) {
		this.chiave = chiave;
		campi = new Hashtable();
		Hashtable dati = new PosizioneSet().apriDocumento(chiave);
		if (dati == null)
			return;
		for (Enumeration e = dati.keys(); e.hasMoreElements();) {
			String codice = (String) e.nextElement();
			campi.put(codice, new AlfaNumericModel(codice, (String) dati.get(codice)));
		}
	}

	public Hashtable getCampi() {
		return campi;
	}

	/**
	 * @return il campo, null se la posizione non lo ha
	 */
	public GericoModel getCampo(String codice) {
		return (GericoModel) campi.get(codice);
	}

	public ChiaveStudio getChiave() {
		return chiave;
	}

	/**
	 * @return il numero piu' alto delle unita' locali presenti, 0 se nessuna
	 */
	public int getNumeroQuadriMultipli() {
		int numero = 0;
		for (Enumeration e = campi.keys(); e.hasMoreElements();) {
			String codice = (String) e.nextElement();
			int separatore = codice.lastIndexOf('_');
			try {
				if (separatore > 0)
					numero = Math.max(numero, Integer.parseInt(codice.substring(separatore + 1)));
			} catch (NumberFormatException ex) {
				// non e' il campo di un'unita' locale
			}
		}
		return numero;
	}
}
