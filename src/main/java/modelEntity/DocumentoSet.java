package modelEntity;

import common.IConst;
import common.MetodiUtili;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Vector;

/**
 * Documento dell'archivio: un file di dati sotto la cartella archivi.
 */
public class DocumentoSet {
	/**
	 * Cartella dell'archivio, relativa alla cartella di lavoro.
	 */
	protected String ARCHIVI = IConst.GERICO_ARCHIVI;
	/**
	 * Nome del file di dati, 8 caratteri senza ".txt".
	 */
	protected String nomefile;
	protected ServizioPosizioneSet filedocumento;

	/**
	 * Da' a nomefile il primo nome "POS" + 5 cifre che nessuna riga di studi.txt e nessun file
	 * dell'archivio usa gia'.
	 */
	protected void setNomeFile() {
		Vector righe = CalcoloSet.leggi(IConst.FILE_STUDI);
		Vector usati = new Vector();
		for (int i = 0; i < righe.size(); i++)
			usati.addElement(MetodiUtili.getElementAt((String) righe.elementAt(i), 0, "*"));
		int numero = 0;
		do {
			nomefile = "POS" + new DecimalFormat("00000").format(++numero);
		} while (usati.contains(nomefile) || new File(IConst.PATH_INIZIALE + ARCHIVI + nomefile + ".txt").exists());
	}
}
