/*
 * Computes the cost-to-revenue index chosen by study code and declaration model: the constructor
 * fills a table that maps each key to one of five private formula methods, then invokes the
 * matching one by reflection. Several studies share a formula. Each formula writes the result and
 * raises the inherited flags: segno for a negative value, coerente for a value outside min..max,
 * and calcolabile, with value 0 and coerente, when the division is undefined.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class InCosRic extends Indice {
	private Hashtable tabellaFormule = new Hashtable<>();
	
	public InCosRic(Calcolo calcolo) {
		super(calcolo);

		// The table field is initialised only after super returns, so the table is filled here,
		// before the lookup that needs it.
		caricaTabellaFormule();
		try {
			// Exceptions other than ArithmeticException thrown inside a formula come back wrapped
			// by invoke and end in this same log, leaving the fields as the formula left them.
			Method m = this.getClass().getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			m.invoke(this);
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
	}
	
	private void caricaTabellaFormule() {
		tabellaFormule.put("TG44U" + _740, "formula1");
		tabellaFormule.put("TG44U" + _750, "formula1");			
		
		tabellaFormule.put("TG31U" + _740, "formula2");
		tabellaFormule.put("TG31U" + _750, "formula2");
        
        tabellaFormule.put("TG34U" + _740, "formula3");
        tabellaFormule.put("TG34U" + _750, "formula3");
		
		tabellaFormule.put("TG67U" + _740, "formula3");
		tabellaFormule.put("TG67U" + _750, "formula3");		
        
        tabellaFormule.put("SG96U" + _740, "formula2");
        tabellaFormule.put("SG96U" + _750, "formula2");
        
        tabellaFormule.put("TG75U" + _740, "formula4");
        tabellaFormule.put("TG75U" + _750, "formula4");
        
        tabellaFormule.put("TG33U" + _740, "formula2");
        tabellaFormule.put("TG33U" + _750, "formula2");
		
		tabellaFormule.put("TG72B" + _740, "formula6");
		tabellaFormule.put("TG72B" + _750, "formula6");
		
		tabellaFormule.put("TG46U" + _740, "formula2");
		tabellaFormule.put("TG46U" + _750, "formula2");		
		
		tabellaFormule.put("TG60U" + _740, "formula2");
		tabellaFormule.put("TG60U" + _750, "formula2");			
	}
	
	private void formula1() throws Exception {

		try {
			// Percentage form: (30000 + 5000 + 5000) * 100 / 200000 gives 20.
			valoreCalcolato = (getCv_1() + getDoubleValue("F01501") + getDoubleValue("F01601"))*100/getRicavi();
			
			// Double division by zero does not throw; it yields infinity, or NaN for 0/0, so this
			// test turns those cases into the catch below.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			
			if (valoreCalcolato < 0) {
				segno = 1;
			}
			
			if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
				coerente = 1;				
			}			
		} catch(ArithmeticException ex) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	private void formula2() throws Exception {

		try {
			valoreCalcolato = (getCvProd2005() + getDoubleValue("F01601"))*100/getRicavi();
			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			
			if (valoreCalcolato < 0) {
				segno = 1;
			}
			
			if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
				coerente = 1;				
			}			
		} catch(ArithmeticException ex) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}	

	private void formula3() throws Exception {

		try {
			// Unlike formula2 there is no factor of 100, so the same inputs give a ratio: 40000 /
			// 100000 is 0.4 rather than 40, and min and max must be on that scale.
			valoreCalcolato = (getCvProd2005() + getDoubleValue("F01601"))/getRicavi();
			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			
			if (valoreCalcolato < 0) {
				segno = 1;
			}
			
			if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
				coerente = 1;				
			}			
		} catch(ArithmeticException ex) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	
	private void formula4() throws Exception {

		try {
			// Zero or negative building revenue is rejected before dividing, so here a negative
			// denominator marks the index not computable instead of producing a negative value
			// with segno set.
			if (getRicaviEdilizia() <= 0) {
				throw new ArithmeticException();
			}
			valoreCalcolato = (getCvProd_1() + getDoubleValue("F00602") - getDoubleValue("F00702"))/getRicaviEdilizia();
			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			
			if (valoreCalcolato < 0) {
				segno = 1;
			}
			
			if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
				coerente = 1;				
			}			
		} catch(ArithmeticException ex) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	private void formula6() throws Exception {

		try {
			// The denominator is the sum of F00101 and D01401, not revenue.
			valoreCalcolato = (getCvProd2005() + getDoubleValue("F01601"))*100/(getDoubleValue("F00101") + getDoubleValue("D01401"));
			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			
			if (valoreCalcolato < 0) {
				segno = 1;
			}
			
			if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
				coerente = 1;				
			}			
		} catch(ArithmeticException ex) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}	
	
	public String getDescrizione() {
		return "Incidenza dei costi sui ricavi";
	}	
	
}
