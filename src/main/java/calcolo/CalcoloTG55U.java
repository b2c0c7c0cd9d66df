/*
 * Builds two numeric vectors for a position's declaration: getAD derives seven AD components from
 * the A, D, E and F fields, and getRegressione builds a vector that is read by position.
 * getRegressione also pushes selected values into named models through setValueInGericoModel
 * followed by addRegr(getModel(name)). It first loads territorial cluster values from
 * "sgprovtr.txt" over the local-unit fields B00301–B00701 and later uses them to weight one sum.
 * Both methods log any exception and return whatever elements were added before it.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

public class CalcoloTG55U extends Calcolo{

    public CalcoloTG55U(Posizione posizione) {
        super(posizione);
    }

    /**
     * Returns seven group descriptions in a fixed order, as a new array on every call.
     */
    public java.lang.String[] getDescrizioniGruppiOmogenei(){
        String[] descrizioniGruppiOmogenei =
        {
         "Imprese che effettuano servizi funebri per altre imprese del settore",
         "Imprese di servizi cimiteriali",
         "Imprese di onoranze funebri che ampliano l'offerta con la lavorazione e la vendita di marmi",
         "Imprese di onoranze funebri di grandi dimensioni",
         "Imprese di onoranze funebri (agenzie) con servizi esternalizzati",
         "Imprese di onoranze funebri di medie dimensioni",
         "Imprese di onoranze funebri di piccole dimensioni"
        };
        return descrizioniGruppiOmogenei;
    }

    // Esegue il calcolo delle componenti ADEA in funzione
    // delle informazioni contenute nelle dichiarazioni
    // Viene restituito il vettore delle componenti ADEA
    public Vector getAD(){
        Vector vAD = new Vector();
        try{
            // Calcolo incidenza %
            double denominatore=0;
            double incidenza=0;

            // The incidence is D04701 as a percentage of F01201 − F01301 + F01401 + F01501, capped
            // at 100. It stays 0 when the denominator is not positive, which avoids division by
            // zero. For example, D04701 = 30 over 200 gives 15, and 300 over 200 gives 150, which
            // is capped to 100.
            denominatore =
                getDoubleValue("F01201")-
                getDoubleValue("F01301")+
                getDoubleValue("F01401")+
                getDoubleValue("F01501");

            if(denominatore>0){
                incidenza=Math.min(100,(getDoubleValue("D04701")/
                denominatore)*100);
            }

            // Both branches convert the days in A00101–A00401 to units by dividing by 312, so 624
            // days give 2. They then add different sets of fields. The isCodFisc branch adds one
            // unit for the owner and includes A00701. The other branch omits A00701 and adds
            // A01101–A01301 instead.
            if(isCodFisc()){
                // AD1 - Titolare (1 unita') + Lavoro dipendente
              vAD.addElement(new Double(1+
              (getDoubleValue("A00101")+
              getDoubleValue("A00201")+
              getDoubleValue("A00301")+
              getDoubleValue("A00401"))/
              312+
              getDoubleValue("A00501")+
              getDoubleValue("A00601")+
              getDoubleValue("A00701")+
              getDoubleValue("A00801")+
              getDoubleValue("A00901")+
              getDoubleValue("A01001")));
            }
            else{
                // AD1 - Lavoro dipendente
                vAD.addElement(new Double(
                (getDoubleValue("A00101")+
                getDoubleValue("A00201")+
                getDoubleValue("A00301")+
                getDoubleValue("A00401"))/
                312+
                getDoubleValue("A00501")+
                getDoubleValue("A00601")+
                getDoubleValue("A00801")+
                getDoubleValue("A00901")+
                getDoubleValue("A01001")+
                getDoubleValue("A01101")+
                getDoubleValue("A01201")+
                getDoubleValue("A01301")));
            }
            // AD2
            vAD.addElement(new Double(getDoubleValue("D01501")));
            // AD3
            vAD.addElement(new Double(
            getDoubleValue("D02101")+
            getDoubleValue("D02501")+
            getDoubleValue("D02601")+
            getDoubleValue("D02701")));
            // AD4
            vAD.addElement(new Double(getDoubleValue("D03901")));
            // AD5 INCIDENZA
            vAD.addElement(new Double(round(incidenza)));
            // AD6
            vAD.addElement(new Double(
            getDoubleValue("D02901")+
            getDoubleValue("D03001")+
            getDoubleValue("D03101")));
            // AD7
            vAD.addElement(new Double(getDoubleValue("E00101")));
        }catch(Exception ex){
            // After an exception, the returned vector holds only the components added before the
            // failure, so it can be shorter than seven elements.
            MetodiUtili.logEccezioni(ex);
        }

        return vAD;
    }

    public Vector getRegressione(){
        Vector vData = new Vector();
        try{
            // Both cluster calls read the same five local-unit fields. Only the array v is used in
            // this method, and its elements at indexes 1 and 4 are read below.
            terrCoerenza = getCluster("sgprovtr.txt",new String[]
                                {"B00301","B00401","B00501","B00601","B00701"},
                                false,true,2,5);

            double[] v = getClustersTerritoriali("sgprovtr.txt",
                        new String[] {"B00301","B00401","B00501","B00601","B00701"},
                         false,true);
            impostaTerrPonderata(v);
            // Regressione 1
            double cvProdCond = getCvProdCond();
            setValueInGericoModel("CvProd", cvProdCond);
            addRegr(getModel("CvProd"));

            // Regressione 2
            double abbattimentoF12 = calcolaAbbattimentoF12();
            setValueInGericoModel("SpeseLavDip", abbattimentoF12);
            addRegr(getModel("SpeseLavDip"));

            // rc1 adds F01601 to the conditioned value, and rc2 also adds the F12 reduction.
            double rc1 = cvProdCond+getDoubleValue("F01601");
            double rc2 = rc1+abbattimentoF12;
            double rc3;

            // rc3 is F01201 − F01301 + F01401 + F01501 − D04701, floored at zero, plus F01601. For
            // example, 300 − 100 gives 200 + F01601, while 100 − 150 is negative and leaves only
            // F01601.
            if(getDoubleValue("F01201")-getDoubleValue("F01301")+
            getDoubleValue("F01401")+getDoubleValue("F01501")-
            getDoubleValue("D04701")<0){
                rc3=getDoubleValue("F01601");
            }else{
                rc3=getDoubleValue("F01201")-getDoubleValue("F01301")+
                getDoubleValue("F01401")+getDoubleValue("F01501")+
                getDoubleValue("F01601")-getDoubleValue("D04701");
            }
            double sommaUnitaLocali = getUnitaLocaliCompilate(
                                        new String[] {"B00301","B00401","B00501","B00601","B00701"});
            double v2 = getDoubleValue("D02901")+
                        getDoubleValue("D03001")+
                        getDoubleValue("D03101");

            // From here the elements are appended in a fixed order that callers read by index.
            // Each of cvProdCond, rc1, rc2 and rc3 is followed by its log10, or by 0 when the
            // value is not positive.
            vData.addElement(new Double(cvProdCond));
            if (cvProdCond > 0)
                vData.addElement(new Double(log10(cvProdCond)));
            else
                vData.addElement(new Double(0));
            // This element equals rc1, recomputed from the same two terms.
            vData.addElement(new Double(cvProdCond+getDoubleValue("F01601")));
            if (rc1 > 0)
                vData.addElement(new Double(log10(rc1)));
            else
                vData.addElement(new Double(0));
            vData.addElement(new Double(rc2));
            if (rc2 > 0)
                vData.addElement(new Double(log10(rc2)));
            else
                vData.addElement(new Double(0));
            vData.addElement(new Double(rc3));
            if (rc3 > 0)
                vData.addElement(new Double(log10(rc3)));
            else
                vData.addElement(new Double(0));

            vData.addElement(new Double(getDoubleValue("F01601")));
            setValueInGericoModel("SpeseAcqSer", getDoubleValue("F01601"));
            addRegr(getModel("SpeseAcqSer"));

            setValueInGericoModel("CostoProdSer", getDoubleValue("F01501"));
            addRegr(getModel("CostoProdSer"));
            vData.addElement(new Double(abbattimentoF12));
            vData.addElement(new Double(getDoubleValue("F02901")));
            setValueInGericoModel("Beni", getDoubleValue("F02901"));
            addRegr(getModel("Beni"));
            vData.addElement(new Double(getSociNew(3)));
            vData.addElement(new Double(getColNew(3)));
            vData.addElement(new Double(getSociFam(3)));
            // The square root is taken only for a positive F02901, and 0 is stored otherwise.
            if (getDoubleValue("F02901") > 0)
                vData.addElement(new Double(Math.sqrt(getDoubleValue("F02901"))));
            else
                vData.addElement(new Double(0));
            vData.addElement(new Double(getDoubleValue("D04701")));
            vData.addElement(new Double(getDoubleValue("E00101")));
            vData.addElement(new Double(v2));
            // These three elements weight v2 by territorial values v[1], v[4] and their sum, over
            // the number of compiled local units. For example, v2 = 10, v[1] = 2, v[4] = 1 and 4
            // units give 5, 2.5 and 7.5. All three are 0 when no units are compiled.
            if (sommaUnitaLocali > 0)
                vData.addElement(new Double(v2*v[1]/sommaUnitaLocali));
            else
                vData.addElement(new Double(0));
            if (sommaUnitaLocali > 0)
                vData.addElement(new Double(v2*v[4]/sommaUnitaLocali));
            else
                vData.addElement(new Double(0));
            if (sommaUnitaLocali > 0)
                vData.addElement(new Double(v2*(v[1]+v[4])/sommaUnitaLocali));
            else
                vData.addElement(new Double(0));
        }catch(Exception ex){
            MetodiUtili.logEccezioni(ex);
        }
        return vData;
    }
}
