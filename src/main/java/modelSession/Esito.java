/*
 * Wraps a Calcolo and turns its results into arrays of small holder objects (indices, revenues,
 * VAT, clusters, regression variables and territorial data) for display. Each public loader
 * rebuilds its own public array field from the Calcolo's state at call time and returns it, so a
 * field stays null until its loader has run. Territorial descriptions come from lookup tables and
 * text files reached through CalcoloSet, keyed by the position's activity code. For four specific
 * studies, both territorial paths use a rewritten form of that code.
 */
package modelSession;

import beansModel.GericoModel;

import calcolo.Calcolo;

import java.util.Vector;

import modelEntity.CalcoloSet;

/**
 * Classe che si occupa di caricare in appositi vettori i risultati del calcolo.
 * 
 */
public class Esito {
	/**
	 * Set only by the constructor; every loader reads its results from here when called, not when
	 * the Esito is built.
	 */
	private Calcolo istanzaCalcolo=null;
	public myIndice[] myIndicatori = null;
	public myDescrzioniValore[] myRicaviS = null;
	public myDescrzioniValore[] myIVAS = null;
	public myDescrzioniValore[] myVarXricavo = null;
	public myDescrzioniValore[] myTerrPond = null;
	public myDescrzioniDue[] myTerritorio = null;
	public myCluster[] myClusterS = null;

	public class myIndice {

		public String DescrizioneIndice;
		public double ValoreCalc;
		public double ValoreMin;
		public double ValoreMax;
		public int ValoreLivello;
		public int FlagSegno;
		public int FlagCalcolabile;
		public int FlagCoerenza;

		public myIndice(String _DescrIndice, double _ValoreCalc, double _ValoreMin, double _ValoreMax,
				int _livello ) {

			DescrizioneIndice = _DescrIndice;
			ValoreCalc = _ValoreCalc;
			ValoreMin = _ValoreMin;
			ValoreMax = _ValoreMax;
			ValoreLivello = _livello;
			// FlagSegno becomes 1 only for a strictly negative calculated value; 0.0 counts as
			// non-negative.
			if (ValoreCalc >= 0)
				FlagSegno = 0;
			else
				FlagSegno = 1;

			// The level is coerente() plus calcolabile(), as passed by caricaIndicatori. Only
			// level 2 sets FlagCalcolabile to 1, while FlagCoerenza copies the level in both
			// branches.
			if (ValoreLivello == 2) {
				FlagCalcolabile = 1;
				FlagCoerenza = ValoreLivello;
			} else {
				FlagCalcolabile = 0;
				FlagCoerenza = ValoreLivello;
			}

		}
	}

	public class myDescrzioniValore {
		public String miaDescrizione;
		public double mioValore;

		public myDescrzioniValore(String _miaDesc, double _Valore){
			miaDescrizione = _miaDesc;
			mioValore = _Valore;
		}
	}

	public class myDescrzioniDue {

		public String miaDescrizione;
		public String mioDescValore;

		public myDescrzioniDue(String _miaDesc, String _DescValore ) {

			miaDescrizione = _miaDesc;
			mioDescValore = _DescValore;
		}
	}

	public class myCluster {

		public String DescrizioneCluster;
		public String ValoreCluster;

		public myCluster(String _DescrCluster, String _ValoreCluster) {

			DescrizioneCluster = _DescrCluster;
			ValoreCluster = _ValoreCluster;
		}
	}

	/**
	 * Costruttore
	 * @param calcolo
	 */
	public Esito(Calcolo calcolo) {
		istanzaCalcolo=calcolo;
	}

	/**
	 * Metodo per caricare in un vettore i risultati del calcolo degli indici specifici.
	 * 
	 * @return
	 */
	public myIndice[] caricaIndicatori() {

		myIndicatori = new myIndice[istanzaCalcolo.getIndici().length];
		
		for (int i = 0; i <= istanzaCalcolo.getIndici().length - 1; i++) {
			// The raw values are numeric strings scaled down by the precision. For example, "1250"
			// with a precision of 100 gives 12.5.
			double _c = Double.parseDouble(istanzaCalcolo.getIndici()[i].getValoreCalcolato())/istanzaCalcolo.getPrecisione();
			double _min = Double.parseDouble(istanzaCalcolo.getIndici()[i].getValoreMinimo())/istanzaCalcolo.getPrecisione();
			double _max = Double.parseDouble(istanzaCalcolo.getIndici()[i].getValoreMassimo())/istanzaCalcolo.getPrecisione();
			
			// When segno() is 1, only the calculated value is negated, not min or max. Zero is
			// skipped so the value stays 0.0 rather than -0.0.
			if (istanzaCalcolo.getIndici()[i].segno() == 1) {
				if (_c != 0){
					_c = -1 * _c;
				}
			}

			myIndicatori[i] = new myIndice( istanzaCalcolo.getIndici()[i].getDescrizione() , _c , _min , _max, (istanzaCalcolo.getIndici()[i].coerente() + istanzaCalcolo.getIndici()[i].calcolabile()));
		}

		return myIndicatori;

	}

