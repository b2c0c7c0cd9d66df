/*
 * Computes the inputs for one Calcolo subclass built on a Posizione: a fixed table of group
 * descriptions, a vector of declared values for getAD, and a vector of regression terms for
 * getRegressione. Both vector methods read fields by code through the inherited getDoubleValue and
 * getSommaUnitaLocali, append Double elements in a fixed order and return the vector. No element
 * carries a name, so its index is the only key inside the vector. getRegressione also sets
 * inherited state (terrCoerenza, the territorial weighting, a model value and a regression entry)
 * before building its vector. Any exception is logged and the partly filled vector is returned.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Vector;

import modelSession.Posizione;

/**
 * Classe per il calcolo del TK relativo agli studi professionali.
 */

public class CalcoloTK06U extends Calcolo {

    /**
     * Passes the position to the Calcolo constructor; nothing else is set here.
     */
    public CalcoloTK06U(Posizione pos) {
        super(pos);
    }

    /**
     * Returns a new array of 18 descriptions on every call. Entries joined with + across two
     * source lines are single strings, so the count is 18, not 21.
     */
    public String[] getDescrizioniGruppiOmogenei() {

        return new String[] {
            "Studi che forniscono servizi contabili e consulenza fiscale e societaria, con remunerazione a forfait, ad imprese in contabilita' semplificata o ordinaria",
            "Studi che offrono una gamma di servizi ampia",
            "Studi individuali specializzati in collegi sindacali",
            "Studi individuali specializzati in consulenza contabile, bilancio e dichiarazioni fiscali, con remunerazione a forfait",
            "Studi che forniscono, con remunerazione a forfait, servizi contabili, redazione di bilanci e dichiarazioni fiscali ad imprese in contabilita' ordinaria",
            "Studi che forniscono servizi contabili e consulenza fiscale e societaria, con remunerazione a forfait, ad imprese in contabilita' semplificata",
            "Studi che forniscono servizi contabili e consulenza fiscale e societaria, con remunerazione a forfait, ad imprese in contabilita' ordinaria",
            "Studi che forniscono servizi di assistenza e consulenza in materia del lavoro, con remunerazione a forfait",
            "Studi individuali che forniscono servizi di consulenza aziendale, organizzativa e finanziaria",
            "Studi che forniscono servizi contabili e dichiarazioni fiscali, con remunerazione a forfait, ad imprese in contabilita' semplificata",
            "Studi individuali che forniscono servizi di consulenza contabile, fiscale e societaria e contenzioso tributario",
            "Studi individuali di medie dimensioni specializzati in consulenza contabile, bilancio e dichiarazioni fiscali, con remunerazione a forfait",
            "Studi plurispecializzati di grandi dimensioni",
             "Studi di medie dimensioni che forniscono, con remunerazione a forfait, servizi contabili e fiscali"+
             " alle imprese in contabilita' ordinaria o semplificata",
             "Studi che forniscono, con remunerazione a forfait, servizi contabili e consulenza fiscale, societaria e del lavoro"+
             " alle imprese in contabilita' ordinaria o semplificata",
             "Studi individuali che forniscono servizi contabili e dichiarazioni fiscali",
             "Studi di medie dimensioni che forniscono, con remunerazione a forfait, servizi contabili e consulenza fiscale e societaria"+
             " ad imprese in contabilita' ordinaria o semplificata",
             "Studi di medie dimensioni che forniscono servizi contabili e dichiarazioni fiscali"
        };
    }

