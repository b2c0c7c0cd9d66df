package view;

import javax.swing.JLabel;

/**
 * Etichetta delle maschere.
 */
public class GericoLabel extends JLabel {

	/**
	 * Imposta l'allineamento orizzontale del componente nel suo contenitore:
	 * 0 a sinistra, 1 al centro, 2 a destra.
	 */
	public void setAllineamentoOrizzontaleComponente(int allineamento) {
		setAlignmentX(allineamento / 2.0f);
	}
}