	/**
	 * Se il valore di territorialita' e' 0 la territorialita' NON e' applicabile (segnalato solo sul primo elemento)
	 * Caso generale: ritorna stringa
	 * 
	 */
	private void caricaVettoreTerritorialita(int i) {
		try {
			// Any failure below (parsing, a missing file, an index out of range) is caught and
			// printed, which leaves myTerritorio[i] null.
			GericoModel gericoModel=istanzaCalcolo.getValoriTerritorialita()[i];

			int valore = Integer.parseInt(gericoModel.getValue());


			// With a value of 0, only element 0 gets the "not applicable" text; later indices with
			// 0 stay null.
			if (valore == 0) {
				if (i == 0)
					myTerritorio[i] = new myDescrzioniDue(gericoModel.getDescription(), "Territorialita' non applicabile");
			} else {
				String cod;
				String ParCodAtt = istanzaCalcolo.getPosizione().getCampo("CodiceAttivita").getValue();
				
				// For these four studies, the lookup code is "X" plus characters 1 to 4 of the
				// activity code, so "123456" becomes "X2345". The activity code needs at least
				// five characters for substring to succeed.
				if (istanzaCalcolo.getPosizione().getChiave().getCodiceStudio().equals("SK27U") ||
					istanzaCalcolo.getPosizione().getChiave().getCodiceStudio().equals("TK06U") ||
					istanzaCalcolo.getPosizione().getChiave().getCodiceStudio().equals("TK10U") ||
					istanzaCalcolo.getPosizione().getChiave().getCodiceStudio().equals("TK56U") ) 
					cod = "X"+ParCodAtt.substring(1, 5);	
				else
					cod = ParCodAtt;
				
				// Without territorial descriptions for the code, the raw value is shown as its own
				// description.
				if (CalcoloSet.getDescrizioniTerritoriali(cod) == null) {
					// caso in cui il modello non e'applicabile, (nello studio non esistono colonne relative alla territorialita')
					myTerritorio[i] = new myDescrzioniDue(gericoModel.getDescription(), gericoModel.getValue());					
				} else {
					// Entry i of the lookup names a file cod2 + ".txt". The file's entry at
					// position valore is the description, so a valore of 3 picks the fourth entry.
					String cod2 = CalcoloSet.getDescrizioniTerritoriali(cod).elementAt(i).toString();
					Vector PReturnMisti = CalcoloSet.getDescrizioniTerritorialita(cod2 + ".txt");
					String DescValore=PReturnMisti.elementAt(valore).toString();
					myTerritorio[i] = new myDescrzioniDue(gericoModel.getDescription(), DescValore);
				}
			}
		} catch (Throwable e) {
			System.out.println("File delle territorialita' non trovato");
			e.printStackTrace();
		}
	}
	public Calcolo getIstanzaCalcolo(){
		return this.istanzaCalcolo;
	}
	public String getMessaggioAggi(){
		return this.istanzaCalcolo.getMessaggioAggi();
	}

	public String getMessaggioRicavi(){
		return this.istanzaCalcolo.getMessaggioRicavi();
	}
	
	public myDescrzioniValore[] getRicavi() {
		
		// Always three entries. quadroG switches the labels from revenues (ricavi) to fees
		// (compensi), but the same three Calcolo values are used.
		myRicaviS = new myDescrzioniValore[3];
				
		if (getIstanzaCalcolo().quadroG) {
			myRicaviS[0] = new myDescrzioniValore("Compensi dichiarati",getIstanzaCalcolo().getRicavoDichiarato());
			myRicaviS[1] = new myDescrzioniValore("Compenso puntuale di riferimento",getIstanzaCalcolo().getRicavoStimato());
			myRicaviS[2] = new myDescrzioniValore("Compenso minimo ammissibile",getIstanzaCalcolo().getRicavoMinimo());
		}
		else {
			myRicaviS[0] = new myDescrzioniValore("Ricavo dichiarato",getIstanzaCalcolo().getRicavoDichiarato());
			myRicaviS[1] = new myDescrzioniValore("Ricavo puntuale di riferimento",getIstanzaCalcolo().getRicavoStimato());
			myRicaviS[2] = new myDescrzioniValore("Ricavo minimo ammissibile",getIstanzaCalcolo().getRicavoMinimo());
		}

		return myRicaviS;

	}

