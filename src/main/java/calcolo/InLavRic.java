/*
 * Computes labour cost as a percentage of revenue for the one study code in its table, invoking
 * formula1 by reflection from the constructor and setting the inherited sign, range and
 * computability flags.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class InLavRic extends Indice {
	private Hashtable tabellaFormule = new Hashtable<>();
	
	public InLavRic(Calcolo calcolo) {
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
		tabellaFormule.put("SG57U" + _740, "formula1");
		tabellaFormule.put("SG57U" + _750, "formula1");			
	}
	
	private void formula1() throws Exception {

		try {
			// E.g. getSpeseLavDip() of 25000 over revenue of 100000 gives 25; zero revenue gives
			// infinity or NaN, which the next test routes to the catch.
			valoreCalcolato = getSpeseLavDip()*100/getRicavi();
			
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
		return "Incidenza del costo del lavoro sui ricavi";
	}	
	
}
