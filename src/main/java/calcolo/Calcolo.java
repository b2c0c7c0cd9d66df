package calcolo;

import beansModel.AlfaNumericModel;
import beansModel.GericoModel;

import common.IConst;
import common.MetodiUtili;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import modelEntity.CalcoloSet;

import modelSession.Posizione;

/**
 * ****************************************************************************
 * Calcolo dello studio di settore di una posizione. Ogni studio ha la sua
 * sottoclasse (Calcolo + codice studio) che fornisce i gruppi omogenei e le
 * variabili dell'analisi discriminante (getAD) e della regressione
 * (getRegressione); calcola() ne ricava l'esito.
 *
 * I coefficienti stanno in dati/<studio>/coefficienti.txt, una riga per voce:
 *   AD*gruppo*costante*c1*c2*...    funzione discriminante del gruppo
 *   RG*gruppo*costante*b1*b2*...    regressione del ricavo del gruppo
 *   MN*gruppo*percentuale           limite inferiore, in percentuale della stima del gruppo
 *   IVA*aliquota                    aliquota media (%)
 *   IND*classe*gruppo*minimo*massimo soglie di un indicatore di coerenza; gruppo e' il
 *                                   gruppo territoriale (terrCoerenza), 0 per qualsiasi
 * ****************************************************************************
 */
public abstract class Calcolo {
    private static final int GRUPPI_TERRITORIALI = 5;
    private static final String[][] DESCRIZIONI_MODELLI = {
        {"CvProd", "Costo del venduto e per la produzione di servizi"},
        {"Beni", "Valore dei beni strumentali"},
        {"SpeseLavDip", "Spese per lavoro dipendente"},
        {"SpeseAcqSer", "Spese per acquisti di servizi"},
        {"CostoProdSer", "Costo per la produzione di servizi"},
        {"ClusterGenerale", "Territorialita' generale"}};

    protected Posizione posizione;
    /**
     * Gruppo territoriale che sceglie le soglie degli indicatori di coerenza, 0 nessuno.
     */
    protected double terrCoerenza;
    /**
     * Localizzazioni per gruppo territoriale usate per la ponderazione territoriale.
     */
    protected double[] arrayClusterTerr;
    /**
     * Vero se la posizione compila il quadro G (compensi) invece del quadro F (ricavi).
     */
    public boolean quadroG;

    private Hashtable modelli = new Hashtable();
    private Vector regr = new Vector();
    private Vector terr = new Vector();
    private Vector coefficienti = new Vector();
    private double[] probabilita = new double[0];
    private double ricavoStimato;
    private double ricavoMinimo;
    private double aliquotaMedia;
    private Indice[] indici = new Indice[0];

    public Calcolo(Posizione posizione) {
        this.posizione = posizione;
    }

    /**
     * Crea il calcolo dello studio della posizione: la classe Calcolo + codice studio.
     */
    public static Calcolo getCalcolo(Posizione posizione) throws Exception {
        return (Calcolo) Class.forName("calcolo.Calcolo" + posizione.getChiave().getCodiceStudio().toUpperCase())
                .getConstructor(new Class[] {Posizione.class}).newInstance(new Object[] {posizione});
    }

    public abstract String[] getDescrizioniGruppiOmogenei();

    public abstract Vector getAD();

    public abstract Vector getRegressione();

