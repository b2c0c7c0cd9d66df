package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

/**
 * ****************************************************************************
 * Sottoclasse (per la G60U) della classe Calcolo che contiene i metodi per
 * effettuare l'Analisi di Regressione
 * ****************************************************************************
 */
public class CalcoloTG60U extends Calcolo {

    public CalcoloTG60U(Posizione posizione) {
        super(posizione);
    }

    /**
     * Restituisce un array contenente le descrizioni dei GM
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] descrizioni = {
            "Stabilimenti di grandi dimensioni con bar a gestione diretta",
            "Stabilimenti di grandi dimensioni con soli servizi di spiaggia",
            "Stabilimenti che operano prevalentemente con abbonamenti stagionali",
            "Stabilimenti con bar e/o servizio di ristorazione a gestione indiretta",
            "Stabilimenti di piccole dimensioni con soli servizi di spiaggia",
            "Stabilimenti con piscina",
            "Stabilimenti con bar e servizio di ristorazione a gestione diretta",
            "Stabilimenti di piccole dimensioni con bar a gestione diretta"};
        return descrizioni;
    }

    /**
     * Restituisce un vector di ANOMALIE DI DICHIARAZIONI
     */
    public Vector getAD() {
        Vector anomDich = new Vector();
        try {
            // The two branches sum different A-fields and the second adds 1; in both, the first
            // four fields are divided by 312 before the rest are added.
            if (!isCodFisc()) {
                // 1) Ricavi minori
                anomDich.addElement(
                        new Double(
                        ((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")) / 312)
                        + getDoubleValue("A00501")
                        + getDoubleValue("A00601")
                        + getDoubleValue("A00801")
                        + getDoubleValue("A00901")
                        + getDoubleValue("A01001")
                        + getDoubleValue("A01101")
                        + getDoubleValue("A01201")
                        + getDoubleValue("A01301")));
            } else {
                // 1) Ricavi minori (+1)
                anomDich.addElement(
                        new Double(
                        1 +
                        ((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")) / 312)
                        + getDoubleValue("A00501")
                        + getDoubleValue("A00601")
                        + getDoubleValue("A00701")
                        + getDoubleValue("A00801")
                        + getDoubleValue("A00901")
                        + getDoubleValue("A01001")));
            }

            // 2) Somma unita' locali gestite dal soggetto e gestite da altri soggetti facenti capo al titolare
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B00501")
                    + getSommaUnitaLocali("B00601")));

            // 3) Superficie
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B00901")));

            // 4) Giornate di apertura annue
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B01101")));

            // 5) Giornate di balneazione
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B01201")));

            // 6) Km. fronte mare
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B01501")));

            // 7) prezzo spiaggia
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B01701")));

            // 8) abb3
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B01801")
                    + getSommaUnitaLocali("B01901")));

            // 9) gis
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B02201")
                    + getSommaUnitaLocali("B02301")));

