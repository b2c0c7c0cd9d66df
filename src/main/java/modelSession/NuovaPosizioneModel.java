package modelSession;

import modelEntity.PosizioneSet;

/**
 * Bean form per la creazione di una nuova posizione: conosce gli studi installati.
 */
public class NuovaPosizioneModel {

	/**
	 * @return la descrizione che installati.txt da' alla coppia attivita'-studio, null se la
	 * coppia non vi compare
	 */
	public String getDescrizione(String codiceAttivita, String codiceStudio) {
		String[][] installati = PosizioneSet.getStudiInstallatiToArray();
		for (int i = 0; installati != null && i < installati.length; i++) {
			if (installati[i][0].equalsIgnoreCase(codiceAttivita) && installati[i][2].equalsIgnoreCase(codiceStudio))
				return installati[i][1];
		}
		return null;
	}
}