    /**
     * Builds a vector of declared values followed by a class code for six percentage fields. For
     * non-negative input it holds 26 Doubles: 20 values read or combined from fields, then six
     * codes in the order D02202, D02302, D02602, D02702, D02802, D02902.
     */
    public Vector getAD() {
        Vector in = new Vector();
        try {

            // Locals for the six classified fields; each zero is overwritten below before the band
            // tests read it.
            double D02202  = 0;
            double D02302  = 0;
            double D02602  = 0;
            double D02702  = 0;
            double D02802 = 0;
            double D02902 = 0;

            // Element 0 sums A00101 and A00201; element 1 is A00502 alone.
            in.addElement( new Double(getDoubleValue("A00101")+getDoubleValue("A00201")) );
            in.addElement( new Double(getDoubleValue("A00502")) );
            // Element 2 is G00401 minus the B00301 and B00401 local-unit totals, floored at 0;
            // e.g. 9000 - 4000 - 6000 gives 0 instead of -1000.
            in.addElement( new Double(Math.max(getDoubleValue("G00401") - getSommaUnitaLocali("B00301")
                    - getSommaUnitaLocali("B00401"), 0)) );
            in.addElement( new Double(getDoubleValue("G00301")) );
            in.addElement( new Double(getSommaUnitaLocali("B00501")) );
            // Element 5 adds six D..02 fields. D00602 is left out of the sum and kept as its own
            // element 6 on the next line.
            in.addElement( new Double(getDoubleValue("D00102")+getDoubleValue("D00202")+getDoubleValue("D00302")
                    +getDoubleValue("D00402")+getDoubleValue("D00502")+getDoubleValue("D00702")) );
            in.addElement( new Double(getDoubleValue("D00602")) );
            in.addElement( new Double(getDoubleValue("D00802")) );
            in.addElement( new Double(getDoubleValue("D00902")) );
            in.addElement( new Double(getDoubleValue("D01002")) );
            in.addElement( new Double(getDoubleValue("D01102")) );
            in.addElement( new Double(getDoubleValue("D01302")) );
            // Elements 12 to 19 are eight raw D..02 values; six of them are classified again
            // below, so those six fields appear twice, once as read and once as a class code.
            in.addElement( new Double(getDoubleValue("D02202")) );
            in.addElement( new Double(getDoubleValue("D02302")) );
            in.addElement( new Double(getDoubleValue("D02402")) );
            in.addElement( new Double(getDoubleValue("D02502")) );
            in.addElement( new Double(getDoubleValue("D02602")) );
            in.addElement( new Double(getDoubleValue("D02702")) );
            in.addElement( new Double(getDoubleValue("D02802")) );
            in.addElement( new Double(getDoubleValue("D02902")) );

            // The six fields are read again into locals for the band tests.
            D02202  = getDoubleValue("D02202");
            D02302  = getDoubleValue("D02302");

            D02602  = getDoubleValue("D02602");
            D02702  = getDoubleValue("D02702");
            D02802 = getDoubleValue("D02802");
            D02902 = getDoubleValue("D02902");

            // classe della percentuale: 0 nulla, 1 fino a 25, 2 fino a 50, 3 fino a 75, 4 oltre
            if ( D02202 == 0) {
                in.addElement( new Double(0) );
            } else if ( D02202 > 0 && D02202 <= 25) {
                // Example: 30 fails the first two tests and matches 25 < x <= 50, appending 2.
                // Exactly 25 gives 1 and exactly 75 gives 3.
                in.addElement( new Double(1) );
            } else if ( D02202 > 25 && D02202 <= 50) {
                in.addElement( new Double(2) );
            } else if ( D02202 > 50 && D02202 <= 75) {
                in.addElement( new Double(3) );
            } else if ( D02202 > 75 ) {
                // A negative value matches none of the branches, so nothing is appended for that
                // field.
                in.addElement( new Double(4) );
                }

            // Same banding for D02302, appended right after the D02202 code.
            if ( D02302 == 0) {
                in.addElement( new Double(0) );
            } else if ( D02302 > 0 && D02302 <= 25) {
                in.addElement( new Double(1) );
            } else if ( D02302 > 25 && D02302 <= 50) {
                in.addElement( new Double(2) );
            } else if ( D02302 > 50 && D02302 <= 75) {
                in.addElement( new Double(3) );
            } else if ( D02302 > 75 ) {
                in.addElement( new Double(4) );
                }

            // Same banding for D02602.
            if ( D02602 == 0) {
                in.addElement( new Double(0) );
            } else if ( D02602 > 0 && D02602 <= 25) {
                in.addElement( new Double(1) );
            } else if ( D02602 > 25 && D02602 <= 50) {
                in.addElement( new Double(2) );
            } else if ( D02602 > 50 && D02602 <= 75) {
                in.addElement( new Double(3) );
            } else if ( D02602 > 75 ) {
                in.addElement( new Double(4) );
                }

            // Same banding for D02702.
            if ( D02702 == 0) {
                in.addElement( new Double(0) );
            } else if ( D02702 > 0 && D02702 <= 25) {
                in.addElement( new Double(1) );
            } else if ( D02702 > 25 && D02702 <= 50) {
                in.addElement( new Double(2) );
            } else if ( D02702 > 50 && D02702 <= 75) {
                in.addElement( new Double(3) );
            } else if ( D02702 > 75 ) {
                in.addElement( new Double(4) );
                }

            // Same banding for D02802.
            if ( D02802 == 0) {
                in.addElement( new Double(0) );
            } else if ( D02802 > 0 && D02802 <= 25) {
                in.addElement( new Double(1) );
            } else if ( D02802 > 25 && D02802 <= 50) {
                in.addElement( new Double(2) );
            } else if ( D02802 > 50 && D02802 <= 75) {
                in.addElement( new Double(3) );
            } else if ( D02802 > 75 ) {
                in.addElement( new Double(4) );
                }

            // Same banding for D02902, the last element of the vector.
            if ( D02902 == 0) {
                in.addElement( new Double(0) );
            } else if ( D02902 > 0 && D02902 <= 25) {
                in.addElement( new Double(1) );
            } else if ( D02902 > 25 && D02902 <= 50) {
                in.addElement( new Double(2) );
            } else if ( D02902 > 50 && D02902 <= 75) {
                in.addElement( new Double(3) );
            } else if ( D02902 > 75 ) {
                in.addElement( new Double(4) );
                }

        } catch (Exception e) {
            // Any exception from a field read is logged, and the method still returns whatever was
            // appended before it.
            MetodiUtili.logEccezioni(e);
        }
        return in;

    }