            // 10) RIC
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B02202")
                    + getSommaUnitaLocali("B02302")));

            // 11) soc
            anomDich.addElement(new Double(
                    getSommaUnitaLocali("B02602")));

            // 12) SpeseLavDip
            anomDich.addElement(new Double(
                    getDoubleValue("D00301")));

            // 13) ImposteTasse
            anomDich.addElement(new Double(
                    getDoubleValue("D00601")));

            // 14) Ammortamenti
            anomDich.addElement(new Double(
                    getDoubleValue("D00701")));

            // 15) MagCosti
            anomDich.addElement(new Double(
                    ((getDoubleValue("D00301")
                    + getDoubleValue("D00401")) * getDoubleValue("D01502")) / 100));

            // 16) Presenza imprese a gestione indiretta
            if (getDoubleValue("D01801") > 0.0d || getDoubleValue("D01802") > 0.0d) {
                // The flag is 1 if either D01801 or D01802 is positive, otherwise 0.
                anomDich.addElement(new Double(1));
            } else {
                anomDich.addElement(new Double(0));
            }

            // 17) dummy1
            anomDich.addElement(new Double(
                    getDoubleValue("D02901")));

            // 18) dummy2
            anomDich.addElement(new Double(
                    getDoubleValue("D03101")));

            // 19) dummy3
            anomDich.addElement(new Double(
                    getDoubleValue("D03201")));
        } catch (Exception e) {
            // On any exception the vector holds only the anomalies computed before the failure.
            MetodiUtili.logEccezioni(e);
        }

        return anomDich;
    }

    /**
     * Restituisce il vector delle variabili passate alla regressione
     */
    public Vector getRegressione() {
        Vector regressione = new Vector();
        try {
            //CLUSTER TERRITORIALI
            //caricamento del file dei clusters territoriali
            arrayClusterTerr = this.getClustersTerritoriali("sg50treg.txt", new String[]{"B01501", "B01701", "B01801", "B01901"}, "regionale");

            //per prima cosa si caricano nel Gericomodel le variabili da far passare alla regressione
            //Coefficiente di variabilita'
            double cvProdCond = getCvProdCond();
            setValueInGericoModel("CvProd", cvProdCond);
            addRegr(getModel("CvProd"));

            //Immobilizzi (beni strumentali)
            double numBeni = getDoubleValue("F02901");
            setValueInGericoModel("Beni", numBeni);
            addRegr(getModel("Beni"));

            //spese lavoro dipendente
            double abbattimentoF12 = calcolaAbbattimentoF12();
            setValueInGericoModel("SpeseLavDip", abbattimentoF12);
            addRegr(getModel("SpeseLavDip"));

            double colNew = getColNew(3);

            double sociNew = getSociNew(3);

            double sociFam = getSociFam(3);

            //ponderazione sui giorni dell'anno
            double ponderazione = getPonderazione();

            //fattore di correzione per le unita' locali con abbonamenti
            double fattoreCorrezione = getFattoreCorrezione();

            //F01601 - Spese acquisti di servizi
            double speseAcq = getDoubleValue("F01601");
            setValueInGericoModel("SpeseAcqSer", speseAcq);
            addRegr(getModel("SpeseAcqSer"));

            // Elements are positional inputs to the regression, so their order matters; it differs
            // from the order in which the model values were set above.
            regressione.addElement(new Double(cvProdCond));
            regressione.addElement(new Double(speseAcq));
            regressione.addElement(new Double(abbattimentoF12));
            // Scales the assets by the share of the year, e.g. ponderazione 182.5 halves the
            // value.
            regressione.addElement(new Double(numBeni * (ponderazione / 365)));

            // evita il logaritmo di zero (log10(0)=-Infinity)
            if (numBeni > 0) {
                // Only positive values are logged; zero or negative assets contribute 0.
                regressione.addElement(new Double(log10(numBeni) * (ponderazione / 365)));
            } else {
                regressione.addElement(new Double(0.0));
            }

            regressione.addElement(new Double(colNew));
            regressione.addElement(new Double(sociNew));
            regressione.addElement(new Double(sociFam));

            // Percentage of cvProdCond taken from D00701, e.g. 0.4 with 25 gives 0.1.
            regressione.addElement(new Double(cvProdCond * getDoubleValue("D00701") / 100));

            regressione.addElement(new Double(getSommaUnitaLocali("B01501")));
            regressione.addElement(new Double(getSommaUnitaLocali("B01801")
                    + getSommaUnitaLocali("B01901")));

            // correttivo attivita'
            double impattoCambiamento = ((Double) regressione.elementAt(10)).doubleValue() * fattoreCorrezione;
            regressione.addElement(new Double(impattoCambiamento));
        } catch (Exception e) {
            // On any exception only the elements added so far are returned, so callers can receive
            // a shorter vector.
            MetodiUtili.logEccezioni(e);
        }

        return regressione;
    }

    /**
     * The small offset pushes values stored just below a half-cent upward, e.g. 2.675 (held as
     * 2.67499...) becomes 2.68 instead of 2.67.
     */
    private double round2(double numero) {
        //*** arrotondamento a due cifre decimali

        return Math.round((numero + 0.000001) * 100) / 100.00;
    }

    private double getFattoreCorrezione() {
        //*** correzione dovuta ai dati sulla tipologia delle unita' locali

        //*** calcolo ****
        final int MAX_NUM_ELEMENTS = 9;
        final double BEL = 1;
        double num_tot_abb = 0.0d;
        /* totale unita' con abbonamenti dei quadri con rischiosita' positiva */

        double temp[]
                = new double[MAX_NUM_ELEMENTS];
        /* singolo coefficiente di rischio */
        double systemRisk = 0.0d;
        /* rischiosita' ponderata per il numero di unita' con abbonamento */
        int isGico = 0;
        /* 1 se almeno un quadro ha rischiosita' positiva */

        int numQuadri = posizione.getNumeroQuadriMultipli();

        for (int qx = 0; qx < numQuadri; qx++) {
            // Subscription units of this quadro; a quadro with none gets zero risk and is left out
            // of the factor.
            double num_unita_abb = getValue(qx, "B01801") + getValue(qx, "B01901");
            double single_risk;
            /* rischiosita' dell'UL */

            if (num_unita_abb > 0.0d) { // se ha abbonamenti

                // Each term averages the two columns of a row, rounds to two decimals, divides by
                // that row's own scale and clamps at BEL, e.g. (12 + 8) / 2 = 10, then 10 / 10 =
                // 1.0. Any average at or above the divisor yields 1.
                temp[0] = min(BEL, round2((getValue(qx, "B03001") + getValue(qx, "B03002")) / 2) / 10);

                temp[1] = min(BEL, round2((getValue(qx, "B03101") + getValue(qx, "B03102")) / 2) / 18);

                temp[2] = min(BEL, round2((getValue(qx, "B03201") + getValue(qx, "B03202")) / 2) / 8);

                temp[3] = min(BEL, round2((getValue(qx, "B03301") + getValue(qx, "B03302")) / 2) / 13);

                temp[4] = min(BEL, round2((getValue(qx, "B03401") + getValue(qx, "B03402")) / 2) / 6);

                temp[5] = min(BEL, round2((getValue(qx, "B03501") + getValue(qx, "B03502")) / 2) / 20);

                temp[6] = min(BEL, round2((getValue(qx, "B03601") + getValue(qx, "B03602")) / 2) / 116);

                temp[7] = min(BEL, round2((getValue(qx, "B03701") + getValue(qx, "B03702")) / 2) / 400);

                temp[8] = min(BEL, round2((getValue(qx, "B03801") + getValue(qx, "B03802")) / 2) / 600);

                int active_abb = 0;
                double sum = 0.0d;
                /* rischiosita' cumulata del quadro */

                for (int count = 0; count < temp.length; count++) {
                    sum = sum + temp[count];
                    // Only strictly positive terms count, so single_risk is the mean over the
                    // non-zero rows, not over all nine.
                    if (temp[count] > 0) active_abb++;
                }

                // When all nine terms are zero, active_abb is 0 and the double division yields NaN
                // (0.0/0.0); NaN > 0.0 is false, so such a quadro is skipped below.
                single_risk = sum / active_abb;
            } else {
                single_risk = 0.0d;
            }//*** NON HA GLI ABBONAMENTI

            // Quadri without subscriptions, or with zero or NaN risk, add to neither the weights
            // nor the weighted sum.
            if (single_risk > 0.0) {
                num_tot_abb += num_unita_abb;
                systemRisk += single_risk * num_unita_abb;
                isGico = 1;
            }

        }//*** fine ciclo i-esimo
        // Weighted mean of the quadri risks by number of subscription units, e.g. 10 units at 0.5
        // and 30 units at 0.1 give (5 + 3) / 40 = 0.2. num_tot_abb is positive whenever isGico is
        // set, so this never divides by zero; with no qualifying quadro the factor is 1.
        return (isGico != 0) ? systemRisk / num_tot_abb : 1;

    }//********************************** getFattoreCorrezione **********************
}