    /**
     * Calcola l'esito: le probabilita' dei gruppi omogenei (softmax delle funzioni
     * discriminanti su getAD), il ricavo puntuale (somma delle regressioni dei gruppi su
     * getRegressione, pesate con le probabilita'), il minimo (lo stesso con il limite inferiore
     * di ogni gruppo), l'aliquota media e gli indicatori di coerenza dello studio.
     */
    public void calcola() {
        regr.removeAllElements();
        terr.removeAllElements();
        terrCoerenza = 0;
        arrayClusterTerr = null;
        quadroG = false;
        for (Enumeration e = posizione.getCampi().keys(); e.hasMoreElements();) {
            String codice = (String) e.nextElement();
            try {
                if (codice.matches("G[0-9]{5}") && getDoubleValue(codice) != 0)
                    quadroG = true;
            } catch (Exception ex) {
                MetodiUtili.logEccezioni(ex);
            }
        }
        Vector ad = getAD();
        Vector regressione = getRegressione();
        coefficienti = CalcoloSet.leggi(IConst.GERICO_DATI + getCodiceStudio().toLowerCase() + IConst.FILE_SEPARATOR + "coefficienti.txt");

        int gruppi = getDescrizioniGruppiOmogenei().length;
        double[] punteggi = new double[gruppi];
        double massimo = Double.NEGATIVE_INFINITY;
        for (int g = 0; g < gruppi; g++) {
            punteggi[g] = combinazione("AD", g + 1, ad);
            massimo = Math.max(massimo, punteggi[g]);
        }
        double somma = 0;
        probabilita = new double[gruppi];
        for (int g = 0; g < gruppi; g++) {
            probabilita[g] = Math.exp(punteggi[g] - massimo);
            somma += probabilita[g];
        }
        ricavoStimato = 0;
        ricavoMinimo = 0;
        for (int g = 0; g < gruppi; g++) {
            probabilita[g] = probabilita[g] / somma;
            double stima = combinazione("RG", g + 1, regressione);
            ricavoStimato += probabilita[g] * stima;
            ricavoMinimo += probabilita[g] * stima * coefficiente(new String[] {"MN", String.valueOf(g + 1)}) / 100;
        }
        ricavoStimato = Math.round(ricavoStimato);
        ricavoMinimo = Math.round(ricavoMinimo);
        aliquotaMedia = coefficiente(new String[] {"IVA"});

        Vector classi = new Vector();
        for (int i = 0; i < coefficienti.size(); i++) {
            String riga = (String) coefficienti.elementAt(i);
            if (riga.startsWith("IND*") && !classi.contains(MetodiUtili.getElementAt(riga, 1, "*")))
                classi.addElement(MetodiUtili.getElementAt(riga, 1, "*"));
        }
        Vector creati = new Vector();
        for (int i = 0; i < classi.size(); i++) {
            try {
                creati.addElement(Class.forName("calcolo." + classi.elementAt(i))
                        .getConstructor(new Class[] {Calcolo.class}).newInstance(new Object[] {this}));
            } catch (Exception e) {
                MetodiUtili.logEccezioni(e);
            }
        }
        indici = new Indice[creati.size()];
        creati.copyInto(indici);
    }

    /**
     * Costante piu' somma dei coefficienti per le variabili della riga tipo*gruppo; le variabili
     * senza coefficiente non contano, la riga mancante vale 0.
     */
    private double combinazione(String tipo, int gruppo, Vector variabili) {
        String[] riga = rigaCoefficienti(new String[] {tipo, String.valueOf(gruppo)});
        if (riga == null)
            return 0;
        double valore = Double.parseDouble(riga[2]);
        for (int i = 0; i < variabili.size() && i + 3 < riga.length; i++)
            valore += Double.parseDouble(riga[i + 3]) * ((Double) variabili.elementAt(i)).doubleValue();
        return valore;
    }

    /**
     * @return il numero che segue i campi iniziali indicati, 0 se la riga manca
     */
    private double coefficiente(String[] inizio) {
        String[] riga = rigaCoefficienti(inizio);
        return riga == null ? 0 : Double.parseDouble(riga[inizio.length]);
    }