    /**
     * Builds the regression vector and, as side effects, sets terrCoerenza, the territorial
     * weighting, and the SpeseLavDip model value with its regression entry. Elements 0 to 6 are
     * expense totals and an index. Element 7 is element 6 scaled by cluster values. Elements 8 to
     * 12 each equal element 6 or 0. The rest are one bounded term per D activity field, from D001
     * to D019 and then from D021 to D029.
     */
    public Vector getRegressione() {
        Vector in = new Vector();
        try {
         // indice and indicefam start at 1, but both are reassigned before any read.
         double G00401 = 0;
         double G00301 = 0;
         double G00701 = 0;
         double B00401 = 0;
         double B00301 = 0;
         double X00101 = 0;
         double uni = 0;
         double speseLavDip = 0;
         double rapporto_ricavi_d = 0;
         double rapporto_ricavi_a = 0;
         double indicefam = 1;
         double indice = 1;
         double speseFitDip = 0;
         double dur = 0;

         // B00301 and B00401 are totals across local units; the G fields and X00101 are single
         // values.
         G00401 = getDoubleValue("G00401");
         G00301 = getDoubleValue("G00301");
         G00701 = getDoubleValue("G00701");
         B00401 = getSommaUnitaLocali("B00401");
         B00301 = getSommaUnitaLocali("B00301");
         X00101 = getDoubleValue("X00101");

         // The getCluster result is stored only in the inherited terrCoerenza field; the vector
         // does not use it.
         double cluster = getCluster ("sgprovtr.txt", new String[]{"B00101"} , true, true, 2, 5);
         terrCoerenza = cluster;      
         
         // clustert is passed to impostaTerrPonderata and is also read at indices 1 and 4 for
         // element 7, so it must have at least five entries.
         double[] clustert = getClustersTerritoriali ("gentr.txt", new String[]{"B00101"} , true, false);
         impostaTerrPonderata(clustert);

         //+ GEM
         uni = getUnitaLocaliCompilate (new String[]{"B00101"}); 

         // Each ratio is D05501 (or D05601) per unit of A00501, capped at 50 (or 48) and divided
         // by that cap, so it is at most 1. When A00501 is 0 the ratio is 0, and no division by
         // zero happens. Example: D05501 = 100 and A00501 = 4 give 25, then 25/50 = 0.5.
         rapporto_ricavi_a = getDoubleValue("A00501")==0?
                             0:Math.min(50, getDoubleValue("D05501")/getDoubleValue("A00501"))/50;
         rapporto_ricavi_d = getDoubleValue("A00501")==0?
                             0:Math.min(48, getDoubleValue("D05601")/getDoubleValue("A00501"))/48;
         // indice caps the amounts themselves, not per-unit ratios: D05501 = 25 and D05601 = 60
         // give 25/50 * 48/48 = 0.5.
         indice   = Math.min(50, getDoubleValue("D05501"))/50*
                    (Math.min(48, getDoubleValue("D05601"))/48);
         indicefam = rapporto_ricavi_d * rapporto_ricavi_a;

         // G00401 less X00101 less 30% of (B00301 + B00401 - X00101), floored at 0. Example: 10000
         // - 2000 - 0.3*(5000 - 2000) = 7100.
         speseLavDip   = Math.max((G00401 - X00101 - 0.3*(B00301 + B00401 - X00101)) - 0,0);

         // anni di attivita'
         dur = isCodFisc() ? Math.max(2005 - getDoubleValue("AnnoInizioAtt") - getDoubleValue("AnnoInter"), 0) : 0;

         // G00201 is saved in the model under the name SpeseLavDip and registered through addRegr.
         // This model value differs from the local speseLavDip computed above, which enters the
         // vector separately as element 1.
         speseFitDip = getDoubleValue("G00201");
         setValueInGericoModel("SpeseLavDip",speseFitDip);
         addRegr(getModel("SpeseLavDip"));

         // punteggioProf and pop are used only as flags: elements 12 and 10 are filled only when
         // each equals exactly 1.
         double punteggioProf =  getDoubleValue("AttProfImpr");

         double pop = LeggiPopTk ("poptk.txt", "TK06U");

         // Element 0 is G00201 plus G00301; element 1 is the local speseLavDip.
         in.addElement( new Double(speseFitDip + G00301) );
         in.addElement( new Double(speseLavDip) );
         // Elements 2 and 3 are G00501 and G00601, and element 4 is their sum.
         in.addElement( new Double(getDoubleValue("G00501")) );
         in.addElement( new Double(getDoubleValue("G00601")) );
         in.addElement( new Double(getDoubleValue("G00501")+getDoubleValue("G00601")) );

         // Element 5 totals G00201, G00301, speseLavDip, G00501 and G00601, which equals elements
         // 0, 1 and 4 added together.
         in.addElement( new Double(getDoubleValue("G00201")+getDoubleValue("G00301")+speseLavDip+getDoubleValue("G00501")+getDoubleValue("G00601")) );
         // Element 6 depends on isCodFisc. If true it is indice*2400, e.g. 0.5 gives 1200. If
         // false it is indicefam*2400*A00501, so ratios 0.5 and 0.5 with A00501 = 4 give
         // 0.25*2400*4 = 2400. Every later indicator term copies or scales this element through
         // elementAt(6), so it must stay at index 6.
         if ( isCodFisc() )
            in.addElement( new Double( indice * 50 * 48  ) ); // INDICE
         else
            in.addElement( new Double( indicefam * 50 * 48  * getDoubleValue("A00501")) ); // INDICE
          // Element 7: when uni is above 0, it is element 6 times (clustert[1] + clustert[4]) /
          // uni, e.g. 1200 * (0.5 + 0.25) / 2 = 450. When uni is 0, it is element 6 unscaled if
          // either entry is positive. Otherwise it is 0.
          if (uni>0)
                in.addElement( new Double( ((Double) in.elementAt(6)).doubleValue()* (clustert[1] + clustert[4] ) / uni ) ); // GEM-02
          else if (uni==0 && (clustert[1]>0 || clustert[4]>0)  )
            in.addElement( new Double( ((Double) in.elementAt(6)).doubleValue()) ); // GEM-02
          else
            in.addElement( new Double(0) );

          // dur is the constant minus AnnoInizioAtt and AnnoInter, floored at 0, and it is 0 when
          // isCodFisc is false. Elements 8 and 9 overlap: dur = 1 fills both with element 6, any
          // other dur above 0 and up to 7 fills only element 9, and anything else leaves both at
          // 0.
          if ( isCodFisc() && dur == 1 )
              in.addElement( new Double(((Double) in.elementAt(6)).doubleValue() )); // Durata pari a 1
         else in.addElement( new Double(0) );
         if ( isCodFisc() && dur > 0 && dur <= 7 )
              in.addElement( new Double(((Double) in.elementAt(6)).doubleValue() )); // Durata da 1 a 7
         else in.addElement( new Double(0) );
          // Element 10 copies element 6 only when pop is exactly 1.
          if (pop==1)
                in.addElement( new Double(((Double) in.elementAt(6)).doubleValue()) ); // POPOLAZIONE
          else  in.addElement( new Double(0) );
          // Element 11 copies element 6 only when the LavDipPieno field equals 1.
          if ( getDoubleValue("LavDipPieno") == 1 )
               in.addElement( new Double(((Double) in.elementAt(6)).doubleValue()) ); //LAV DIP PIENO
          else in.addElement( new Double(0) );

          // Element 12 copies element 6 only when punteggioProf equals 1.
          if (punteggioProf==1)
                in.addElement( new Double(((Double) in.elementAt(6)).doubleValue()) );
          else in.addElement( new Double(0) );

          // Each field pair from here on adds one term. G00701 times the ..02 percentage /100 is
          // divided by the ..01 count, raised to a floor, divided by a cap, limited to 1 and
          // multiplied back by the ..01 count. Example for D001: G00701 = 100000, D00102 = 20 and
          // D00101 = 10 give 2000 per unit; 2000/8200 = 0.244, and times 10 this is 2.44. A zero
          // percentage appends 0, and a negative one appends nothing.
          if ( getDoubleValue("D00102") == 0)
                  in.addElement( new Double(0) );
          else if ( getDoubleValue("D00102")  > 0 ) {
              // The floor keeps the ratio at no less than floor/cap: at 300 per unit the floor 635
              // applies, giving 635/8200 = 0.077 times D00101.
              in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00102")/100/getDoubleValue("D00101"),635)/8200,1)*
                    getDoubleValue("D00101")));
            }

