/*
 * Computes the AD components and the positional regression vector for a position whose data spans
 * several local-unit forms. getAD appends eighteen values, taken from whole-position fields and
 * from per-unit sums returned by getSommaUnitaLocali. getRegressione first gathers values from the
 * helpers below, which loop over posizione.getNumeroQuadriMultipli() forms using getValue(i,
 * field): a weighted correction factor and three period-weighted sums. It then stores selected
 * values in named models through setValueInGericoModel and addRegr(getModel(name)), and appends
 * fourteen elements in a fixed order. Exceptions are logged, and the vector built so far is
 * returned.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

public class CalcoloTG58U extends Calcolo{

    public CalcoloTG58U(Posizione posizione) {
        super(posizione);
    }

    /**
     * Returns nine group descriptions in a fixed order, as a new array on every call.
     */
    public String[] getDescrizioniGruppiOmogenei(){
        String[] descrizioniGruppiOmogenei={
         "Villaggi turistici",
         "Villaggi turistici con servizio di pensione completa o di mezza pensione",
         "Camping village",
         "Campeggi con prevalente utenza a forfait",
         "Campeggi di medie dimensioni",
         "Campeggi con servizi accessori a gestione diretta",
         "Campeggi di transito",
         "Campeggi di grandi dimensioni",
         "Campeggi di piccole dimensioni"
        };
        return descrizioniGruppiOmogenei;
    }

    // Esegue il calcolo delle componenti ADEA in funzione
    // delle informazioni contenute nelle dichiarazioni
    // Viene restituito il vettore delle componenti ADEA
    public Vector getAD(){
        Vector vAD = new Vector();
        try{
          // The first element sums A00101–A00401. Each paired field such as B02401/B02402 is added
          // into a single element, which gives eighteen elements in total.
          vAD.addElement(new Double(
          getDoubleValue("A00101")+
          getDoubleValue("A00201")+
          getDoubleValue("A00301")+
          getDoubleValue("A00401")));
          vAD.addElement(new Double(getSommaUnitaLocali("B01301")));
          vAD.addElement(new Double(getSommaUnitaLocali("B01401")));
          vAD.addElement(new Double(getSommaUnitaLocali("B01901")+
          getSommaUnitaLocali("B02001")));
          vAD.addElement(new Double(getSommaUnitaLocali("B02401")+
          getSommaUnitaLocali("B02402")+
          getSommaUnitaLocali("B02501")+
          getSommaUnitaLocali("B02502")+
          getSommaUnitaLocali("B02601")+
          getSommaUnitaLocali("B02602")));
          vAD.addElement(new Double(getSommaUnitaLocali("B02701")));
          vAD.addElement(new Double(getSommaUnitaLocali("B02801")));
          vAD.addElement(new Double(getSommaUnitaLocali("B02901")));
          vAD.addElement(new Double(getDoubleValue("D00101")));
          vAD.addElement(new Double(getDoubleValue("D00201")));
          vAD.addElement(new Double(getDoubleValue("D00301")));
          vAD.addElement(new Double(getDoubleValue("D00401")));
          vAD.addElement(new Double(getDoubleValue("D00601")));
          vAD.addElement(new Double(getDoubleValue("D00701")));
          vAD.addElement(new Double(getDoubleValue("D00801")));
          vAD.addElement(new Double(getDoubleValue("D01201")));
          vAD.addElement(new Double(getDoubleValue("D01301")));
          vAD.addElement(new Double(getDoubleValue("D01601")));
        }catch(Exception ex){
            MetodiUtili.logEccezioni(ex);
        }

        return vAD;
    }

    public Vector getRegressione(){
        Vector vReg = new Vector();
        try{
            // The helper values are all computed before any model is updated or any element is
            // appended, so an exception in one of them leaves vReg empty.
            double fattoreCorrezione = getFattoreCorrezione();
            double regr6 = getSommaUnitaLocaliRegressione06();
            double regr10 = getSommaUnitaLocaliRegressione10();
            double regr11 = getSommaUnitaLocaliRegressione11();
            double cvProdCond = getCvProdCond();
            setValueInGericoModel("CvProd", cvProdCond);
            addRegr(getModel("CvProd"));
            double unitaLocaliCompilate = getSommaUnitaLocali("B00401");
            double abbattimentoF12 = calcolaAbbattimentoF12();

            setValueInGericoModel("SpeseLavDip", abbattimentoF12);
            addRegr(getModel("SpeseLavDip"));
            setValueInGericoModel("Beni", getDoubleValue("F02901"));
            addRegr(getModel("Beni"));

            // vReg is read by position. The log10 term is 0 when cvProdCond is not positive.
            vReg.addElement(new Double(cvProdCond));
            if (cvProdCond > 0)
                vReg.addElement(new Double(log10(cvProdCond)));
            else
                vReg.addElement(new Double(0));
            // A negative cvProdCond is not allowed to reduce F01601. At zero both branches give
            // the same value.
            if(cvProdCond<0){
                vReg.addElement(new Double(getDoubleValue("F01601")));
            }else{
                vReg.addElement(new Double(cvProdCond+getDoubleValue("F01601")));
            }
            vReg.addElement(new Double(getDoubleValue("F01601")));
            setValueInGericoModel("SpeseAcqSer", getDoubleValue("F01601"));
            addRegr(getModel("SpeseAcqSer"));
            vReg.addElement(new Double(abbattimentoF12));
            vReg.addElement(new Double(regr6));
            vReg.addElement(new Double(Math.max(0,getSociFam(3))));
            vReg.addElement(new Double(unitaLocaliCompilate));
            // The ninth element repeats element 5 (regr6) when controlloCampo accepts B01101 with
            // 1.0 or 2.0. Otherwise it is 0, so the vector keeps the same length in both cases.
            if (controlloCampo("B01101",1.0) || controlloCampo("B01101",2.0))
            vReg.addElement(new Double(((Double) vReg.elementAt(5)).doubleValue()));
            else
            vReg.addElement(new Double(0));
            vReg.addElement(new Double(regr10));           // Campeggi (camping aperti)
            vReg.addElement(new Double(regr11));           // Posti camper (aperti)
            // D01301 is applied as a percentage of the compiled units. For example, 1000 units and
            // 30 give 300.
            vReg.addElement(new Double(unitaLocaliCompilate*getDoubleValue("D01301")/100));
            // Fattore di correzione
            vReg.addElement(new Double(unitaLocaliCompilate*fattoreCorrezione));
            // The last element caps the compiled units at 6000.
            vReg.addElement(new Double(Math.min(unitaLocaliCompilate,6000)));

        }catch(Exception ex){
            MetodiUtili.logEccezioni(ex);
        }
        return vReg;
    }