    /**
     * @return la prima riga che comincia con i campi indicati, null se non c'e'
     */
    private String[] rigaCoefficienti(String[] inizio) {
        for (int i = 0; i < coefficienti.size(); i++) {
            StringTokenizer st = new StringTokenizer((String) coefficienti.elementAt(i), "*");
            String[] riga = new String[st.countTokens()];
            for (int j = 0; j < riga.length; j++)
                riga[j] = st.nextToken();
            boolean trovata = riga.length > inizio.length;
            for (int j = 0; trovata && j < inizio.length; j++)
                trovata = riga[j].equals(inizio[j]);
            if (trovata)
                return riga;
        }
        return null;
    }

    /**
     * Soglie dell'indicatore di coerenza nel gruppo territoriale terrCoerenza, o quelle valide
     * per qualsiasi gruppo.
     * @return {minimo, massimo}, {0, 0} se lo studio non le da'
     */
    double[] getSoglie(String classe) {
        String[] riga = rigaCoefficienti(new String[] {"IND", classe, String.valueOf((int) terrCoerenza)});
        if (riga == null)
            riga = rigaCoefficienti(new String[] {"IND", classe, "0"});
        if (riga == null || riga.length < 5)
            return new double[] {0, 0};
        return new double[] {Double.parseDouble(riga[3]), Double.parseDouble(riga[4])};
    }

    // ------------------------------------------------------------------
    // Lettura dei campi della posizione
    // ------------------------------------------------------------------

    /**
     * @return il testo del campo senza spazi ai lati, "" se manca
     */
    private String getValore(String codice) {
        GericoModel campo = posizione.getCampo(codice);
        return campo == null || campo.getValue() == null ? "" : campo.getValue().trim();
    }

    /**
     * @return il valore del campo, 0 se manca o non e' compilato
     */
    protected double getDoubleValue(String codice) throws Exception {
        String valore = getValore(codice);
        return valore.length() == 0 ? 0 : Double.parseDouble(valore);
    }