           // D002 uses floor 275 and cap 2200, so the term lies between 0.125 and 1 times D00201.
           if ( getDoubleValue("D00202") == 0)
                   in.addElement( new Double(0) );
           else if ( getDoubleValue("D00202")  > 0 ) {
               in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00202")/100/getDoubleValue("D00201"),275)/2200,1)*
                    getDoubleValue("D00201")));
           }

            // D003 uses floor 45 and cap 550, a minimum ratio of about 0.082.
            if ( getDoubleValue("D00302") == 0)
                    in.addElement( new Double(0) );
            else if ( getDoubleValue("D00302")  > 0 ) {
              in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00302")/100/getDoubleValue("D00301"),45)/550,1)*
                    getDoubleValue("D00301")));
            }
            // D004 uses floor 145 and cap 1400, a minimum ratio of about 0.104.
            if ( getDoubleValue("D00402") == 0)
                    in.addElement( new Double(0) );
           else if ( getDoubleValue("D00402")  > 0 ) {
              in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00402")/100/getDoubleValue("D00401"),145)/1400,1)*
                    getDoubleValue("D00401")));
            }
            // D005 uses floor 165 and cap 1950, a minimum ratio of about 0.085.
            if ( getDoubleValue("D00502") == 0)
                    in.addElement( new Double(0) );
           else if ( getDoubleValue("D00502")  > 0 ) {
            in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00502")/100/getDoubleValue("D00501"),165)/1950,1)*
                    getDoubleValue("D00501")));
            }
             // D006 uses floor 40 and cap 660, a minimum ratio of about 0.061.
             if ( getDoubleValue("D00602") == 0)
                     in.addElement( new Double(0) );
            else if ( getDoubleValue("D00602")  > 0 ) {
            in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00602")/100/getDoubleValue("D00601"),40)/660,1)*
                    getDoubleValue("D00601")));
            }
              // D007 uses floor 30 and cap 550, a minimum ratio of about 0.055.
              if ( getDoubleValue("D00702") == 0)
                      in.addElement( new Double(0) );
             else if ( getDoubleValue("D00702")  > 0 ) {
             in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00702")/100/getDoubleValue("D00701"),30)/550,1)*
                    getDoubleValue("D00701")));
             }
               // D008 uses floor 230 and cap 6900, a minimum ratio of about 0.033.
               if ( getDoubleValue("D00802") == 0)
                       in.addElement( new Double(0) );
              else if ( getDoubleValue("D00802")  > 0 ) {
              in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00802")/100/getDoubleValue("D00801"),230)/6900,1)*
                    getDoubleValue("D00801")));
              }
                // D009 uses floor 290 and cap 18000, a minimum ratio of about 0.016.
                if ( getDoubleValue("D00902") == 0)
                        in.addElement( new Double(0) );
               else if ( getDoubleValue("D00902")  > 0 ) {
               in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D00902")/100/getDoubleValue("D00901"),290)/18000,1)*
                    getDoubleValue("D00901")));
               }
                 // D010 uses floor 190 and cap 3700, a minimum ratio of about 0.051.
                 if ( getDoubleValue("D01002") == 0)
                         in.addElement( new Double(0) );
                else if ( getDoubleValue("D01002")  > 0 ) {
                in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01002")/100/getDoubleValue("D01001"),190)/3700,1)*
                    getDoubleValue("D01001")));
                }
                  // D011 uses floor 670 and cap 41000, a minimum ratio of about 0.016.
                  if ( getDoubleValue("D01102") == 0)
                          in.addElement( new Double(0) );
                 else if ( getDoubleValue("D01102")  > 0 ) {
                 in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01102")/100/getDoubleValue("D01101"),670)/41000,1)*
                    getDoubleValue("D01101")));
                 }
                   // D012 has no element in getAD, but it still gets a term here: floor 420, cap
                   // 18000.
                   if ( getDoubleValue("D01202") == 0)
                           in.addElement( new Double(0) );
                  else if ( getDoubleValue("D01202")  > 0 ) {
                  in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01202")/100/getDoubleValue("D01201"),420)/18000,1)*
                    getDoubleValue("D01201")));
                  }
                    // D013 uses floor 1200 and cap 8100, a minimum ratio of about 0.148.
                    if ( getDoubleValue("D01302") == 0)
                            in.addElement( new Double(0) );
                   else if ( getDoubleValue("D01302")  > 0 ) {
                   in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01302")/100/getDoubleValue("D01301"),1200)/8100,1)*
                    getDoubleValue("D01301")));
                   }
                     // D014 uses floor 1300 and cap 16200, a minimum ratio of about 0.080.
                     if ( getDoubleValue("D01402") == 0)
                             in.addElement( new Double(0) );
                    else if ( getDoubleValue("D01402")  > 0 ) {
                    in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01402")/100/getDoubleValue("D01401"),1300)/16200,1)*
                    getDoubleValue("D01401")));
                    }
                      // D015 uses floor 660 and cap 29600, a minimum ratio of about 0.022.
                      if ( getDoubleValue("D01502") == 0)
                              in.addElement( new Double(0) );
                     else if ( getDoubleValue("D01502")  > 0 ) {
                     in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01502")/100/getDoubleValue("D01501"),660)/29600,1)*
                    getDoubleValue("D01501")));
                     }
                       // D016 uses floor 730 and cap 11500, a minimum ratio of about 0.063.
                       if ( getDoubleValue("D01602") == 0)
                               in.addElement( new Double(0) );
                      else if ( getDoubleValue("D01602")  > 0 ) {
                      in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01602")/100/getDoubleValue("D01601"),730)/11500,1)*
                    getDoubleValue("D01601")));
                      }
                        // D017 uses floor 1130 and cap 26700, a minimum ratio of about 0.042.
                        if ( getDoubleValue("D01702") == 0)
                                in.addElement( new Double(0) );
                       else if ( getDoubleValue("D01702")  > 0 ) {
                       in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01702")/100/getDoubleValue("D01701"),1130)/26700,1)*
                    getDoubleValue("D01701")));
                       }
                         // D018 uses floor 700 and cap 9200, a minimum ratio of about 0.076.
                         if ( getDoubleValue("D01802") == 0)
                                 in.addElement( new Double(0) );
                        else if ( getDoubleValue("D01802")  > 0 ) {
                        in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01802")/100/getDoubleValue("D01801"),700)/9200,1)*
                    getDoubleValue("D01801")));
                        }
                          // D019 uses floor 280 and cap 7450, a minimum ratio of about 0.038.
                          if ( getDoubleValue("D01902") == 0)
                                  in.addElement( new Double(0) );
                         else if ( getDoubleValue("D01902")  > 0 ) {
                         in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D01902")/100/getDoubleValue("D01901"),280)/7450,1)*
                    getDoubleValue("D01901")));
                         }
                           // The sequence goes from D019 straight to D021. D021 uses floor 145 and
                           // cap 20400, a minimum ratio of about 0.007.
                           if ( getDoubleValue("D02102") == 0)
                                   in.addElement( new Double(0) );
                          else if ( getDoubleValue("D02102")  > 0 ) {
                          in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02102")/100/getDoubleValue("D02101"),145)/20400,1)*
                    getDoubleValue("D02101")));
                          }
                            // D022 uses floor 385 and cap 4800, a minimum ratio of about 0.080.
                            if ( getDoubleValue("D02202") == 0)
                                    in.addElement( new Double(0) );
                           else if ( getDoubleValue("D02202")  > 0 ) {
                           in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02202")/100/getDoubleValue("D02201"),385)/4800,1)*
                    getDoubleValue("D02201")));
                           }
                             // D023 uses floor 860 and cap 17400, a minimum ratio of about 0.049.
                             if ( getDoubleValue("D02302") == 0)
                                     in.addElement( new Double(0) );
                            else if ( getDoubleValue("D02302")  > 0 ) {
                            in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02302")/100/getDoubleValue("D02301"),860)/17400,1)*
                    getDoubleValue("D02301")));
                            }
                              // D024 uses floor 410 and cap 5000, a minimum ratio of 0.082.
                              if ( getDoubleValue("D02402") == 0)
                                      in.addElement( new Double(0) );
                             else if ( getDoubleValue("D02402")  > 0 ) {
                             in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02402")/100/getDoubleValue("D02401"),410)/5000,1)*
                    getDoubleValue("D02401")));
                             }
                               // D025 uses floor 725 and cap 20000, a minimum ratio of about
                               // 0.036.
                               if ( getDoubleValue("D02502") == 0)
                                       in.addElement( new Double(0) );
                              else if ( getDoubleValue("D02502")  > 0 ) {
                              in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02502")/100/getDoubleValue("D02501"),725)/20000,1)*
                    getDoubleValue("D02501")));
                              }
                                // D026 uses floor 795 and cap 14100, a minimum ratio of about
                                // 0.056.
                                if ( getDoubleValue("D02602") == 0)
                                        in.addElement( new Double(0) );
                               else if ( getDoubleValue("D02602")  > 0 ) {
                               in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02602")/100/getDoubleValue("D02601"),795)/14100,1)*
                    getDoubleValue("D02601")));
                               }
                                 // D027 uses floor 340 and cap 3100, a minimum ratio of about
                                 // 0.110.
                                 if ( getDoubleValue("D02702") == 0)
                                         in.addElement( new Double(0) );
                                else if ( getDoubleValue("D02702")  > 0 ) {
                                in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02702")/100/getDoubleValue("D02701"),340)/3100,1)*
                    getDoubleValue("D02701")));
                                }
                                  // D028 uses floor 495 and cap 33000, a minimum ratio of 0.015.
                                  if ( getDoubleValue("D02802") == 0)
                                          in.addElement( new Double(0) );
                                 else if ( getDoubleValue("D02802")  > 0 ) {
                                 in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02802")/100/getDoubleValue("D02801"),495)/33000,1)*
                    getDoubleValue("D02801")));
                                 }
                                   // D029 uses floor 365 and cap 25300, a minimum ratio of about
                                   // 0.014; this is the last element.
                                   if ( getDoubleValue("D02902") == 0)
                                           in.addElement( new Double(0) );
                                  else if ( getDoubleValue("D02902")  > 0 ) {
                                  in.addElement( new Double(Math.min(Math.max(G00701*getDoubleValue("D02902")/100/getDoubleValue("D02901"),365)/25300,1)*
                    getDoubleValue("D02901")));
                                  }
      }
      catch (Exception e) {
          // An exception is logged and the vector is returned with only the terms appended before
          // the failing step.
          MetodiUtili.logEccezioni(e);
      }
      return in;
    }




}
