package view;

import java.awt.Color;
import java.awt.Toolkit;

/**
 * Costanti grafiche comuni alle maschere.
 */
public interface IConstGraphics {

	/**
	 * Larghezza dello schermo in pixel, letta una volta sola.
	 */
	public static final int SCREEN_WIDTH = Toolkit.getDefaultToolkit().getScreenSize().width;

	public static final Color AZZURRO_INTERMEDIO_SCURO = new Color(153, 187, 221);
	public static final Color AZZURRO_INTERMEDIO_CHIARO = new Color(214, 229, 245);
}