    /**
     * @param unita unita' locale, da 0
     * @return il campo dell'unita' locale, 0 se manca o non e' un numero
     */
    protected double getValue(int unita, String codice) {
        try {
            return getDoubleValue(codice + "_" + (unita + 1));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @return la somma del campo su tutte le unita' locali
     */
    protected double getSommaUnitaLocali(String codice) throws Exception {
        double somma = 0;
        for (int u = 0; u < posizione.getNumeroQuadriMultipli(); u++)
            somma += getValue(u, codice);
        return somma;
    }

    /**
     * @return quante unita' locali hanno compilato almeno uno dei campi
     */
    protected double getUnitaLocaliCompilate(String[] codici) throws Exception {
        int compilate = 0;
        for (int u = 0; u < posizione.getNumeroQuadriMultipli(); u++)
            if (isCompilata(u, codici))
                compilate++;
        return compilate;
    }

    private boolean isCompilata(int unita, String[] codici) {
        for (int i = 0; i < codici.length; i++)
            if (getValue(unita, codici[i]) != 0)
                return true;
        return false;
    }

    /**
     * @return vero se almeno un'unita' locale ha il campo uguale al valore
     */
    protected boolean controlloCampo(String codice, double valore) throws Exception {
        for (int u = 0; u < posizione.getNumeroQuadriMultipli(); u++)
            if (getValue(u, codice) == valore)
                return true;
        return false;
    }

    /**
     * @return vero per una persona fisica: codice fiscale di 16 caratteri
     */
    public boolean isCodFisc() {
        return posizione.getChiave().getCodiceFiscale().trim().length() == 16;
    }

    public String getCodiceStudio() {
        return posizione.getChiave().getCodiceStudio();
    }

    public Posizione getPosizione() {
        return posizione;
    }

    protected double log10(double valore) {
        return Math.log10(valore);
    }

    protected double min(double primo, double secondo) {
        return Math.min(primo, secondo);
    }

    /**
     * Arrotonda all'unita'.
     */
    protected double round(double valore) {
        return Math.round(valore);
    }

    // ------------------------------------------------------------------
    // Grandezze ricavate dalla dichiarazione
    // ------------------------------------------------------------------

    /**
     * Costo del venduto e per la produzione di servizi: esistenze iniziali (F012) - rimanenze
     * finali (F013) + acquisti (F014) + costi per la produzione di servizi (F015). Puo' essere
     * negativo.
     */
    protected double getCvProdCond() throws Exception {
        return getDoubleValue("F01201") - getDoubleValue("F01301") + getDoubleValue("F01401") + getDoubleValue("F01501");
    }

    /**
     * Spese per lavoro dipendente (F019 colonna 1) al netto delle quote delle colonne 2 e 3,
     * mai sotto zero.
     */
    protected double calcolaAbbattimentoF12() throws Exception {
        return Math.max(0, getDoubleValue("F01901") - getDoubleValue("F01902") - getDoubleValue("F01903"));
    }

    /**
     * Collaboratori coordinati e continuativi (A005 e A006), contati fino a massimo.
     */
    protected double getColNew(int massimo) throws Exception {
        return Math.min(massimo, getDoubleValue("A00501") + getDoubleValue("A00601"));
    }

    /**
     * Soci e associati (da A009 a A013), contati fino a massimo.
     */
    protected double getSociNew(int massimo) throws Exception {
        return Math.min(massimo, getDoubleValue("A00901") + getDoubleValue("A01001") + getDoubleValue("A01101")
                + getDoubleValue("A01201") + getDoubleValue("A01301"));
    }

    /**
     * Familiari e soci familiari (A007 e A008), contati fino a massimo.
     */
    protected double getSociFam(int massimo) throws Exception {
        return Math.min(massimo, getDoubleValue("A00701") + getDoubleValue("A00801"));
    }

    /**
     * Giornate di apertura dell'anno: il massimo fra le unita' locali di B011, al piu' 365.
     */
    protected double getPonderazione() throws Exception {
        double giorni = 0;
        for (int u = 0; u < posizione.getNumeroQuadriMultipli(); u++)
            giorni = Math.max(giorni, getValue(u, "B01101"));
        return Math.min(365, giorni);
    }

    // ------------------------------------------------------------------
    // Territorialita'
    // ------------------------------------------------------------------

    /**
     * Conta le localizzazioni delle unita' locali in ciascun gruppo territoriale della prima
     * analisi della tabella (righe SIGLA*g1*g2*..., sotto dati/). Conta ogni unita' che ha
     * compilato almeno uno dei campi, nella sua provincia (Provincia_n).
     * @param domicilio se nessuna unita' conta, conta la provincia del domicilio (Provincia)
     * @param soloLocalizzate se falso, un'unita' senza provincia conta in quella del domicilio;
     * se vero non conta
     * @return le localizzazioni per gruppo, l'indice 0 e' il gruppo 1
     */
    protected double[] getClustersTerritoriali(String file, String[] campi, boolean domicilio, boolean soloLocalizzate) throws Exception {
        return contaGruppi(file, campi, domicilio, soloLocalizzate, "Provincia", 1, GRUPPI_TERRITORIALI);
    }

    /**
     * Come getClustersTerritoriali, senza domicilio.
     * @param tipo "regionale" conta per regione (Regione_n), altrimenti per provincia
     */
    protected double[] getClustersTerritoriali(String file, String[] campi, String tipo) throws Exception {
        return contaGruppi(file, campi, false, true, "regionale".equals(tipo) ? "Regione" : "Provincia", 1, GRUPPI_TERRITORIALI);
    }

    /**
     * Conta le localizzazioni come getClustersTerritoriali, nella colonna indicata della
     * tabella (1 la prima analisi).
     * @param gruppi numero dei gruppi della colonna
     * @return il gruppo con piu' localizzazioni (a parita' il primo), 0 se nessuna
     */
    protected double getCluster(String file, String[] campi, boolean domicilio, boolean soloLocalizzate, int colonna, int gruppi) throws Exception {
        double[] conti = contaGruppi(file, campi, domicilio, soloLocalizzate, "Provincia", colonna, gruppi);
        int gruppo = 0;
        for (int g = 0; g < conti.length; g++)
            if (conti[g] > 0 && (gruppo == 0 || conti[g] > conti[gruppo - 1]))
                gruppo = g + 1;
        return gruppo;
    }

    private double[] contaGruppi(String file, String[] campi, boolean domicilio, boolean soloLocalizzate,
            String luogo, int colonna, int gruppi) throws Exception {
        Vector luoghi = new Vector();
        for (int u = 0; u < posizione.getNumeroQuadriMultipli(); u++) {
            if (isCompilata(u, campi)) {
                String sede = getValore(luogo + "_" + (u + 1));
                if (sede.length() == 0 && !soloLocalizzate)
                    sede = getValore(luogo);
                if (sede.length() > 0)
                    luoghi.addElement(sede);
            }
        }
        if (domicilio && getUnitaLocaliCompilate(campi) == 0 && getValore(luogo).length() > 0)
            luoghi.addElement(getValore(luogo));

        double[] conti = new double[gruppi];
        Vector tabella = CalcoloSet.leggi(IConst.GERICO_DATI + file);
        for (int i = 0; i < luoghi.size(); i++) {
            for (int r = 0; r < tabella.size(); r++) {
                String riga = (String) tabella.elementAt(r);
                if (MetodiUtili.getElementAt(riga, 0, "*").equalsIgnoreCase((String) luoghi.elementAt(i))) {
                    int gruppo = Integer.parseInt(MetodiUtili.getElementAt(riga, colonna, "*"));
                    if (gruppo >= 1 && gruppo <= gruppi)
                        conti[gruppo - 1]++;
                }
            }
        }
        return conti;
    }

    protected void impostaTerrPonderata(double[] localizzazioni) {
        arrayClusterTerr = localizzazioni;
    }

    /**
     * La quota (%) delle localizzazioni in ogni gruppo territoriale. La ponderazione e' una per
     * posizione e vale per ogni analisi territoriale indicata.
     */
    public GericoModel[] getValoriPonderazioneTerritoriale(int analisi) {
        if (arrayClusterTerr == null)
            return new GericoModel[0];
        double somma = 0;
        for (int g = 0; g < arrayClusterTerr.length; g++)
            somma += arrayClusterTerr[g];
        GericoModel[] quote = new GericoModel[arrayClusterTerr.length];
        for (int g = 0; g < quote.length; g++)
            quote[g] = new AlfaNumericModel("Gruppo " + (g + 1),
                    testo(somma == 0 ? 0 : Math.round(arrayClusterTerr[g] * 10000 / somma) / 100.0));
        return quote;
    }

    /**
     * @return 1 se la provincia del domicilio (Provincia) e' fra quelle che il file (sotto dati/,
     * righe STUDIO*SIGLA*SIGLA...) elenca per lo studio, altrimenti 0
     */
    protected int LeggiPopTk(String file, String studio) throws Exception {
        Vector righe = CalcoloSet.leggi(IConst.GERICO_DATI + file);
        for (int i = 0; i < righe.size(); i++) {
            StringTokenizer st = new StringTokenizer((String) righe.elementAt(i), "*");
            if (st.hasMoreTokens() && st.nextToken().equalsIgnoreCase(studio))
                while (st.hasMoreTokens())
                    if (st.nextToken().equalsIgnoreCase(getValore("Provincia")))
                        return 1;
        }
        return 0;
    }

    // ------------------------------------------------------------------
    // Valori mostrati nell'esito
    // ------------------------------------------------------------------

    /**
     * Imposta il valore del risultato con quel nome; un numero intero e' scritto senza decimali.
     */
    protected void setValueInGericoModel(String nome, double valore) throws Exception {
        GericoModel modello = getModel(nome);
        if (modello == null) {
            String descrizione = nome;
            for (int i = 0; i < DESCRIZIONI_MODELLI.length; i++)
                if (DESCRIZIONI_MODELLI[i][0].equals(nome))
                    descrizione = DESCRIZIONI_MODELLI[i][1];
            modello = new AlfaNumericModel(descrizione, "");
            modelli.put(nome, modello);
        }
        modello.setValue(testo(valore));
    }

    private String testo(double valore) {
        return valore == Math.rint(valore) ? String.valueOf((long) valore) : String.valueOf(valore);
    }

    protected GericoModel getModel(String nome) {
        return (GericoModel) modelli.get(nome);
    }

    protected void addRegr(GericoModel modello) {
        regr.addElement(modello);
    }

    protected void addTerr(GericoModel modello) {
        terr.addElement(modello);
    }

    public GericoModel[] getValoriRegressione() {
        GericoModel[] valori = new GericoModel[regr.size()];
        regr.copyInto(valori);
        return valori;
    }

    public GericoModel[] getValoriTerritorialita() {
        GericoModel[] valori = new GericoModel[terr.size()];
        terr.copyInto(valori);
        return valori;
    }

    /**
     * @return la probabilita' (%) di ogni gruppo omogeneo, ad esempio "12,34"
     */
    public String[] getValoriProbabilitaCluster() {
        DecimalFormat formato = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ITALY));
        String[] valori = new String[probabilita.length];
        for (int g = 0; g < valori.length; g++)
            valori[g] = formato.format(probabilita[g] * 100);
        return valori;
    }

