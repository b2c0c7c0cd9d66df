/*
 * Builds two numeric input vectors for one Posizione and supplies a fixed list of 24
 * homogeneous-group descriptions. getAD reads codes through getDoubleValue and places them in a
 * vector of fixed order. Most of its elements are raw values or sums; the exceptions are one cubed
 * correction of D02001 and four share-weighted splits of it. getRegressione first takes a cluster
 * from a province file and records it in the model. It then emits derived amounts and up to one
 * capped per-unit term for each item from D004 to D019, where the floor depends on whether cluster
 * is 2 or 5. Both methods log any exception and return what was added before it.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

/**
 * Every input value comes through methods inherited from Calcolo, such as getDoubleValue,
 * getSommaUnitaLocali and getCluster; this class declares no fields of its own.
 */
public class CalcoloTK02U extends Calcolo {
	public CalcoloTK02U(Posizione posizione) {
		super(posizione);
	}
	
	/**
	 * Builds a new array on each call, so a caller may change the returned array without affecting
	 * later calls. The order of the 24 entries is fixed by this literal.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] grOm = new String[] {
"Ingegneri specializzati in ingegneria informatica",
"Ingegneri specializzati in ingegneria idraulica",
"Studi di ingegneria specializzati in ingegneria edile",
"Studi di ingegneria specializzati in ingegneria edile per imprese di costruzione",
"Ingegneri specializzati in ingegneria elettrotecnica e/o elettronica",
"Studi di ingegneria di medie dimensioni",
"Studi di ingegneria di piccole dimensioni",
"Ingegneri specializzati in rilievi topografici",
"Studi di ingegneria specializzati in ingegneria edile per clienti 'business'",
"Ingegneri specializzati nel campo della sicurezza/antinfortunistica",
"Ingegneri specializzati nel campo dell'ambiente e territorio",
"Ingegneri specializzati in ingegneria edile che collaborano con studi tecnici e societa' di ingegneria",
"Ingegneri specializzati in ingegneria impiantistica",
"Ingegneri specializzati nell'attivita' di collaudo",
"Ingegneri specializzati in organizzazione aziendale",
"Ingegneri specializzati nelle attivita' di contenzioso e consulenza tecnica",
"Ingegneri specializzati in cantieristica navale",
"Ingegneri specializzati in ingegneria dei trasporti",
"Studi di ingegneria specializzati in ingegneria edile per clientela privata",
"Ingegneri specializzati in ingegneria delle telecomunicazioni",
"Ingegneri specializzati nel campo della qualita'",
"Studi di ingegneria specializzati in ingegneria edile per enti pubblici",
"Ingegneri specializzati in ingegneria meccanica",
"Ingegneri specializzati nell'attivita' di perizie di stima"
		};
		
		return grOm;
	}
	
	/**
	 * Returns a raw Vector of Double with 32 elements when no exception occurs: the corrected
	 * D02001 value, ten codes or sums, four split amounts of D02001, fourteen more codes or sums
	 * and three E codes. Adding or reordering an element shifts every later position.
	 */
	public Vector getAD() { 

		Vector AD = new Vector();

		try {
			// cli takes the largest of four shares out of 100: D04701, D04301, the sum
			// D04001+D04501+D04601, and the remainder, which is 100 minus all five. It scales that
			// share by D02001 and divides by 100 twice. Example: D02001 50, D04701 10, D04301 20
			// and a three-way sum of 30 leave a remainder of 40. The max is 40, 50*40/10000 = 0.2,
			// so cli = 0.8.
			double cli = 1 - getDoubleValue("D02001") 
				* Math.max(getDoubleValue("D04701"), 
				  Math.max(getDoubleValue("D04301"), 
				  Math.max(getDoubleValue("D04001")+getDoubleValue("D04501")+getDoubleValue("D04601"),
					  100-
					  (getDoubleValue("D04001")+
					   getDoubleValue("D04301") + 
					   getDoubleValue("D04501") +
					   getDoubleValue("D04601") +
					   getDoubleValue("D04701"))
					  )))/100.0/100.0;
			// Cubing steepens the reduction: cli 0.8 becomes 0.512, so the first element is
			// 50*0.512 = 25.6. If cli were negative, the cube keeps it negative.
			cli = Math.pow(cli,3);
			AD.addElement(new Double(getDoubleValue("D02001") * cli));

			// From here to D01802 each slot is one code or a plain sum of codes, with no scaling.
			AD.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201")));
			AD.addElement(new Double(getDoubleValue("D00402")));
			AD.addElement(new Double(getDoubleValue("D00502")));
			AD.addElement(new Double(getDoubleValue("D00702")));
			AD.addElement(new Double(getDoubleValue("D00902")));
			AD.addElement(new Double(getDoubleValue("D01002")));
			AD.addElement(new Double(getDoubleValue("D01102")));
			AD.addElement(new Double(getDoubleValue("D01202") + getDoubleValue("D01302") + getDoubleValue("D01402")));
			AD.addElement(new Double(getDoubleValue("D01502")));
			AD.addElement(new Double(getDoubleValue("D01702") + getDoubleValue("D01802")));
			
			// professionali
			AD.addElement(new Double(getDoubleValue("D02001") * getDoubleValue("D04701")/100.0));
			AD.addElement(new Double(getDoubleValue("D02001") * getDoubleValue("D04301")/100.0));
			AD.addElement(new Double(getDoubleValue("D02001") * 
			    (getDoubleValue("D04001") + getDoubleValue("D04501") + getDoubleValue("D04601"))/100.0)
			);
			// The fourth split uses the remainder share, so the four split elements always add up
			// to D02001. The remainder goes negative when the five shares total more than 100.
			// These are the same four shares whose maximum drives cli.
			AD.addElement(new Double(getDoubleValue("D02001") * 
				(1-
			      (getDoubleValue("D04001") + 
				   getDoubleValue("D04301") +
				   getDoubleValue("D04501") +
				   getDoubleValue("D04601") +
				   getDoubleValue("D04701")
				  )/100.0)
				)
			);

			// Fourteen more slots follow. D04101+D04201 and D03901+D04401 are each merged into one
			// slot.
			AD.addElement(new Double(getDoubleValue("D02101") + getDoubleValue("D02201")));
			AD.addElement(new Double(getDoubleValue("D02301")));
			AD.addElement(new Double(getDoubleValue("D02401")));
			AD.addElement(new Double(getDoubleValue("D02501")));
			AD.addElement(new Double(getDoubleValue("D02601")));
			AD.addElement(new Double(getDoubleValue("D02701")));
			AD.addElement(new Double(getDoubleValue("D02801")));
			AD.addElement(new Double(getDoubleValue("D03001")));
			AD.addElement(new Double(getDoubleValue("D03201")));
			AD.addElement(new Double(getDoubleValue("D03401")));
			AD.addElement(new Double(getDoubleValue("D03501")));
			AD.addElement(new Double(getDoubleValue("D03701")));
			AD.addElement(new Double(getDoubleValue("D04101") + getDoubleValue("D04201")));
			AD.addElement(new Double(getDoubleValue("D03901") + getDoubleValue("D04401")));

			AD.addElement(new Double(getDoubleValue("E00401")));
			AD.addElement(new Double(getDoubleValue("E00501")));
			AD.addElement(new Double(getDoubleValue("E00601")));
		} catch (Exception e) {
			// Any exception, even one thrown partway, is logged and swallowed. The caller then
			// receives a shorter Vector that holds only the elements added before the failure.
			MetodiUtili.logEccezioni(e);
		}
		
		return AD;
	}

