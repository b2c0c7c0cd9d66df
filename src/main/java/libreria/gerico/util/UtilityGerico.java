package libreria.gerico.util;

/**
 * Conversioni dei valori scritti negli archivi.
 */
public class UtilityGerico {

	/**
	 * I flag degli archivi valgono "1" (vero) o "0" (falso).
	 */
	public static boolean toBoolean(String flag) {
		return "1".equals(flag);
	}
}
