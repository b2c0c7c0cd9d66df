package modelEntity;

import common.IConst;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Lettura dei file di dati usati dal calcolo e dall'esito.
 */
public class CalcoloSet {

	/**
	 * @param file percorso relativo alla cartella di lavoro
	 * @return le righe del file, nessuna se il file manca
	 */
	public static Vector leggi(String file) {
		Vector righe = new Vector();
		try {
			BufferedReader fbuff = new BufferedReader(new FileReader(IConst.PATH_INIZIALE + file));
			for (String riga = fbuff.readLine(); riga != null; riga = fbuff.readLine())
				righe.addElement(riga);
			fbuff.close();
		} catch (IOException e) {
			// file mancante: nessuna riga
		}
		return righe;
	}

	/**
	 * Le analisi territoriali di un codice attivita', dalle righe di descter.txt
	 * (codiceAttivita*file1*file2...).
	 * @return i nomi, senza ".txt", dei file di descrizione; null se il codice non ne ha
	 */
	public static Vector getDescrizioniTerritoriali(String codiceAttivita) {
		Vector righe = leggi(IConst.FILE_DESC_TERR);
		for (int i = 0; i < righe.size(); i++) {
			StringTokenizer st = new StringTokenizer((String) righe.elementAt(i), "*");
			if (st.nextToken().equalsIgnoreCase(codiceAttivita)) {
				Vector files = new Vector();
				while (st.hasMoreTokens())
					files.addElement(st.nextToken());
				return files;
			}
		}
		return null;
	}

	/**
	 * @param file nome di un file di descrizione sotto dati/
	 * @return l'intestazione, poi la descrizione di ogni gruppo territoriale (dal gruppo 1)
	 */
	public static Vector getDescrizioniTerritorialita(String file) {
		return leggi(IConst.GERICO_DATI + file);
	}
}