    public double getRicavoStimato() {
        return ricavoStimato;
    }

    public double getRicavoMinimo() {
        return ricavoMinimo;
    }

    /**
     * @return i ricavi dichiarati (F001) o, per il quadro G, i compensi (G007)
     */
    public double getRicavoDichiarato() {
        try {
            return quadroG ? getDoubleValue("G00701") : getDoubleValue("F00101");
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
            return 0;
        }
    }

    public double getAliquotaMedia() {
        return aliquotaMedia;
    }

    /**
     * @return l'IVA sulla differenza fra il ricavo puntuale e il dichiarato, 0 se non manca nulla
     */
    public double getIvaRicavoStimato() {
        return Math.round(Math.max(0, ricavoStimato - getRicavoDichiarato()) * aliquotaMedia / 100);
    }

    /**
     * @return l'IVA sulla differenza fra il ricavo minimo e il dichiarato, 0 se non manca nulla
     */
    public double getIvaRicavoMinimo() {
        return Math.round(Math.max(0, ricavoMinimo - getRicavoDichiarato()) * aliquotaMedia / 100);
    }

    /**
     * @return la congruita': il dichiarato confrontato con il ricavo minimo ammissibile
     */
    public String getMessaggioRicavi() {
        String voce = quadroG ? "Compensi" : "Ricavi";
        if (getRicavoDichiarato() >= ricavoMinimo)
            return voce + " dichiarati congrui";
        return voce + " dichiarati non congrui: inferiori di euro "
                + NumberFormat.getIntegerInstance(Locale.ITALY).format(ricavoMinimo - getRicavoDichiarato())
                + " al minimo ammissibile";
    }

    /**
     * @return l'adeguamento: quanto manca al dichiarato per raggiungere il ricavo puntuale
     */
    public String getMessaggioAggi() {
        String voce = quadroG ? "compensi" : "ricavi";
        if (getRicavoDichiarato() >= ricavoStimato)
            return "Nessun adeguamento: " + voce + " non inferiori al puntuale";
        return "Adeguamento al puntuale: maggiori " + voce + " per euro "
                + NumberFormat.getIntegerInstance(Locale.ITALY).format(ricavoStimato - getRicavoDichiarato());
    }

    public Indice[] getIndici() {
        return indici;
    }

    /**
     * I valori degli indicatori si leggono come testo del valore per la precisione.
     */
    public int getPrecisione() {
        return 100;
    }
}
