/*
 * Base panel of the forms: each constructor only hands its arguments to the matching JPanel
 * constructor and adds no state or behaviour.
 */
package view;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Pannello di base delle maschere.
 */
public class GericoPannello extends JPanel {

	public GericoPannello() {
		super();
	}

	public GericoPannello(LayoutManager layout) {
		super(layout);
	}

	public GericoPannello(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public GericoPannello(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
}