	public myCluster[] setClusters() {

		// The array has one entry per cluster probability, labelled with a 1-based number and the
		// matching homogeneous-group description. The probability is kept as a string.
		myClusterS = new myCluster[istanzaCalcolo.getValoriProbabilitaCluster().length] ;
		
		for (int i = 0; i <= istanzaCalcolo.getValoriProbabilitaCluster().length - 1; i++) {
			String _val = istanzaCalcolo.getValoriProbabilitaCluster()[i];

			myClusterS[i] = new myCluster((i + 1) + " - "+ istanzaCalcolo.getDescrizioniGruppiOmogenei()[i], _val);
		}
		return myClusterS;

	}

	public myDescrzioniValore[] setIva() {

		myIVAS = new myDescrzioniValore[3];
		
		myIVAS[0] = new myDescrzioniValore("Aliquota media (%)", istanzaCalcolo.getAliquotaMedia());
		myIVAS[1] = new myDescrzioniValore("I.V.A. dovuta sul puntuale", istanzaCalcolo.getIvaRicavoStimato());
		myIVAS[2] = new myDescrzioniValore("I.V.A. dovuta sul minimo", istanzaCalcolo.getIvaRicavoMinimo());

		return myIVAS;

	}

	public myDescrzioniValore[] setVarXricavo() {
		// Each value is parsed with Double.parseDouble; a non-numeric value throws here, because
		// this method catches nothing.
		myVarXricavo=new myDescrzioniValore[istanzaCalcolo.getValoriRegressione().length];
		for (int i = 0; i <= istanzaCalcolo.getValoriRegressione().length- 1; i++) {
			GericoModel gericoModel=istanzaCalcolo.getValoriRegressione()[i];
			
			myVarXricavo[i] = new myDescrzioniValore(gericoModel.getDescription(),Double.parseDouble(gericoModel.getValue()));
		}
		return myVarXricavo;
		
	}
	
	

	/**
	 * Carica, per il codice territoriale indicato, i valori di ponderazione territoriale
	 * di ogni cluster con la relativa descrizione.
	 */
	public myDescrzioniValore[] setTerrPond(int index) {
		// The activity code is rewritten exactly as in caricaVettoreTerritorialita, so both
		// methods read the same descriptions.
		String cod = istanzaCalcolo.getPosizione().getCampo("CodiceAttivita").getValue();
		String studio = istanzaCalcolo.getPosizione().getChiave().getCodiceStudio();
		// For these four studies the code is derived as in caricaVettoreTerritorialita.
		if (studio.equals("SK27U") || studio.equals("TK06U") || studio.equals("TK10U") || studio.equals("TK56U"))
			cod = "X"+cod.substring(1, 5);
		// The lookup result is used without a null check, so index must refer to a code that has
		// territorial descriptions.
		String ParCodiceTerritoriale = (String) CalcoloSet.getDescrizioniTerritoriali(cod).elementAt(index);

		myTerrPond = new myDescrzioniValore[istanzaCalcolo.getValoriPonderazioneTerritoriale(index).length];

		for (int i = 0; i <= istanzaCalcolo.getValoriPonderazioneTerritoriale(index).length - 1; i++) {
			// nel vettore dei cluster NON sono considerati i dati territoriali, riempiti prima di questi bisogna saltare (1)
			String DescCluster = "Cluster " + (i + 1) + " - "
					+ CalcoloSet.getDescrizioniTerritorialita( ParCodiceTerritoriale + ".txt").elementAt(i + 1).toString();
			
			// The i-th weighting value is paired with description entry i + 1 of the same file.
			GericoModel gericoModel=istanzaCalcolo.getValoriPonderazioneTerritoriale(index)[i];
			myTerrPond[i] = new myDescrzioniValore( DescCluster , Double.parseDouble(gericoModel.getValue()));
		}
		return myTerrPond;
	}

	/**
	 * Assegnamento del vettore di risultati per ogni codice territoriale.
	 * Fondamentalmente trasforma il vettore interno di modelli con quello dell'interfaccia di myDescrzioniDue
	 * 
	 * @return
	 */
	public myDescrzioniDue[] setTerritorialita() {
		
		// Sized to the number of territorial values. Entries stay null wherever
		// caricaVettoreTerritorialita skips an index or catches an error.
		myTerritorio = new myDescrzioniDue[istanzaCalcolo.getValoriTerritorialita().length];

		for (int i = 0; i <= istanzaCalcolo.getValoriTerritorialita().length - 1; i++) {
			caricaVettoreTerritorialita(i);
		}
		return myTerritorio;
	}
}
