/*
 * Computes an incidence-on-revenue index: the constructor fills a table from study code and
 * declaration model to one of four private formula methods and invokes the match by reflection.
 * The formulas share one numerator, getCv_1() plus F01501 (formula3 adds F01601), and differ in
 * divisor and scale. Each stores the result and raises the inherited sign, range and computability
 * flags.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class IncRic extends Indice {
	private Hashtable tabellaFormule = new Hashtable<>();
	
	public IncRic(Calcolo calcolo) {
		super(calcolo);

		caricaTabellaFormule();
		try {
			Method m = this.getClass().getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			m.invoke(this);
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
	}
	
	private void caricaTabellaFormule() {
		// The method named here is formula itself, with no number; a key left out of the table
		// ends in a null name and only a logged exception.
		tabellaFormule.put("SG33U" + _740, "formula");
		tabellaFormule.put("SG33U" + _750, "formula");			
		
		tabellaFormule.put("SG34U" + _740, "formula");
		tabellaFormule.put("SG34U" + _750, "formula");
        
        tabellaFormule.put("SG75U" + _740, "formula1");
        tabellaFormule.put("SG75U" + _750, "formula1");
        
        tabellaFormule.put("SG85U" + _740, "formula2");
        tabellaFormule.put("SG85U" + _750, "formula2");
		
		tabellaFormule.put("SG48U" + _740, "formula2");
		tabellaFormule.put("SG48U" + _750, "formula2");		

		tabellaFormule.put("SG95U" + _740, "formula3");
		tabellaFormule.put("SG95U" + _750, "formula3");			
			
	}
	
	private void formula() throws Exception {

		try {
            // Percentage scale: (20000 + 10000) * 100 / 150000 gives 20.
            valoreCalcolato = (getCv_1()+getDoubleValue("F01501"))*100/getRicavi();
            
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

 	private void formula1() throws Exception {

		try {
            // Ratio over building revenue with no factor of 100 and no check on that divisor
            // beyond the infinity and NaN test below; a negative divisor gives a negative value
            // and sets segno.
            valoreCalcolato = (getCv_1()+getDoubleValue("F01501"))/getRicaviEdilizia();
            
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
            // Same numerator as formula but without the factor of 100: the inputs above give 0.2,
            // so min and max apply on a ratio scale.
            valoreCalcolato = (getCv_1()+getDoubleValue("F01501"))/getRicavi();
            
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
            // Also adds F01601 to the numerator, still as a ratio: (20000 + 10000 + 5000) / 150000
            // is about 0.233.
            valoreCalcolato = (getCv_1()+getDoubleValue("F01501")+getDoubleValue("F01601"))/getRicavi();
            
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
		return "Incidenza sui ricavi";
	}	
	
}
