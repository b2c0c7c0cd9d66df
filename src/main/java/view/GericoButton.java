package view;

import javax.swing.JButton;

/**
 * Pulsante delle maschere.
 */
public class GericoButton extends JButton {
}
