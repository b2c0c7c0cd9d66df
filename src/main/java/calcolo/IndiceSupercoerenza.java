/*
 * Computes four fixed consistency indicators from form values read through the shared Calcolo. The
 * constructor builds one inner-class instance per indicator and sets its name, description, scale
 * factor and output width; calcolaIndicatoriSupercoerenza must then run before the getters mean
 * anything, since until then every value is 0 and every flag at its default. Each calculation
 * writes its value and can only raise its sign, computability and coherence flags, and
 * getValoreCalcolato renders the value as a fixed-width zero-padded string.
 */
package calcolo;

public class IndiceSupercoerenza {
	private static final int SUPERINDICATORE_1 = 0;
	private static final int SUPERINDICATORE_2 = 1;
	private static final int SUPERINDICATORE_3 = 2;
    private static final int SUPERINDICATORE_4 = 3;

    private static final int SEGNO_POSITIVO = 0;
	private static final int SEGNO_NEGATIVO = 1;
	
	/**
	 * The good states are 0, the default of an int field, so an indicator reads as positive,
	 * computable and coherent until its calculation sets a flag to 1; flags are never set back, so
	 * a second calculation keeps flags raised by the first.
	 */
	private static final int CALCOLABILE = 0;
	private static final int NON_CALCOLABILE = 1;	
	
	private static final int COERENTE = 0;
	private static final int NON_COERENTE = 1;	
	   
    /**
     * Non-static inner class: each instance reaches the outer calcolo, so it can only be created
     * through an IndiceSupercoerenza, as the constructor does with this.new.
     */
    public abstract class Superindicatore {
    	protected String name;
    	protected int	precisione;
    	protected int lunghezza;
    	protected String descrizione;
    	protected double valoreCalcolato;
    	protected int segno;
    	protected int calcolabile;
    	protected int coerente;
    	
    	protected abstract void calcolaSuperIndicatore() throws Exception;
    	
        public String getName() {
            return name;
        }    
        
        public int getPrecisione() {
            return precisione;
        }    
        
        public int getLunghezza() {
            return lunghezza;
        }
        
        public String getDescrizione() {
            return descrizione;
        }    
        
        public String getValoreCalcolato() {
            return trasformaComeDaSpecifica(valoreCalcolato);
        }
        
        public int getSegno() {
            return segno;
        }

        public int getCalcolabile() {
            return calcolabile;
        }

        public int getCoerente() {
            return coerente;
        }
        
        /**
         * Exceptions from this lookup are not ArithmeticException, so they escape
         * calcolaSuperIndicatore and are printed by calcolaIndicatoriSupercoerenza, leaving that
         * indicator with whatever it had set so far.
         */
        protected double getDoubleValue(String codiceModulo) throws Exception {
            return calcolo.getDoubleValue(codiceModulo);
        }

        /**
         * Builds a string of lunghezza digits: scaled values too large become all nines, the rest
         * become their absolute value padded with leading zeros; the sign is carried only by
         * segno.
         */
        private String trasformaComeDaSpecifica(double valore) {        	
            int exp = getLunghezza();
            StringBuffer buffer = new StringBuffer(); 
            long valoreMax = 0;

            // For lunghezza 8 this yields 99999999, the largest value that fits the width.
            while(buffer.length() < exp) {
                buffer.insert(0, '9');
            }
            
            valoreMax = Long.parseLong(buffer.toString(), 10);
            
            if (Math.round(valore * getPrecisione()) > valoreMax) {
                return buffer.toString();
            }
            
            // Negative values are checked on their magnitude, since the test above never exceeds
            // the limit for them; e.g. -1e12 at width 11 returns all nines.
            if (valore < 0 && (Math.round(Math.abs(valore) * getPrecisione()) > valoreMax)) {
                return buffer.toString();
            }
            
            // With precisione 100 a value of 1.2345 becomes round(123.45) = 123, written as
            // 00000123; with precisione 1 no rounding happens here.
            if (getPrecisione() != 1) {
            	valore = Math.round(Math.abs(valore)*getPrecisione());
            }

            // The int cast truncates toward zero, so at precisione 1 a value of -2.7 is written
            // 00000000002.
            buffer = new StringBuffer(String.valueOf(Math.abs((int)valore)));         
            
            while(buffer.length() < exp) {
                buffer.insert(0, '0');
            }
            
            return new String(buffer);
        }
    }
    
