package modelEntity;

import common.IConst;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Legge e scrive il file di dati di una posizione (nome + ".txt"). La prima riga e' la riga della
 * posizione in studi.txt, poi una riga codice*valore per campo, compreso il segno del formato
 * CodiceFornitura.
 */
public class ServizioPosizioneSet {
	private static final String FORNITURA = "CodiceFornitura";
	/**
	 * Lo studio e' fra quelli che cambiano formato rispetto all'anno precedente.
	 */
	public boolean isModificato = false;
	/**
	 * L'ultimo file letto non porta il segno del formato attuale.
	 */
	public boolean isFormatoAnnoPrecedente = false;
	private String rigaFileGuida = "";

	public void setRigaFileGuida(String riga) {
		rigaFileGuida = riga;
	}

	public void setRigaFileGuida(RigaPosizioneSet riga) {
		rigaFileGuida = riga.getRigaFormattata();
	}

	/**
	 * @param file percorso senza ".txt", relativo alla cartella di lavoro
	 * @return i campi, senza il segno del formato
	 */
	public Hashtable leggi(String file) throws IOException {
		Hashtable valori = new Hashtable();
		BufferedReader fbuff = new BufferedReader(new FileReader(IConst.PATH_INIZIALE + file + ".txt"));
		fbuff.readLine();
		for (String riga = fbuff.readLine(); riga != null; riga = fbuff.readLine()) {
			int separatore = riga.indexOf(IConst.TOKEN_FIELD_SEPARATOR);
			if (separatore > 0)
				valori.put(riga.substring(0, separatore), riga.substring(separatore + 1));
		}
		fbuff.close();
		isFormatoAnnoPrecedente = !IConst.REC_A_CODICE_FORNITURA.equals(valori.remove(FORNITURA));
		return valori;
	}

	/**
	 * Riscrive il file: la riga guida, il segno del formato attuale e i campi.
	 * @param flag i chiamanti passano false; la scrittura non ne dipende
	 */
	public void scrivi(String file, Hashtable valori, boolean flag) throws IOException {
		BufferedWriter fbuff = new BufferedWriter(new FileWriter(IConst.PATH_INIZIALE + file + ".txt"));
		fbuff.write(rigaFileGuida);
		fbuff.newLine();
		fbuff.write(FORNITURA + IConst.TOKEN_FIELD_SEPARATOR + IConst.REC_A_CODICE_FORNITURA);
		fbuff.newLine();
		for (Enumeration e = valori.keys(); e.hasMoreElements();) {
			String codice = (String) e.nextElement();
			if (!codice.equals(FORNITURA)) {
				fbuff.write(codice + IConst.TOKEN_FIELD_SEPARATOR + valori.get(codice));
				fbuff.newLine();
			}
		}
		fbuff.close();
	}

	/**
	 * @return il valore del campo parametro nel file, null se il campo manca
	 */
	public String getTipoReddito(String file, String parametro) throws IOException {
		return (String) leggi(file).get(parametro);
	}
}
