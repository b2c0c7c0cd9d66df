/*
 * Keeps a check box's selection as a field model whose text value is "1" when selected and "0"
 * otherwise; setting any text but "1", null included, deselects it.
 */
package beansModel;

import javax.swing.JToggleButton;

/**
 * Model di una casella di scelta: vale "1" se selezionata, "0" altrimenti.
 */
public class ToggleButtonModel extends JToggleButton.ToggleButtonModel implements GericoModel {
	private String descrizione;

	public ToggleButtonModel(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getValue() {
		return isSelected() ? "1" : "0";
	}

	public void setValue(String valore) {
		setSelected("1".equals(valore));
	}

	public void setDefaultValue() {
		// Unfilled means deselected, so getValue then returns "0" rather than the "" that the text
		// field models give.
		setSelected(false);
	}

	public String getDescription() {
		return descrizione;
	}
}
