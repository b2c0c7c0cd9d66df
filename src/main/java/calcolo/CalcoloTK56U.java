/*
 * Supplies the two number vectors read by position for three group descriptions: five values in
 * getAD, seven in getRegressione. The regression values are scaled by KP = (100 − D01101)/100. The
 * last value copies the day-based value at index 5 for young activities. Exceptions are logged and
 * the vector is returned as filled so far.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

public class CalcoloTK56U extends Calcolo {

	public CalcoloTK56U(Posizione pos) {
		super(pos);
	}

	public String[] getDescrizioniGruppiOmogenei() {
		String[] gruppi = {
			"Liberi professionisti che generalmente operano presso strutture di terzi",
			"Piccoli laboratori di analisi cliniche",
			"Laboratori di analisi cliniche"
		};
		return gruppi;
	}

	public Vector getAD() {
		Vector ad = new Vector();
		try {

			// Only one branch adds 1 and only the other adds A00501. Example: A00101 = 624 adds 2
			// to the total.
			if (isCodFisc())
				ad.addElement(new Double(
					1 +
					(getDoubleValue("A00101") / 312 +
					 getDoubleValue("A00201") / 312 +
					 getDoubleValue("A00301") +
					 getDoubleValue("A00401"))
				));
			else
				ad.addElement(new Double(
					getDoubleValue("A00101") / 312 +
					getDoubleValue("A00201") / 312 +
					getDoubleValue("A00301") +
					getDoubleValue("A00401") +
					getDoubleValue("A00501")
				));
			ad.addElement(new Double(
				getDoubleValue("D02201")
			));
			ad.addElement(new Double(
				getDoubleValue("E00101") +
				getDoubleValue("E00201") +
				getDoubleValue("E00301") +
				getDoubleValue("E00401") +
				getDoubleValue("E00501") +
				getDoubleValue("E00601")
			));
			ad.addElement(new Double(
				getDoubleValue("D00501")
			));
			ad.addElement(new Double(
				getDoubleValue("D00601")
			));
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
		return ad;
	}

	public Vector getRegressione() {
		Vector red = new Vector();
		try {
			terrCoerenza = getCluster("sgprovtr.txt",new String[]{"B00101"},true,true,2,5);
			
			double S1 = getDoubleValue("G00101");

			setValueInGericoModel("Beni", S1);
			addRegr(getModel("Beni"));

			double S2 = getDoubleValue("G00201");
			
			setValueInGericoModel("SpeseLavDip", S2);
			addRegr(getModel("SpeseLavDip"));
			
			// With D01101 = 10 each value below keeps 90%.
			double KP = (100 - getDoubleValue("D01101")) / 100;
			
			// Never below 1, so the divisions by 8*S4 and the 365*S4 cap stay defined.
			double S4 = Math.max(1, getDoubleValue("A00501"));
			
			double X001 =
				Math.max(
					getDoubleValue("G00401") -
					getDoubleValue("X00101") - 0.3 *
					(getSommaUnitaLocali("B00301") +
					 getSommaUnitaLocali("B00401") -
					 getDoubleValue("X00101"))
				, 0);
			double Anni = 0;
			// Stays 0 unless isCodFisc is true. A start year after 2005 is floored to 0.
			if (isCodFisc())
				Anni = Math.max(2005 - getDoubleValue("AnnoInizioAtt"), 0);

			//Beni
			red.addElement(new Double(
				S1*KP
			));
			//Aree
			red.addElement(new Double(
				(getDoubleValue("G00501") + getDoubleValue("G00601"))*KP
			));
			//SpeseLavDip
			red.addElement(new Double(
				(S2 + getDoubleValue("G00301") + X001)*KP
			));
			//ctrl01
			red.addElement(new Double(
				(S2 + getDoubleValue("G00301") + X001 + getDoubleValue("G00501") +
				 getDoubleValue("G00601"))*KP
			));
			//ctrl02
			red.addElement(new Double(
				(getDoubleValue("D00501") + getDoubleValue("D00601") +
				 getDoubleValue("D00701") + getDoubleValue("D00801"))*KP
			));
			//ctrl04
			if (isCodFisc())
				red.addElement(new Double(
					Math.min(365, getDoubleValue("D02701") * getDoubleValue("D02801") / 8)*KP
				));
			//day_TWO
			else
				red.addElement(new Double(
					Math.min(365*S4,
						getDoubleValue("D02701") * getDoubleValue("D02801") / (8*S4))
				* KP
				));
			//anomalie
			if ((Anni == 1) || (Anni == 2))
				red.addElement(new Double(
					((Double)red.elementAt(5)).doubleValue()
				));
			else
				red.addElement(new Double(0));

		} catch (Exception ex)
		{
			MetodiUtili.logEccezioni(ex);
		}
		return red;
	}
}
