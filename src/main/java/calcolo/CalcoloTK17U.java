/*
 * Computes, for one Posizione, the inputs that a Calcolo-based estimation consumes: seventeen
 * fixed group descriptions, a vector of direct-access values and a vector of regression variables.
 * Every number comes from inherited readers, getDoubleValue for single fields and
 * getSommaUnitaLocali for per-unit totals, keyed by field codes. The vectors carry no keys, so
 * each value is identified only by its position, and any insertion or reordering shifts all later
 * entries. getRegressione also writes a cluster value and a labour-cost value into the shared
 * model and registers them, while getAD only reads. Both methods log any exception and return the
 * elements gathered before it.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

/**
 * Declares no state of its own; every field it touches, such as terrCoerenza, belongs to Calcolo.
 */
public class CalcoloTK17U extends Calcolo {

	// ****************************************************************** 
	// Costruttore 
	// ****************************************************************** 
	public CalcoloTK17U(Posizione posizione) {
		// The Posizione goes straight to Calcolo, which is where the readers used below get their
		// data.
		super(posizione);
	}

	// ****************************************************************** 
	// Elenco dei gruppi omogenei 
	// ****************************************************************** 
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on every call, so a caller may change the returned array without
		// affecting later calls. The order of the seventeen labels is the only link between an
		// index and a label.
		String[] gruppi = {
				"Periti meccanici e metalmeccanici",
				"Periti che effettuano rilievi topografici ed elaborati grafici e altri rilievi e restituzioni grafiche",
				"Periti edili",
				"Periti specializzati nella direzione lavori per l'edilizia",
				"Periti edili che prestano la loro opera per studi tecnici",
				"Periti specializzati nella consulenza tecnica d'ufficio",
				"Periti elettrotecnici/elettronici",
				"Periti che prestano la loro opera per studi tecnici",
				"Periti specializzati nella progettazione elettrotecnica/elettronica",
				"Periti che forniscono consulenze e certificazioni",
				"Periti informatici",
				"Periti specializzati nelle perizie assicurative",
				"Periti che svolgono attivita' di amministrazione e gestione di beni",
				"Periti che effettuano collaudi",
				"Periti termotecnici",
				"Studi peritali di piccole dimensioni",
				"Studi peritali di grandi dimensioni" };
		return gruppi;
	}

	// ****************************************************************** 
	// Elenco degli accessi diretti
	// ****************************************************************** 
	public Vector getAD() {
		// Elements are appended in a fixed order. For five fields, the raw value is followed by a
		// band code derived from it, so a full run yields 25 entries.
		Vector result = new Vector();
		// Any exception from a reader stops the sequence at that point, and the partly filled
		// vector is still returned after logging.
		try {
			// Determinazione degli accessi diretti
			result.addElement(new Double(
					this.getDoubleValue("A00101")
							+ this.getDoubleValue("A00201")));
			// This entry uses getSommaUnitaLocali rather than getDoubleValue, so it is a total
			// over the units read for that code.
			result
					.addElement(new Double(
							this
									.getSommaUnitaLocali("B00501")));
			// Subtracts two per-unit totals from a single field and floors the result at zero; for
			// example, 100 minus 40 minus 70 gives -10, which is stored as 0.
			result.addElement(new Double(Math.max(this
					.getDoubleValue("G00401")
					- this.getSommaUnitaLocali("B00301")
					- this.getSommaUnitaLocali("B00401"), 0)));
			// The raw value is stored first, and its band code follows as the next element.
			result
					.addElement(new Double(
							this.getDoubleValue("D00102")));
			// Maps the value to a band: 0 stays 0, up to 25 gives 1, up to 50 gives 2, up to 75
			// gives 3, and above 75 gives 4, so 30 gives 2. A negative value matches no branch and
			// adds nothing, which moves every later element one position earlier.
			if (this.getDoubleValue("D00102") == 0) {
				result.addElement(new Double(0));
			} else if (this.getDoubleValue("D00102") > 0
					&& this.getDoubleValue("D00102") <= 25) {
				result.addElement(new Double(1));
			} else if (this.getDoubleValue("D00102") > 25
					&& this.getDoubleValue("D00102") <= 50) {
				result.addElement(new Double(2));
			} else if (this.getDoubleValue("D00102") > 50
					&& this.getDoubleValue("D00102") <= 75) {
				result.addElement(new Double(3));
			} else if (this.getDoubleValue("D00102") > 75) {
				result.addElement(new Double(4));
			}
			result
					.addElement(new Double(
							this.getDoubleValue("D00202")));
			result
					.addElement(new Double(
							this.getDoubleValue("D00402")));
			// Two fields are summed into a single entry.
			result
					.addElement(new Double(
							this.getDoubleValue("D00502")
									+ this.getDoubleValue("D00602")));
			result
					.addElement(new Double(
							this.getDoubleValue("D00702")));
			result
					.addElement(new Double(
							this.getDoubleValue("D00802")));
			result
					.addElement(new Double(
							this.getDoubleValue("D01102")));
			result
					.addElement(new Double(
							this.getDoubleValue("D01202")));
			result
					.addElement(new Double(
							this.getDoubleValue("D01401")));

			// Applies the same five-band mapping used for D00102 to this field, directly after its
			// raw value.
			if (this.getDoubleValue("D01401") == 0) {
				result.addElement(new Double(0));
			} else if (this.getDoubleValue("D01401") > 0
					&& this.getDoubleValue("D01401") <= 25) {
				result.addElement(new Double(1));
			} else if (this.getDoubleValue("D01401") > 25
					&& this.getDoubleValue("D01401") <= 50) {
				result.addElement(new Double(2));
			} else if (this.getDoubleValue("D01401") > 50
					&& this.getDoubleValue("D01401") <= 75) {
				result.addElement(new Double(3));
			} else if (this.getDoubleValue("D01401") > 75) {
				result.addElement(new Double(4));
			}
			result
					.addElement(new Double(
							this.getDoubleValue("D01601")));
			// Applies the same band mapping again, with the boundaries 0, 25, 50 and 75.
			if (this.getDoubleValue("D01601") == 0) {
				result.addElement(new Double(0));
			} else if (this.getDoubleValue("D01601") > 0
					&& this.getDoubleValue("D01601") <= 25) {
				result.addElement(new Double(1));
			} else if (this.getDoubleValue("D01601") > 25
					&& this.getDoubleValue("D01601") <= 50) {
				result.addElement(new Double(2));
			} else if (this.getDoubleValue("D01601") > 50
					&& this.getDoubleValue("D01601") <= 75) {
				result.addElement(new Double(3));
			} else if (this.getDoubleValue("D01601") > 75) {
				result.addElement(new Double(4));
			}
			result
					.addElement(new Double(
							this.getDoubleValue("D01901")));
			// Applies the same band mapping; for example, 80 gives 4 and 75 gives 3.
			if (this.getDoubleValue("D01901") == 0) {
				result.addElement(new Double(0));
			} else if (this.getDoubleValue("D01901") > 0
					&& this.getDoubleValue("D01901") <= 25) {
				result.addElement(new Double(1));
			} else if (this.getDoubleValue("D01901") > 25
					&& this.getDoubleValue("D01901") <= 50) {
				result.addElement(new Double(2));
			} else if (this.getDoubleValue("D01901") > 50
					&& this.getDoubleValue("D01901") <= 75) {
				result.addElement(new Double(3));
			} else if (this.getDoubleValue("D01901") > 75) {
				result.addElement(new Double(4));
			}
			result
					.addElement(new Double(
							this.getDoubleValue("D02001")));
			result
					.addElement(new Double(
							this.getDoubleValue("D02101")));
			result
					.addElement(new Double(
							this.getDoubleValue("D02201")));
			result
					.addElement(new Double(
							this.getDoubleValue("D02501")));
			// This is the last of the five band mappings, again placed right after its raw value.
			if (this.getDoubleValue("D02501") == 0) {
				result.addElement(new Double(0));
			} else if (this.getDoubleValue("D02501") > 0
					&& this.getDoubleValue("D02501") <= 25) {
				result.addElement(new Double(1));
			} else if (this.getDoubleValue("D02501") > 25
					&& this.getDoubleValue("D02501") <= 50) {
				result.addElement(new Double(2));
			} else if (this.getDoubleValue("D02501") > 50
					&& this.getDoubleValue("D02501") <= 75) {
				result.addElement(new Double(3));
			} else if (this.getDoubleValue("D02501") > 75) {
				result.addElement(new Double(4));
			}
			result
					.addElement(new Double(
							this.getDoubleValue("D02701")));
			// The final entry; the vector ends here with 25 elements when every band chain
			// matched.
			result
					.addElement(new Double(
							this.getDoubleValue("D03201")));
		} catch (Exception e) {
			// The error is only logged, so callers receive whatever prefix was built and can tell
			// it from a complete vector only by its size.
			MetodiUtili.logEccezioni(e);
		}
		return result;
	}

	// ****************************************************************** 
	// Elenco delle variabili di regressione
	// ****************************************************************** 
	public Vector getRegressione() {
		// Besides building the vector, this method writes ClusterGenerale and SpeseLavDip into the
		// model and calls addTerr and addRegr on every invocation.
		Vector result = new Vector();
		try {

			// getCluster runs with identical arguments into two targets: the first result is kept
			// in the inherited terrCoerenza field, and the second in the local cluster that drives
			// the branch choices below.
			this.terrCoerenza = this.getCluster("sgprovtr.txt",
					new String[] { "B00101" }, true, true, 2, 5);
			double cluster = this.getCluster("sgprovtr.txt",
					new String[] { "B00101" }, true, true, 2, 5);
			// The cluster must be stored under ClusterGenerale before the model entry is fetched
			// back and passed to addTerr, so this order has to hold.
			this.setValueInGericoModel("ClusterGenerale", cluster);
			this.addTerr(this.getModel("ClusterGenerale"));
			// The three derived values start at 0, which is the value the two rates keep when
			// A00501 is zero.
			double tasso_sostituzione1 = 0, tasso_sostituzione2 = 0, tronca_retribuzioneNonStudi = 0;

			// The zero check avoids dividing by zero. Otherwise the ratio is capped at 50 and
			// divided by 50; for example, D04301 of 100 over A00501 of 4 gives 25, and 25 divided
			// by 50 gives 0.5.
			if (getDoubleValue("A00501") == 0) {
				tasso_sostituzione1 = 0;
			} else {
				tasso_sostituzione1 = java.lang.Math.min(50, this
						.getDoubleValue("D04301")
						/ this.getDoubleValue("A00501")) / 50;
			}

			// Uses the same pattern with a cap of 48, so any ratio of 48 or more gives exactly 1.
			if (getDoubleValue("A00501") == 0) {
				tasso_sostituzione2 = 0;
			} else {
				tasso_sostituzione2 = Math.min(48, this
						.getDoubleValue("D04401")
						/ this.getDoubleValue("A00501")) / 48;
			}

			// Subtracts X00101 and 30 percent of the per-unit totals net of X00101, then floors
			// the result at zero. For example, G00401 of 1000, X00101 of 200 and totals of 700
			// give 1000 minus 200 minus 500 times 0.3, which is 650.
			tronca_retribuzioneNonStudi = Math.max(this
					.getDoubleValue("G00401")
					- this.getDoubleValue("X00101")
					- ((this.getSommaUnitaLocali("B00301")
							+ this.getSommaUnitaLocali("B00401") - this
							.getDoubleValue("X00101"))) * 0.3, 0);

			// The first eight entries are plain values and sums. This same G00201 value is also
			// saved as SpeseLavDip and registered with addRegr, and it must be set before getModel
			// reads it back.
			result.addElement(new Double(this.getDoubleValue("G00201")));
			this.setValueInGericoModel("SpeseLavDip", this.getDoubleValue("G00201"));	
			this.addRegr(this.getModel("SpeseLavDip"));				
			result.addElement(new Double(this.getDoubleValue("G00301")));
			result.addElement(new Double(tronca_retribuzioneNonStudi));
			result.addElement(new Double(this.getDoubleValue("G00501")));
			result.addElement(new Double(this.getDoubleValue("G00601")));
			// Entries six to eight are sums of values already added, so the vector repeats some
			// information in combined form.
			result.addElement(new Double(this.getDoubleValue("G00501")
					+ this.getDoubleValue("G00601")));
			result.addElement(new Double(this.getDoubleValue("G00201")
					+ this.getDoubleValue("G00301")));
			result.addElement(new Double(this.getDoubleValue("G00201")
					+ this.getDoubleValue("G00301") + tronca_retribuzioneNonStudi));

			// Each of the twelve blocks from here follows one rule. A zero count gives 0.
			// Otherwise, the share of G00701 given by the percentage field is divided by the
			// count, raised to a floor, divided by a scale, capped at 1 and multiplied by the
			// count. A negative count adds nothing and shifts later entries. For example, G00701
			// of 100000, D00102 of 40 and D00101 of 2 give 20000 per unit, which is above 530;
			// 20000 divided by 25000 is 0.8, and 0.8 times 2 is 1.6.
			if (this.getDoubleValue("D00101") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00101") > 0) {
				// For clusters 2 and 5 the floor is 530 instead of 670. A per-unit amount below
				// the floor counts as the floor, so each unit contributes at least 530/25000.
				result.addElement(new Double(Math.min(Math.max(
						(this.getDoubleValue("G00701")
								* this.getDoubleValue("D00102") / 100
								/ this.getDoubleValue("D00101")), 530) / 25000,
						1)
						* this.getDoubleValue("D00101")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00101") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00102") / 100 / this
						.getDoubleValue("D00101")), 670) / 25000, 1)
						* this.getDoubleValue("D00101")));
			}

			// Uses a scale of 15000 with a floor of 500, so a per-unit amount of 3000 gives 0.2
			// per unit.
			if (this.getDoubleValue("D00201") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00201") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00202") / 100 / this
						.getDoubleValue("D00201")), 500) / 15000, 1)
						* this.getDoubleValue("D00201")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00201") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00202") / 100 / this
						.getDoubleValue("D00201")), 500) / 15000, 1)
						* this.getDoubleValue("D00201")));
			}

			// Uses floors of 280 for clusters 2 and 5 and 330 otherwise, against a scale of 7000.
			if (this.getDoubleValue("D00301") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00301") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00302") / 100 / this
						.getDoubleValue("D00301")), 280) / 7000, 1)
						* this.getDoubleValue("D00301")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00301") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00302") / 100 / this
						.getDoubleValue("D00301")), 330) / 7000, 1)
						* this.getDoubleValue("D00301")));
			}

			// Uses floors of 200 and 230 against a scale of 5500; an amount of 11000 or more per
			// unit reaches the cap of 1.
			if (this.getDoubleValue("D00401") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00401") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00402") / 100 / this
						.getDoubleValue("D00401")), 200) / 5500, 1)
						* this.getDoubleValue("D00401")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00401") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00402") / 100 / this
						.getDoubleValue("D00401")), 230) / 5500, 1)
						* this.getDoubleValue("D00401")));
			}

			// Uses floors of 180 and 290 against a scale of 4500.
			if (this.getDoubleValue("D00501") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00501") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00502") / 100 / this
						.getDoubleValue("D00501")), 180) / 4500, 1)
						* this.getDoubleValue("D00501")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00501") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00502") / 100 / this
						.getDoubleValue("D00501")), 290) / 4500, 1)
						* this.getDoubleValue("D00501")));
			}

			if (this.getDoubleValue("D00601") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00601") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00602") / 100 / this
						.getDoubleValue("D00601")), 200) / 4500, 1)
						* this.getDoubleValue("D00601")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00601") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00602") / 100 / this
						.getDoubleValue("D00601")), 200) / 4500, 1)
						* this.getDoubleValue("D00601")));
			}

			// Has the smallest floors, 35 and 50, against a scale of 3000, so a per-unit amount of
			// 1500 gives 0.5 per unit, and 3000 or more gives the cap of 1.
			if (this.getDoubleValue("D00701") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00701") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00702") / 100 / this
						.getDoubleValue("D00701")), 35) / 3000, 1)
						* this.getDoubleValue("D00701")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00701") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00702") / 100 / this
						.getDoubleValue("D00701")), 50) / 3000, 1)
						* this.getDoubleValue("D00701")));
			}

			// Uses floors of 240 and 400 against a scale of 10000.
			if (this.getDoubleValue("D00801") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00801") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00802") / 100 / this
						.getDoubleValue("D00801")), 240) / 10000, 1)
						* this.getDoubleValue("D00801")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00801") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00802") / 100 / this
						.getDoubleValue("D00801")), 400) / 10000, 1)
						* this.getDoubleValue("D00801")));
			}

			if (this.getDoubleValue("D00901") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D00901") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00902") / 100 / this
						.getDoubleValue("D00901")), 135) / 4500, 1)
						* this.getDoubleValue("D00901")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D00901") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D00902") / 100 / this
						.getDoubleValue("D00901")), 245) / 4500, 1)
						* this.getDoubleValue("D00901")));
			}

			// The D01201 block comes before the D01101 block, so positions in the vector do not
			// follow the numeric order of the field codes.
			if (this.getDoubleValue("D01201") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D01201") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D01202") / 100 / this
						.getDoubleValue("D01201")), 200) / 15000, 1)
						* this.getDoubleValue("D01201")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D01201") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D01202") / 100 / this
						.getDoubleValue("D01201")), 250) / 15000, 1)
						* this.getDoubleValue("D01201")));
			}

			if (this.getDoubleValue("D01101") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D01101") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D01102") / 100 / this
						.getDoubleValue("D01101")), 400) / 10000, 1)
						* this.getDoubleValue("D01101")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D01101") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D01102") / 100 / this
						.getDoubleValue("D01101")), 400) / 10000, 1)
						* this.getDoubleValue("D01101")));
			}

			// The last share block, using floors of 215 and 250 against a scale of 15000.
			if (this.getDoubleValue("D01301") == 0) {
				result.addElement(new Double(0));
			} else if ((cluster == 2 || cluster == 5)
					&& this.getDoubleValue("D01301") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D01302") / 100 / this
						.getDoubleValue("D01301")), 215) / 15000, 1)
						* this.getDoubleValue("D01301")));
			} else if ((cluster != 2 && cluster != 5)
					&& this.getDoubleValue("D01301") > 0) {
				result.addElement(new Double(Math.min(Math.max((this
						.getDoubleValue("G00701")
						* this.getDoubleValue("D01302") / 100 / this
						.getDoubleValue("D01301")), 250) / 15000, 1)
						* this.getDoubleValue("D01301")));
			}

			// This entry is non-zero only for clusters 2 and 5, where it repeats the sum of G00501
			// and G00601 already added as the sixth entry.
			if ((cluster == 2 || cluster == 5)) {
				result.addElement(new Double(this.getDoubleValue("G00501")
						+ this.getDoubleValue("G00601")));
			} else {
				result.addElement(new Double(0));
			}

			// Multiplies A00501 by both rates, subtracts 0.7 and floors at zero. For example,
			// A00501 of 10 with rates of 0.5 and 0.5 gives 2.5 minus 0.7, which is 1.8, and any
			// product up to 0.7 gives 0.
			result
					.addElement(new Double(
							Math
									.max(
											this
													.getDoubleValue("A00501")
													* tasso_sostituzione1
													* tasso_sostituzione2 - 0.7,
											0)));

		} catch (Exception e) {
			// The error is only logged. The returned vector then holds only the entries added
			// before the failure, and any model values set earlier stay set.
			MetodiUtili.logEccezioni(e);
		}
		// A complete run yields 22 entries.
		return result;
	}

}