	/**
	 * Returns a raw Vector of Double: the luo/contrpos term, three running expense totals, alforc,
	 * G00501+G00601, a cluster-gated copy of that sum, then one term per item from D004 to D019.
	 * Along the way it hands ClusterGenerale and SpeseLavDip to setValueInGericoModel.
	 */
	public Vector getRegressione() {
		Vector regr = new Vector();

		try {
			// terrCoerenza and cluster get the same call with the same arguments. cluster also chooses
			// between the cluster 2 or 5 branches and the others below.
			terrCoerenza = getCluster("sgprovtr.txt", new String[]{"B00101"}, true, true, 2, 5);
			double cluster = getCluster("sgprovtr.txt", new String[]{"B00101"}, true, true, 2, 5);
			// Stores the cluster under ClusterGenerale, then passes the entry read back by that
			// name to addTerr.
			setValueInGericoModel("ClusterGenerale", cluster);
			addTerr(getModel("ClusterGenerale"));

			double luo;
			// A zero A00501 forces luo to 0 rather than dividing by zero. Otherwise D05801 per
			// unit of A00501 is capped at 50 and divided by 50, which gives a value from 0 to 1
			// when the ratio is not negative.
			if (getDoubleValue("A00501") == 0)
				luo = 0;
			else
				luo = Math.min(50, getDoubleValue("D05801")/getDoubleValue("A00501")) / 50.0;

			double contrpos;
			// Same guard and scaling as luo, with a cap of 48.
			if (getDoubleValue("A00501") == 0)
				contrpos = 0;
			else
				contrpos = Math.min(48, getDoubleValue("D05901")/getDoubleValue("A00501")) / 48.0;
			
			// alforc subtracts X00101 from G00401, and also 30% of the local-unit sums less
			// X00101; the result is floored at 0. Example: G00401 1000, X00101 200 and unit sums
			// 300 and 100 give 0.3*(400-200) = 60, so alforc = 1000-200-60 = 740.
			double alforc = Math.max(
								getDoubleValue("G00401") 
								- 
								getDoubleValue("X00101")
								- 
								0.3 * 
									(
									getSommaUnitaLocali("B00301")  
									+ 
									getSommaUnitaLocali("B00401") 
									- 
									getDoubleValue("X00101") 
									),
								0.0);

			double spesescuole = getDoubleValue("G00201");
			// G00201 is recorded in the model as SpeseLavDip and serves as the base of the next
			// three cumulative elements.
			setValueInGericoModel("SpeseLavDip", spesescuole);
			addRegr(getModel("SpeseLavDip"));

			// A00501 is scaled by both ratios, reduced by 0.7 and floored at 0. Example: A00501 2,
			// D05801 120 and D05901 48 give luo = min(50,60)/50 = 1 and contrpos = min(48,24)/48 =
			// 0.5, so 2*1*0.5-0.7 = 0.3.
			regr.addElement(new Double(Math.max(getDoubleValue("A00501") * luo * contrpos - 0.7, 0)));
			// These three elements are running totals. Each adds the next amount (G00301, then
			// alforc, then G00501+G00601) to the one before.
			regr.addElement(new Double(spesescuole + getDoubleValue("G00301")));
			regr.addElement(new Double(spesescuole + getDoubleValue("G00301") + alforc));
			regr.addElement(new Double(spesescuole + getDoubleValue("G00301") + alforc + 
									   getDoubleValue("G00501") +
									   getDoubleValue("G00601")
									   ));

			// alforc and G00501+G00601 are also emitted on their own, after the totals that
			// already include them.
			regr.addElement(new Double(alforc));

			regr.addElement(new Double(getDoubleValue("G00501") + getDoubleValue("G00601")));
			
			// This slot is always added. It holds 0 unless cluster is 2 or 5.
			if (cluster != 2 && cluster != 5)
				regr.addElement(new Double(0.0));
			else
				regr.addElement(new Double(getDoubleValue("G00501") + getDoubleValue("G00601")));

			// Per ogni voce: nessun elemento aggiunto se la quantita' e' negativa
			if (getDoubleValue("D00401") == 0)
				regr.addElement(new Double(0.0));
			else {
				// The else branch runs only when cluster is 2 or 5 and the count is positive. The inner
				// if covers the other clusters with a positive count. The same layout repeats for
				// each item from D004 to D019, each with its own divisor and floor pair.
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D00401") > 0.0)) {
					// Per-item term: G00701 times the share D00402/100, divided by the count
					// D00401, floored at 670, divided by 570000, capped at 1, then multiplied back
					// by the count. Example: G00701 100000, D00402 40 and D00401 2 give 20000 per
					// unit. 20000/570000 is about 0.0351, and times 2 that is about 0.0702. Each
					// unit therefore adds at most 1.
					if (cluster != 2 && cluster != 5 && getDoubleValue("D00401") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D00402")/100.0 / getDoubleValue("D00401"),
								670.0
							)/570000.0, 1.0) * getDoubleValue("D00401")));
				} else {
					// Clusters 2 and 5 use a lower floor, here 610. A small per-unit value then
					// gives a smaller term than in other clusters; the divisor and the cap stay
					// the same.
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D00402")/100.0 / getDoubleValue("D00401"),
							610.0
						)/570000.0, 1.0) * getDoubleValue("D00401")));
				}
			}
			
			// D005 uses divisor 38600, with floor 615 for other clusters and 480 for clusters 2
			// and 5. Once the per-unit value reaches the divisor, the cap makes the term equal to
			// the count.
			if (getDoubleValue("D00501") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D00501") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D00501") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D00502")/100.0 / getDoubleValue("D00501"),
								615.0
							)/38600.0, 1.0) * getDoubleValue("D00501")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D00502")/100.0 / getDoubleValue("D00501"),
							480.0
						)/38600.0, 1.0) * getDoubleValue("D00501")));
				}
			}

			if (getDoubleValue("D00601") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D00601") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D00601") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D00602")/100.0 / getDoubleValue("D00601"),
								1060.0
							)/52800.0, 1.0) * getDoubleValue("D00601")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D00602")/100.0 / getDoubleValue("D00601"),
							970.0
						)/52800.0, 1.0) * getDoubleValue("D00601")));
				}
			}

			if (getDoubleValue("D00701") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D00701") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D00701") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D00702")/100.0 / getDoubleValue("D00701"),
								840.0
							)/22500.0, 1.0) * getDoubleValue("D00701")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D00702")/100.0 / getDoubleValue("D00701"),
							550.0
						)/22500.0, 1.0) * getDoubleValue("D00701")));
				}
			}

			if (getDoubleValue("D00801") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D00801") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D00801") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D00802")/100.0 / getDoubleValue("D00801"),
								860.0
							)/130000.0, 1.0) * getDoubleValue("D00801")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D00802")/100.0 / getDoubleValue("D00801"),
							820.0
						)/130000.0, 1.0) * getDoubleValue("D00801")));
				}
			}
			
			if (getDoubleValue("D00901") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D00901") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D00901") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D00902")/100.0 / getDoubleValue("D00901"),
								560.0
							)/25000.0, 1.0) * getDoubleValue("D00901")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D00902")/100.0 / getDoubleValue("D00901"),
							350.0
						)/25000.0, 1.0) * getDoubleValue("D00901")));
				}
			}

			if (getDoubleValue("D01001") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01001") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01001") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01002")/100.0 / getDoubleValue("D01001"),
								575.0
							)/140000.0, 1.0) * getDoubleValue("D01001")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01002")/100.0 / getDoubleValue("D01001"),
							530.0
						)/140000.0, 1.0) * getDoubleValue("D01001")));
				}
			}

			if (getDoubleValue("D01101") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01101") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01101") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01102")/100.0 / getDoubleValue("D01101"),
								430.0
							)/97000.0, 1.0) * getDoubleValue("D01101")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01102")/100.0 / getDoubleValue("D01101"),
							240.0
						)/97000.0, 1.0) * getDoubleValue("D01101")));
				}
			}
			
			if (getDoubleValue("D01201") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01201") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01201") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01202")/100.0 / getDoubleValue("D01201"),
								720.0
							)/115000.0, 1.0) * getDoubleValue("D01201")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01202")/100.0 / getDoubleValue("D01201"),
							520.0
						)/115000.0, 1.0) * getDoubleValue("D01201")));
				}
			}
			
			if (getDoubleValue("D01301") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01301") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01301") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01302")/100.0 / getDoubleValue("D01301"),
								575.0
							)/38000.0, 1.0) * getDoubleValue("D01301")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01302")/100.0 / getDoubleValue("D01301"),
							380.0
						)/38000.0, 1.0) * getDoubleValue("D01301")));
				}
			}
			
			if (getDoubleValue("D01401") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01401") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01401") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01402")/100.0 / getDoubleValue("D01401"),
								900.0
							)/71000.0, 1.0) * getDoubleValue("D01401")));
				} else {
					// For this item both branches use the same floor of 900, so cluster does not change
					// the result.
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01402")/100.0 / getDoubleValue("D01401"),
							900.0
						)/71000.0, 1.0) * getDoubleValue("D01401")));
				}
			}
			
			if (getDoubleValue("D01501") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01501") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01501") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01502")/100.0 / getDoubleValue("D01501"),
								710.0
							)/81000.0, 1.0) * getDoubleValue("D01501")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01502")/100.0 / getDoubleValue("D01501"),
							520.0
						)/81000.0, 1.0) * getDoubleValue("D01501")));
				}
			}
			
			// D016 has the lowest floors, 310 and 200, against a divisor of 100000, so the
			// smallest term is 0.0031 or 0.002 per unit.
			if (getDoubleValue("D01601") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01601") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01601") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01602")/100.0 / getDoubleValue("D01601"),
								310.0
							)/100000.0, 1.0) * getDoubleValue("D01601")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01602")/100.0 / getDoubleValue("D01601"),
							200.0
						)/100000.0, 1.0) * getDoubleValue("D01601")));
				}
			}
			
			if (getDoubleValue("D01701") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01701") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01701") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01702")/100.0 / getDoubleValue("D01701"),
								710.0
							)/20000.0, 1.0) * getDoubleValue("D01701")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01702")/100.0 / getDoubleValue("D01701"),
							540.0
						)/20000.0, 1.0) * getDoubleValue("D01701")));
				}
			}
			
			if (getDoubleValue("D01801") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01801") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01801") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01802")/100.0 / getDoubleValue("D01801"),
								730.0
							)/77000.0, 1.0) * getDoubleValue("D01801")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01802")/100.0 / getDoubleValue("D01801"),
							590.0
						)/77000.0, 1.0) * getDoubleValue("D01801")));
				}
			}
			
			// D019 is the last item, with divisor 58000 and floors 460 and 310. Like the others,
			// it yields 0 on a zero count, nothing on a negative count and the capped term
			// otherwise.
			if (getDoubleValue("D01901") == 0)
				regr.addElement(new Double(0.0));
			else {
				if ((cluster != 2 && cluster != 5) || !(getDoubleValue("D01901") > 0.0)) {
					if (cluster != 2 && cluster != 5 && getDoubleValue("D01901") > 0.0)
						regr.addElement(new Double(
							Math.min(Math.max(
								getDoubleValue("G00701") * getDoubleValue("D01902")/100.0 / getDoubleValue("D01901"),
								460.0
							)/58000.0, 1.0) * getDoubleValue("D01901")));
				} else {
					regr.addElement(new Double(
						Math.min(Math.max(
							getDoubleValue("G00701") * getDoubleValue("D01902")/100.0 / getDoubleValue("D01901"),
							310.0
						)/58000.0, 1.0) * getDoubleValue("D01901")));
				}
			}

		} catch (Exception e) {
			// As in getAD, an exception stops the filling early and the partial Vector is
			// returned. An exception in getCluster leaves the Vector empty.
			MetodiUtili.logEccezioni(e);
		}

		return regr;
	}
}
