package beansView;

import javax.swing.JTextField;

/**
 * Campo di testo delle maschere.
 */
public class GericoTextField extends JTextField {

	/**
	 * Imposta l'allineamento orizzontale del componente nel suo contenitore:
	 * 0 a sinistra, 1 al centro, 2 a destra.
	 */
	public void setAllineamentoOrizzontaleComponente(int allineamento) {
		setAlignmentX(allineamento / 2.0f);
	}
}
