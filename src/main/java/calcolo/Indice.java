package calcolo;

import beansModel.GericoModel;

/**
 * Indicatore di coerenza di uno studio. La sottoclasse calcola valoreCalcolato nel suo
 * costruttore, con la formula che lo studio e il modello di dichiarazione scelgono, e lo
 * confronta con le soglie min e max dello studio. I flag valgono 0 nel caso normale:
 * segno 1 se il valore e' negativo, coerente 1 se NON e' coerente, calcolabile 1 se NON e'
 * calcolabile.
 */
public abstract class Indice {
	/**
	 * Modello di dichiarazione delle persone fisiche e degli altri soggetti, chiavi delle tabelle
	 * delle formule insieme al codice studio.
	 */
	protected static final String _740 = "740";
	protected static final String _750 = "750";

	private Calcolo calcolo;
	protected String modelloDichiarazione;
	protected double valoreCalcolato;
	protected double min;
	protected double max;
	protected int segno;
	protected int calcolabile;
	protected int coerente;

	public Indice(Calcolo calcolo) {
		this.calcolo = calcolo;
		modelloDichiarazione = calcolo.isCodFisc() ? _740 : _750;
		double[] soglie = calcolo.getSoglie(getClass().getSimpleName());
		min = soglie[0];
		max = soglie[1];
	}

	public abstract String getDescrizione();

	/**
	 * @return il valore, senza segno, per la precisione del calcolo
	 */
	public String getValoreCalcolato() {
		return String.valueOf(Math.round(Math.abs(valoreCalcolato) * calcolo.getPrecisione()));
	}

	public String getValoreMinimo() {
		return String.valueOf(Math.round(min * calcolo.getPrecisione()));
	}

	public String getValoreMassimo() {
		return String.valueOf(Math.round(max * calcolo.getPrecisione()));
	}

	public int segno() {
		return segno;
	}

	public int coerente() {
		return coerente;
	}

	public int calcolabile() {
		return calcolabile;
	}

	protected double getDoubleValue(String codice) throws Exception {
		return calcolo.getDoubleValue(codice);
	}

	/**
	 * Ricavi (o compensi) dichiarati.
	 */
	protected double getRicavi() throws Exception {
		return calcolo.getRicavoDichiarato();
	}

	/**
	 * Ricavi delle imprese edili: ricavi + rimanenze finali (F007) - esistenze iniziali (F006)
	 * delle opere ultrannuali.
	 */
	protected double getRicaviEdilizia() throws Exception {
		return getRicavi() + getDoubleValue("F00701") - getDoubleValue("F00601");
	}

	/**
	 * Costo del venduto: esistenze iniziali (F012) - rimanenze finali (F013) + acquisti (F014).
	 */
	protected double getCv_1() throws Exception {
		return getDoubleValue("F01201") - getDoubleValue("F01301") + getDoubleValue("F01401");
	}

	/**
	 * Costo del venduto e per la produzione di servizi (F015).
	 */
	protected double getCvProd_1() throws Exception {
		return getCv_1() + getDoubleValue("F01501");
	}

	/**
	 * Costo del venduto e della produzione con la variazione delle opere ultrannuali:
	 * esistenze iniziali (F006) - rimanenze finali (F007).
	 */
	protected double getCvProd2005() throws Exception {
		return getCvProd_1() + getDoubleValue("F00601") - getDoubleValue("F00701");
	}

	/**
	 * Spese per lavoro dipendente come le considera la regressione dello studio (SpeseLavDip).
	 */
	protected double getSpeseLavDip() throws Exception {
		GericoModel spese = calcolo.getModel("SpeseLavDip");
		return spese == null ? 0 : Double.parseDouble(spese.getValue());
	}

	/**
	 * Ricavo medio per giornata di apertura: le giornate teoriche sono la quota dei ricavi delle
	 * strutture di base divisa per questo valore.
	 */
	protected double calcolaGiorTeo_TG60U() throws Exception {
		return getRicavi() / calcolo.getPonderazione();
	}
}
