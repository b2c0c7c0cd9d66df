package common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Archivio dei test: la cartella archivi/ della cartella di lavoro dei test, riempita con
 * l'archivio di esempio (esempio/archivi).
 */
public class ArchivioDiProva {

	public static void copiaEsempio() throws IOException {
		File archivi = new File(IConst.PATH_INIZIALE + IConst.GERICO_ARCHIVI);
		archivi.mkdirs();
		for (File file : archivi.listFiles())
			file.delete();
		for (File file : new File(IConst.PATH_INIZIALE + "esempio/archivi").listFiles())
			Files.copy(file.toPath(), new File(archivi, file.getName()).toPath());
	}
}
