package controller;

import java.util.Enumeration;
import java.util.Vector;

import modelSession.ChiaveStudio;

/**
 * Elenca i valori distinti delle parti delle chiavi che rispondono al filtro, nell'ordine in cui
 * compaiono per la prima volta.
 */
public class FiltroChiaviStudio {
	private Vector chiavi = new Vector();
	private ChiaveStudio filtro = new ChiaveStudio(null, 0, null, null, null);

	public FiltroChiaviStudio(Enumeration chiavi) {
		while (chiavi.hasMoreElements())
			this.chiavi.addElement(chiavi.nextElement());
	}

	/**
	 * Le parti null o 0 del filtro valgono per qualsiasi valore.
	 */
	public void setFiltro(ChiaveStudio filtro) {
		this.filtro = filtro;
	}

	public Enumeration codiciFiscali() {
		return valori(0);
	}

	/**
	 * @return gli anni come Integer
	 */
	public Enumeration anni() {
		return valori(1);
	}

	public Enumeration codiciAttivita() {
		return valori(2);
	}

	public Enumeration progressivi() {
		return valori(3);
	}

	public Enumeration codiciStudio() {
		return valori(4);
	}

	private Enumeration valori(int parte) {
		Vector valori = new Vector();
		Object[] richiesta = parti(filtro);
		for (int i = 0; i < chiavi.size(); i++) {
			Object[] chiave = parti((ChiaveStudio) chiavi.elementAt(i));
			boolean risponde = true;
			for (int j = 0; j < chiave.length; j++)
				if (richiesta[j] != null && !richiesta[j].equals(new Integer(0)) && !richiesta[j].equals(chiave[j]))
					risponde = false;
			if (risponde && !valori.contains(chiave[parte]))
				valori.addElement(chiave[parte]);
		}
		return valori.elements();
	}

	private Object[] parti(ChiaveStudio chiave) {
		return new Object[] {chiave.getCodiceFiscale(), new Integer(chiave.getAnno()),
				chiave.getCodiceAttivita(), chiave.getProgressivo(), chiave.getCodiceStudio()};
	}
}