/**
 * Adds 1e-6 before rounding to two decimals, so a value stored just below a .xx5 boundary still
 * rounds up. For example, 2.345, held as 2.34499…, becomes 234.5001 × … and then 2.35.
 */
private double round2(double value) {
     return Math.round((value+0.000001d)*100D)/100D;
}

  /**
   * This takes two passes over the forms. The first pass totals B00401 over the units that have
   * B00401 > 0 and at least one positive group among the eleven four-field groups B030xx–B040xx.
   * The second pass applies the same test, so every unit it weights is included in that total. The
   * factor falls back to 1 when nothing contributes.
   */
  private double getFattoreCorrezione(){
    double unitaLocali = 0;
    double m1 = 0,m2 = 0,m3 = 0,m4 = 0,m5 = 0,m6 = 0,m7 = 0,m8 = 0,m9 = 0;
    double fattore = 0;

    int i = 0;

    int count = posizione.getNumeroQuadriMultipli();
    for (i = 0; i < count; i++){
        if (getValue(i,"B00401") > 0)
            if ((getValue(i,"B03001")+getValue(i,"B03002")+getValue(i,"B03003")+getValue(i,"B03004") > 0)
            || (getValue(i,"B03101")+getValue(i,"B03102")+getValue(i,"B03103")+getValue(i,"B03104") > 0)
            || (getValue(i,"B03201")+getValue(i,"B03202")+getValue(i,"B03203")+getValue(i,"B03204") > 0)
            || (getValue(i,"B03301")+getValue(i,"B03302")+getValue(i,"B03303")+getValue(i,"B03304") > 0)
            || (getValue(i,"B03401")+getValue(i,"B03402")+getValue(i,"B03403")+getValue(i,"B03404") > 0)
            || (getValue(i,"B03501")+getValue(i,"B03502")+getValue(i,"B03503")+getValue(i,"B03504") > 0)
            || (getValue(i,"B03601")+getValue(i,"B03602")+getValue(i,"B03603")+getValue(i,"B03604") > 0)
            || (getValue(i,"B03701")+getValue(i,"B03702")+getValue(i,"B03703")+getValue(i,"B03704") > 0)
            || (getValue(i,"B03801")+getValue(i,"B03802")+getValue(i,"B03803")+getValue(i,"B03804") > 0)
            || (getValue(i,"B03901")+getValue(i,"B03902")+getValue(i,"B03903")+getValue(i,"B03904") > 0)
            || (getValue(i,"B04001")+getValue(i,"B04002")+getValue(i,"B04003")+getValue(i,"B04004") > 0)
            )
            unitaLocali += getValue(i,"B00401");
    }

    for (i = 0; i < count; i++){
        if (getValue(i,"B00401") > 0)
            if ((getValue(i,"B03001")+getValue(i,"B03002")+getValue(i,"B03003")+getValue(i,"B03004") > 0)
            || (getValue(i,"B03101")+getValue(i,"B03102")+getValue(i,"B03103")+getValue(i,"B03104") > 0)
            || (getValue(i,"B03201")+getValue(i,"B03202")+getValue(i,"B03203")+getValue(i,"B03204") > 0)
            || (getValue(i,"B03301")+getValue(i,"B03302")+getValue(i,"B03303")+getValue(i,"B03304") > 0)
            || (getValue(i,"B03401")+getValue(i,"B03402")+getValue(i,"B03403")+getValue(i,"B03404") > 0)
            || (getValue(i,"B03501")+getValue(i,"B03502")+getValue(i,"B03503")+getValue(i,"B03504") > 0)
            || (getValue(i,"B03601")+getValue(i,"B03602")+getValue(i,"B03603")+getValue(i,"B03604") > 0)
            || (getValue(i,"B03701")+getValue(i,"B03702")+getValue(i,"B03703")+getValue(i,"B03704") > 0)
            || (getValue(i,"B03801")+getValue(i,"B03802")+getValue(i,"B03803")+getValue(i,"B03804") > 0)
            || (getValue(i,"B03901")+getValue(i,"B03902")+getValue(i,"B03903")+getValue(i,"B03904") > 0)
            || (getValue(i,"B04001")+getValue(i,"B04002")+getValue(i,"B04003")+getValue(i,"B04004") > 0)
            ) {
                // Each m value halves the sum of the two whole fields and the two fields divided
                // by 100, then rounds the result to two decimals.
                m1 = round2((getValue(i,"B03001")+getValue(i,"B03002")/100+getValue(i,"B03003")+getValue(i,"B03004")/100)/2);
                m2 = round2((getValue(i,"B03101")+getValue(i,"B03102")/100+getValue(i,"B03103")+getValue(i,"B03104")/100)/2);
                m3 = round2((getValue(i,"B03201")+getValue(i,"B03202")/100+getValue(i,"B03203")+getValue(i,"B03204")/100)/2);
                m4 = round2((getValue(i,"B03301")+getValue(i,"B03302")/100+getValue(i,"B03303")+getValue(i,"B03304")/100)/2);
                m5 = round2((getValue(i,"B03401")+getValue(i,"B03402")/100+getValue(i,"B03403")+getValue(i,"B03404")/100)/2);
                m6 = round2((getValue(i,"B03501")+getValue(i,"B03502")/100+getValue(i,"B03503")+getValue(i,"B03504")/100)/2);
                m7 = round2((getValue(i,"B03601")+getValue(i,"B03602")/100+getValue(i,"B03603")+getValue(i,"B03604")/100)/2);
                m8 = round2((getValue(i,"B03701")+getValue(i,"B03702")/100+getValue(i,"B03703")+getValue(i,"B03704")/100)/2);
                m9 = round2((getValue(i,"B03801")+getValue(i,"B03802")/100+getValue(i,"B03803")+getValue(i,"B03804")/100)/2);
                double m10 = round2((getValue(i,"B03901")+getValue(i,"B03902")/100+getValue(i,"B03903")+getValue(i,"B03904")/100)/2);
                double m11 = round2((getValue(i,"B04001")+getValue(i,"B04002")/100+getValue(i,"B04003")+getValue(i,"B04004")/100)/2);
                // n counts the positive m values. Each ratio is capped at 1 and then averaged over
                // n, and the unit's score is weighted by its B00401 share of the first-pass total.
                // For example, units with 100 and 300 units that score 0.5 and 1 give 0.5·0.25 +
                // 1·0.75 = 0.875. A single unit whose only positive value is m1 = 17.5 scores
                // min(1, 0.5) = 0.5.
                int n = 0;
                if(m1>0)
                    n++;
                if(m2>0)
                    n++;
                if(m3>0)
                    n++;
                if(m4>0)
                    n++;
                if(m5>0)
                    n++;
                if(m6>0)
                    n++;
                if(m7>0)
                    n++;
                if(m8>0)
                    n++;
                if(m9>0)
                    n++;
                if(m10>0)
                    n++;
                if(m11>0)
                    n++;

                fattore += (min(1d,m1/35)+min(1d,m2/27)+min(1d,m3/31)+min(1d,m4/30)+min(1d,m5/92)+min(1d,m6/111)+min(1d,m7/400)+min(1d,m8/594)+min(1d,m9/1440)+min(1d,m10/1534)+min(1d,m11/2980))/n*getValue(i,"B00401")/unitaLocali;
            }
    }

    // A factor of 0 means no unit passed the test, so 1 is returned and the product in
    // getRegressione leaves the unit count unchanged.
    if(fattore==0)
      fattore=1;
    return fattore;
  }

