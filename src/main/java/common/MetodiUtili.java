package common;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Metodi di utilita' comuni a tutte le classi.
 */
public class MetodiUtili {

	/**
	 * Ritorna l'elemento di posto indice (da 0) della riga divisa dal separatore.
	 * Come StringTokenizer, i campi vuoti non contano.
	 * @return l'elemento, oppure "" se la riga ne ha meno
	 */
	public static String getElementAt(String riga, int indice, String separatore) {
		StringTokenizer st = new StringTokenizer(riga, separatore);
		for (int i = 0; st.hasMoreTokens(); i++) {
			String elemento = st.nextToken();
			if (i == indice)
				return elemento;
		}
		return "";
	}

	/**
	 * Accoda al file di log (IConst.FILE_LOG) la data e lo stack trace dell'eccezione.
	 * Un errore di scrittura del log viene ignorato.
	 */
	public static void logEccezioni(Exception e) {
		try {
			PrintWriter log = new PrintWriter(new FileWriter(IConst.FILE_LOG, true));
			log.println(new Date());
			e.printStackTrace(log);
			log.close();
		} catch (IOException ex) {
		}
	}
}
