/*
 * Supplies the two number vectors read by position: getAD gathers 37 values straight from the
 * Posizione's fields and local-unit sums, and getRegressione derives 28 more. Most regression
 * values are scaled by the share (100 − D04401)/100. Values 10 to 27 lean on value 9, so the
 * append order is part of the contract. Both methods log any exception and return the vector
 * filled up to that point, so a failed lookup yields a shorter vector rather than an error.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

public class CalcoloTK22U extends Calcolo {

	public CalcoloTK22U(Posizione pos) {
		super(pos);
	}

	/**
	 * Returns twelve group descriptions, in a fixed order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] OmogTK = {
		"Veterinari che effettuano prevalentemente visite domiciliari o presso allevamenti",
		"Ambulatori e studi veterinari di piccole dimensioni",
		"Ambulatori veterinari di medie dimensioni",
		"Ambulatori veterinari di piu' grandi dimensioni",
		"Professionisti specializzati nella cura di cavalli da equitazione",
		"Professionisti specializzati in zootecnia",
		"Professionisti specializzati in zootecnia con attivita' prevalente di prestazioni di inseminazione artificiale ed assistenza al parto/ostetricia",
		"Professionisti che operano prevalentemente con strutture sanitarie private",
		"Professionisti che operano prevalentemente con strutture sanitarie pubbliche",
		"Professionisti che operano prevalentemente con imprese industriali",
		"Professionisti specializzati nell'effettuazione di esami diagnostici",
		"Cliniche veterinarie"
		};
		
	
		return OmogTK;	
	}

	public Vector getAD() {
		Vector ad = new Vector();
		try {
			
			// Floored at zero: with G00401 = 500 and unit sums 300 + 400, the raw result is −200,
			// so X001 is 0.
			double X001 = Math.max(
				getDoubleValue("G00401") -
				getSommaUnitaLocali("B00301") -
				getSommaUnitaLocali("B00401")
			,0);
			ad.addElement(new Double(
				getDoubleValue("A00101") +
				getDoubleValue("A00201")
			));
			ad.addElement(new Double(
				getDoubleValue("A00502")
			));
			// This value and the next are zero unless at least one local unit has B00701 filled
			// in, so X001 feeds the vector only in that case.
			if (getUnitaLocaliCompilate(new String[] {
				"B00701"
			})>0)
				ad.addElement(new Double(
					getDoubleValue("G00301")
				));
			else ad.addElement(new Double(0));
			if (getUnitaLocaliCompilate(new String[] {
				"B00701"
			})>0)
				ad.addElement(new Double(
					X001
				));
			else ad.addElement(new Double(0));
			ad.addElement(new Double(
							getSommaUnitaLocali("B00501")+
							getSommaUnitaLocali("B00601")
			));
			ad.addElement(new Double(
							getSommaUnitaLocali("B00701")
			));
			ad.addElement(new Double(
							getSommaUnitaLocali("B00801")
			));
			ad.addElement(new Double(
							getDoubleValue("D00102")
			));
			// A percentage of D00102: with D00901 = 20 and D00102 = 50 this gives 10.
			ad.addElement(new Double(
							getDoubleValue("D00901")*
							getDoubleValue("D00102")/100
			));
			ad.addElement(new Double(
							getDoubleValue("D00202")
			));
			ad.addElement(new Double(
							getDoubleValue("D00301")
			));
			ad.addElement(new Double(
							getDoubleValue("D00402")
			));
			ad.addElement(new Double(
							getDoubleValue("D00502")
			));
			ad.addElement(new Double(
							getDoubleValue("D00602")
			));
			ad.addElement(new Double(
							getDoubleValue("D00702")
			));
			ad.addElement(new Double(
							getDoubleValue("D00901")
			));
			ad.addElement(new Double(
							getDoubleValue("D01001")
			));
			ad.addElement(new Double(
							getDoubleValue("D01201")
			));
			ad.addElement(new Double(
							getDoubleValue("D01401")
			));
			ad.addElement(new Double(
							getDoubleValue("D01501")
			));
			ad.addElement(new Double(
							getDoubleValue("D01601")
			));
			ad.addElement(new Double(
							getDoubleValue("D01701")
			));
			ad.addElement(new Double(
							getDoubleValue("D01801")
			));
			ad.addElement(new Double(
							getDoubleValue("D01901")
			));
			ad.addElement(new Double(
							getDoubleValue("D02001")
			));
			ad.addElement(new Double(
							getDoubleValue("D02201")
			));
			ad.addElement(new Double(
							getDoubleValue("D02801")
			));
			ad.addElement(new Double(
							getDoubleValue("D02601")
			));
			ad.addElement(new Double(
							getDoubleValue("D04401")
			));
			ad.addElement(new Double(
							getDoubleValue("E00101")
			));
			ad.addElement(new Double(
							getDoubleValue("E00401")
			));
			ad.addElement(new Double(
							getDoubleValue("E00501")
			));
			ad.addElement(new Double(
							getDoubleValue("E00601")
			));
			ad.addElement(new Double(
							getDoubleValue("E01001")
			));
			ad.addElement(new Double(
							getDoubleValue("E01101")
			));
			ad.addElement(new Double(
							getDoubleValue("E01501")
			));
			ad.addElement(new Double(
							getDoubleValue("E01601")
			));

		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
		return ad;
	}

	public Vector getRegressione() {
		Vector redditi = new Vector();
		try
		{
			// Sets the inherited terrCoerenza before any value is computed. The array fetched next
			// holds the territorial shares read by index 0, 1, 2 and 4 below.
			terrCoerenza = getCluster("sgprovtr.txt",new String[]{"B00101"},true,true,2,5);
			double[] TerritorioC=getClustersTerritoriali("sgprovtr.txt",new String[]{"B00101"},true,true);
			impostaTerrPonderata(TerritorioC);
			double U = getUnitaLocaliCompilate(new String[]{"B00101"});
			// Per-unit ratio capped at 40 and scaled to 0..1: A00501 = 2 and D04701 = 100 give
			// min(40, 50)/40 = 1. A zero A00501 gives 0 rather than dividing by zero.
			double C1 = getDoubleValue("A00501")==0?0:
				min(40,getDoubleValue("D04701")/getDoubleValue("A00501"))/40;
			double C2 = getDoubleValue("A00501")==0?0:
				min(45,getDoubleValue("D04801")/getDoubleValue("A00501"))/45;
			// Both factors are capped and scaled without dividing by A00501; multiplying by 40*45
			// later gives back min(D04701, 40) * min(D04801, 45).
			double C3 = min(40,getDoubleValue("D04701"))/40*
					(min(45,getDoubleValue("D04801"))/45);
			double C4 = C1 * C2;
			// Only 30% of the unit sums that go beyond X00101 are taken off: G00401 = 1000, X00101
			// = 200, sums 300 + 100 give 1000 − 200 − 0.3*200 = 740.
			double X001 = Math.max(
						getDoubleValue("G00401") -
						getDoubleValue("X00101") - 0.3 *
						(getSommaUnitaLocali("B00301") +
							getSommaUnitaLocali("B00401") -
							getDoubleValue("X00101"))
				,0);
			// Stays 0 when isCodFisc is false, so the age flags further down all fall back to 0.
			double Anni = 0;
			// Example: later year 2002 and AnnoInter 0 give 3. A negative result is floored to 0.
			if (isCodFisc())
				Anni = Math.max(2005 -
					Math.max(
						getDoubleValue("AnnoIscriz"),
						getDoubleValue("AnnoInizioAtt")
					)-getDoubleValue("AnnoInter"),0);
			// With D04401 = 25 every scaled value keeps 75%.
			double quotaComp = (100-getDoubleValue("D04401"))/100;

			setValueInGericoModel("SpeseLavDip", getDoubleValue("G00201"));
			addRegr(getModel("SpeseLavDip"));


			redditi.addElement(new Double(
				getDoubleValue("G00201")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("G00301")*quotaComp
			));
			redditi.addElement(new Double(
				X001*quotaComp
			));
			redditi.addElement(new Double(
				(getDoubleValue("G00201")+getDoubleValue("G00301")+X001)*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("G00501")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("G00601")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("D03601")*quotaComp
			));
			redditi.addElement(new Double(
				Math.max(getDoubleValue("G00601")-getDoubleValue("D03601"),0)*quotaComp
			));
			redditi.addElement(new Double(
				(getDoubleValue("G00201")+getDoubleValue("G00301")+X001+
					getDoubleValue("G00601"))*quotaComp
			));
			// Becomes value 9. Example: D04701 = 20 and D04801 = 90 give 0.5*1*1800 = 900 before
			// quotaComp. In the other branch the product equals min(40, D04701/A)*min(45,
			// D04801/A)*A, where A is A00501, and it is 0 when A00501 is 0.
			if (isCodFisc())
				redditi.addElement(new Double(
					C3*quotaComp*40*45
				));
			else redditi.addElement(new Double(
				C4 * quotaComp * 40 * 45 * getDoubleValue("A00501")
			));

			// Each territorial value splits value 9 by a share over U. When U is 0, any positive
			// share takes the whole of value 9 and a zero share gives 0. Example: value 9 = 900,
			// share 1, U = 3 gives 300.
			if (U>0)
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()*
					TerritorioC[1]/U
				));
			else if ( (U==0) &&(TerritorioC[1]>0))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));

			if (U>0)
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()*
					TerritorioC[2]/U
				));
			else if ( (U==0) && (TerritorioC[2]>0))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));

			if (U>0)
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()*
					TerritorioC[4]/U
				));
			else if ( (U==0) && (TerritorioC[4]>0))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));

			if (U>0)
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()*
					(TerritorioC[0]+TerritorioC[2])/U
				));
			else if ( (U==0) && ((TerritorioC[0]>0) || (TerritorioC[2]>0)) )
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));

			if (U>0)
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()*
					(TerritorioC[1]+TerritorioC[4])/U
				));
			else if ( (U==0) && ((TerritorioC[1]>0) || (TerritorioC[4]>0)) )
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));


			// Each flag copies value 9 when the age falls in its range. With Anni = 3, the ranges
			// up to 3, 4 and 10 and the range 3..5 get it, while the range up to 2 gets 0.
			if ((isCodFisc()) && (Anni>=0) && (Anni<=2))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));
			if ((isCodFisc()) && (Anni>=0) && (Anni<=3))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));
			if ((isCodFisc()) && (Anni>=0) && (Anni<=4))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));
			if ((isCodFisc()) && (Anni>=0) && (Anni<=10))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));
			if ((isCodFisc()) && (Anni>=3) && (Anni<=5))
				redditi.addElement(new Double(
					((Double)redditi.elementAt(9)).doubleValue()
				));
			else redditi.addElement(new Double(0));
			
			redditi.addElement(new Double(
				getDoubleValue("D00101")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("D00201")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("D00401")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("D00501")*quotaComp
			));
			redditi.addElement(new Double(
				getDoubleValue("D00701")*quotaComp
			));
			// These last three are percentages of value 9, so value 9 must already sit at index 9.
			redditi.addElement(new Double(
				((Double)redditi.elementAt(9)).doubleValue()*
				getDoubleValue("D00301")/100
			));
			redditi.addElement(new Double(
				((Double)redditi.elementAt(9)).doubleValue()*
				getDoubleValue("D00602")/100
			));
			redditi.addElement(new Double(
				((Double)redditi.elementAt(9)).doubleValue()*
				getDoubleValue("D00802")/100
			));
		}
		catch (Exception ex)
		{
			MetodiUtili.logEccezioni(ex);
		}
		return redditi;
	}

}