    private class Superindicatore1 extends Superindicatore {
    	protected void calcolaSuperIndicatore() throws Exception {
    		try {
    			// Coherent only when the ratio is at least 1: (5000 - 2000) / 2000 = 1.5 passes,
    			// 0.8 does not; a zero F02002 gives infinity or NaN and so a non-computable
    			// result.
    			valoreCalcolato = (getDoubleValue("F02901")-getDoubleValue("F02902"))/getDoubleValue("F02002");
    			
    			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
    				throw new ArithmeticException();
    			}
    			
    			if (valoreCalcolato < 0) {
    				segno = SEGNO_NEGATIVO;
    			}
    			
    			if (valoreCalcolato < 1) {
    				coerente = NON_COERENTE;				
    			}			
    		} catch(ArithmeticException ex) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    		}
    	}
    }

    private class Superindicatore2 extends Superindicatore {
    	protected void calcolaSuperIndicatore() throws Exception {
    		// When F03601 equals 1 the indicator is marked not computable and non-coherent without
    		// reading the other fields; the same guard opens indicators 3 and 4.
    		if (getDoubleValue("F03601") == 1) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    			return;
    		}
    		
    		try {
    			valoreCalcolato = getDoubleValue("F01201")-getDoubleValue("F03701");
    			
    			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
    				throw new ArithmeticException();
    			}
    			
    			if (valoreCalcolato < 0) {
    				segno = SEGNO_NEGATIVO;
    			}
    			
    			// Any non-zero difference, positive or negative, is non-coherent; e.g. 1200 - 1200
    			// passes, 1200 - 1150 does not.
    			if (valoreCalcolato != 0) {
    				coerente = NON_COERENTE;				
    			}			
    		} catch(ArithmeticException ex) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    		}
    	}    	        
    }

    private class Superindicatore3  extends Superindicatore {
    	protected void calcolaSuperIndicatore() throws Exception {
    		if (getDoubleValue("F03601") == 1) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    			return;
    		}
    		
    		try {
    			valoreCalcolato = getDoubleValue("F00601")-getDoubleValue("F03801");
    			
    			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
    				throw new ArithmeticException();
    			}
    			
    			if (valoreCalcolato < 0) {
    				segno = SEGNO_NEGATIVO;
    			}
    			
    			if (valoreCalcolato != 0) {
    				coerente = NON_COERENTE;				
    			}			
    		} catch(ArithmeticException ex) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    		}    	
		}
	}
   
    private class Superindicatore4  extends Superindicatore {
    	protected void calcolaSuperIndicatore() throws Exception {        	

    		if (getDoubleValue("F03601") == 1) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    			return;
    		}
    		
    		try {
    			// The value is F03901 itself, with no arithmetic; -50 sets segno but stays
    			// coherent.
    			valoreCalcolato = getDoubleValue("F03901");
    			
    			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
    				throw new ArithmeticException();
    			}
    			
    			if (valoreCalcolato < 0) {
    				segno = SEGNO_NEGATIVO;
    			}
    			
    			// Cassa negativa e in valore assoluto maggiore di cento: non coerente.
    			if (valoreCalcolato < -100) {
    				coerente = NON_COERENTE;				
    			}			
    		} catch(ArithmeticException ex) {
    			valoreCalcolato = 0;
    			calcolabile = NON_CALCOLABILE;
    			coerente = NON_COERENTE;
    		}
    	}
    }
    
    private Calcolo calcolo;

    private Superindicatore[] superindicatori;
    
    /**
     * Array positions follow the SUPERINDICATORE constants, and the precisione and lunghezza set
     * here drive the output format of each value.
     */
    public IndiceSupercoerenza(Calcolo calcolo) {
        this.calcolo = calcolo;
        
        superindicatori = new Superindicatore[4];
        
        superindicatori[SUPERINDICATORE_1] = this.new Superindicatore1();
        superindicatori[SUPERINDICATORE_1].name           = "BeniAmm";
        superindicatori[SUPERINDICATORE_1].descrizione 	  = "(F29 colonna 1 - F29 colonna 2) / F20 colonna 2";
        superindicatori[SUPERINDICATORE_1].precisione     = 100;
        superindicatori[SUPERINDICATORE_1].lunghezza      = 8;

        superindicatori[SUPERINDICATORE_2] = this.new Superindicatore2();
        superindicatori[SUPERINDICATORE_2].name           = "RimEsNonUltra";
        superindicatori[SUPERINDICATORE_2].descrizione    = "Esistenze iniziali (F12) - rimanenze finali (F37)";
        superindicatori[SUPERINDICATORE_2].precisione     = 1;
        superindicatori[SUPERINDICATORE_2].lunghezza      = 11;

        superindicatori[SUPERINDICATORE_3] = this.new Superindicatore3();
        superindicatori[SUPERINDICATORE_3].name           = "RimEsUltra";
        superindicatori[SUPERINDICATORE_3].descrizione    = "Esistenze iniziali (F06) - rimanenze finali (F38)";
        superindicatori[SUPERINDICATORE_3].precisione     = 1;
        superindicatori[SUPERINDICATORE_3].lunghezza      = 11;
        
        superindicatori[SUPERINDICATORE_4] = this.new Superindicatore4();
        superindicatori[SUPERINDICATORE_4].name           = "Cassa";
        superindicatori[SUPERINDICATORE_4].descrizione    = "Disponibilita' liquide (Cassa)";
        superindicatori[SUPERINDICATORE_4].precisione     = 1;
        superindicatori[SUPERINDICATORE_4].lunghezza      = 11;
    }

    /**
     * Each indicator runs in its own try, so an exception in one is printed and the later ones are
     * still computed.
     */
    public void calcolaIndicatoriSupercoerenza() {
    	try {
    		superindicatori[SUPERINDICATORE_1].calcolaSuperIndicatore();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    	
    	try {
    		superindicatori[SUPERINDICATORE_2].calcolaSuperIndicatore();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    	
    	try {
    		superindicatori[SUPERINDICATORE_3].calcolaSuperIndicatore();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}    	       	
    	
    	try {
    		superindicatori[SUPERINDICATORE_4].calcolaSuperIndicatore();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}    	       	
    }
    
	/**
	 * Returns the internal array itself, so changes by a caller reach this object.
	 */
	public Superindicatore[] getSuperindicatori() {
        return superindicatori;
	}
}