/**
 * For each form, the days are B00901 capped at 365, minus B01001. The largest result across forms,
 * never below the starting 0, scales F02901 by max/365. For example, 400 and 65 give 300 days, and
 * F02901 = 730 then yields 600.
 */
protected double getSommaUnitaLocaliRegressione06(){
    double tempMax=0;
    double tempVal=0;
    double result = 0;
    int i=0;
    int count = posizione.getNumeroQuadriMultipli();
    try{
        for(i=0;i<count;i++){

            if(getValue(i,"B00901")>365){
                tempVal=365;
            }else{
                tempVal=getValue(i,"B00901");
            }

            tempVal = tempVal-getValue(i,"B01001");

            if(tempMax<tempVal)
                tempMax=tempVal;
        }
        result = getDoubleValue("F02901")*tempMax/365;
    }catch(Exception ex){
        MetodiUtili.logEccezioni(ex);
    }
    return result;
}

/**
* Restituisce la somma di B01901 e B02001 delle Unita Locali, ponderata per (B00901-B01001)/365
*/
protected double getSommaUnitaLocaliRegressione10(){
    // Unlike the 06 helper, B00901 is not capped at 365 here, and every form adds its own share
    // instead of taking a maximum. For example, 100 places over 182.5 net days add 50.
    double uml = 0;
    int i=0;
    int count = posizione.getNumeroQuadriMultipli();
    try{
        for(i=0;i<count;i++){
            uml +=  (getValue(i,"B01901")+getValue(i,"B02001"))*(getValue(i,"B00901")-getValue(i,"B01001"))/365;
        }
    }catch(Exception ex){
        MetodiUtili.logEccezioni(ex);
    }
    return uml;
}
/**
    * Restituisce la somma dei posti camper delle Unita Locali, ponderata per (B00901-B01001)/365
    */
   protected double getSommaUnitaLocaliRegressione11(){
       double uml = 0;
       int i=0;
       int count = posizione.getNumeroQuadriMultipli();
       try{
           for(i=0;i<count;i++){
               // This sums six fields per form with the same (B00901 − B01001)/365 weighting as
               // the 10 helper. It also has no cap, and a negative day difference lowers the
               // total.
               uml +=  (getValue(i,"B02401")+getValue(i,"B02402")+
                        getValue(i,"B02501")+getValue(i,"B02502")+
                        getValue(i,"B02601")+getValue(i,"B02602"))  *(getValue(i,"B00901")-getValue(i,"B01001"))/365;
           }
       }catch(Exception ex){
           MetodiUtili.logEccezioni(ex);
       }
       return uml;
   }
}
