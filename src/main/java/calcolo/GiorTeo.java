/*
 * Computes one index when constructed: a table maps a study code joined with the declaration model
 * to the name of a private formula method, which the constructor finds and invokes by reflection.
 * The formula stores the result and sets the inherited 1/0 flags for sign, computability and
 * range.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class GiorTeo extends Indice {
	private Hashtable tabellaFormule = new Hashtable<>();
	
	public GiorTeo(Calcolo calcolo) {
		super(calcolo);

		caricaTabellaFormule();
		try {
			// A study/model key with no table entry gives a null method name. That throws here
			// and is only logged, so the fields keep their defaults.
			Method m = this.getClass().getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			m.invoke(this);
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
	}
	
	private void caricaTabellaFormule() {
		tabellaFormule.put("SG60U" + _740, "formula1");
		tabellaFormule.put("SG60U" + _750, "formula1");			
		
		tabellaFormule.put("TG60U" + _740, "formula1");
		tabellaFormule.put("TG60U" + _750, "formula1");			
	}
	
	private void formula1() throws Exception {

		try {
			// Revenue times the sum of three D fields over 100, divided by calcolaGiorTeo_TG60U():
			// revenue 200000 and fields summing to 50 give 100000, and a divisor of 500 gives 200.
			valoreCalcolato = (getRicavi()*(getDoubleValue("D00201")+getDoubleValue("D00301")+getDoubleValue("D00401"))/100)/calcolaGiorTeo_TG60U();
			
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
		return "Giornate teoriche di pieno utilizzo delle strutture di base";
	}	
	
}
