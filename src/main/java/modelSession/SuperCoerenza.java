package modelSession;

import beansModel.GericoModel;
import beansModel.NumericModel;
import beansModel.ToggleButtonModel;
import beansModel.ValutaNumericModel;

import common.MetodiUtili;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import viewWin.FrmSuperCoerenza;

public final class SuperCoerenza implements ActionListener
{
  private FrmSuperCoerenza view;
  private ValutaNumericModel valStru;
  private ValutaNumericModel amm;
  private ValutaNumericModel esInNonUltra;
  private ValutaNumericModel rimFinNonUltra;
  private ValutaNumericModel esInUltra;
  private ValutaNumericModel rimFinUltra;
  private String coerIndice1;
  private String coerIndice2;
  private String coerIndice3;
  private Hashtable componentiModel;
  private String codiceStudio;
  private Vector vecMsgErrori;
  private Vector vecCampiErrati;
  private String nomeFile;

  public SuperCoerenza(FrmSuperCoerenza view)
  {
    this.view=view;
    // Needs view already assigned, because it reads the form fields to attach the models.
    associaModelView();
  }

  /**
   * Sets the three coherence labels from the six field models. An exception is only printed, so
   * labels already set keep their new text and the rest keep the old one.
   */
  public void calcola()
  {
    double dato1=0.00;
    String string1="";
    try
    {
      // The ratio is computed only for a positive amm, which avoids division by zero. It is
      // coherent when valStru is at least amm (ratio >= 1).
      if( amm.doubleValue()>0)
      {
        dato1=valStru.doubleValue()/amm.doubleValue();

        // new BigDecimal(double) keeps the exact binary value, and dividing by 1 at scale 2 rounds
        // half up, so 1000 / 300 = 3.333... becomes 3.33.
        BigDecimal dUno1=new BigDecimal(dato1);
        BigDecimal dDue1=new BigDecimal(1);
        BigDecimal dRet1=dUno1.divide(dDue1,2,BigDecimal.ROUND_HALF_UP);

        // Comma as decimal separator, so 3.33 becomes "3,33".
        string1=dRet1.toString().replace('.',',');

        if( dato1<1 )
        {
            view.getlbCoer1().setText("Non coerente");
        }
        else
        {
            view.getlbCoer1().setText("Coerente");
        }
      }else{
       view.getlbCoer1().setText("Non calcolabile");}

      // Coherent only when the gap is below 1% of the smaller value. For example, 1000 and 1008
      // give 8 < 10, coherent, while 1000 and 1010 give 10 >= 10, not coherent. A negative smaller
      // value makes every pair fail.
      double differenzaNonUltra=esInNonUltra.doubleValue()-rimFinNonUltra.doubleValue();
      double soglia1NonUltra=Math.min(esInNonUltra.doubleValue(),rimFinNonUltra.doubleValue());

      // When both values are zero the threshold is zero and 0 >= 0 would report "Non coerente", so
      // this case is tested first and reported coherent. If only one is zero, any difference
      // fails.
      if( esInNonUltra.doubleValue()==0 && rimFinNonUltra.doubleValue()==0 ) view.getlbCoer2().setText("Coerente");
      else if(Math.abs(differenzaNonUltra)>=soglia1NonUltra/100) view.getlbCoer2().setText("Non coerente");
      else view.getlbCoer2().setText("Coerente");

      // Same 1% rule and same zero case as the previous pair.
      double differenzaUltra=esInUltra.doubleValue()-rimFinUltra.doubleValue();
      double soglia2Ultra=Math.min(esInUltra.doubleValue(),rimFinUltra.doubleValue());
      if( esInUltra.doubleValue()==0 && rimFinUltra.doubleValue()==0) view.getlbCoer3().setText("Coerente");
      else if(Math.abs(differenzaUltra)>=soglia2Ultra/100) view.getlbCoer3().setText("Non coerente");
      else view.getlbCoer3().setText("Coerente");

    }catch(Exception e)
    {e.printStackTrace();}

  }


  /**
   * Multiplies before dividing: dato 200 with percentuale 15 gives 30.
   */
  public double calcoloPercentuale(double dato,int percentuale)
  {  return dato*percentuale/100;}

  /**
  * Metodo che controlla l'esistenza di un campo nel model
  * @param campo Codice del campo di cui verificare l'esistenza
  * @return <B>true</B> se il campo esiste e ha valore diverso da zero, <B>false</B> altrimenti
  */
  public boolean controllaEsistenzaCampo(String campo)
  {
    try
    {
      // Unknown codes, other model types and unparsable values are logged and reported as false.
      if(getDoubleValueSconti(campo)!=0)
      { return true;}
    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
      return false;
    }
    return false;
  }

  /**
   * Puntamento della proprietá GericoModel alla componente grafica
   */
  private void associaModelView()
  {
    // Each model becomes the document of its field, so what is typed lands directly in the model
    // that calcola reads.
    valStru=new ValutaNumericModel("ValStru", "Valore beni strumentali", 11);
    view.getValStru().setDocument(valStru);
    amm=new ValutaNumericModel("Amm", "Valore ammortamenti", 11);
    view.getAmm().setDocument(amm);
    esInNonUltra=new ValutaNumericModel("EsInNonUltra", "Esistenze ultrannuali", 11);
    view.getEsInNonUltra().setDocument(esInNonUltra);
    rimFinNonUltra=new ValutaNumericModel("RimFinNonUltra", "Rimanenze ultrannuali", 11);
    view.getRimFinNonUltra().setDocument(rimFinNonUltra);
    esInUltra=new ValutaNumericModel("EsInUltra", "Esistenze non ultrannuali", 11);
    view.getEsInUltra().setDocument(esInUltra);
    rimFinUltra=new ValutaNumericModel("RimFinUltra", "Rimanenze non ultrannuali", 11);
    view.getRimFinUltra().setDocument(rimFinUltra);
    componentiModel=new Hashtable();
    componentiModel.put("ValStru",valStru);
    componentiModel.put("Amm",amm);
    componentiModel.put("EsInNonUltra",esInNonUltra);
    componentiModel.put("RimFinNonUltra",rimFinNonUltra);
    componentiModel.put("EsInUltra",esInUltra);
    componentiModel.put("RimFinUltra",rimFinUltra);
    view.getgbCalcola().addActionListener(this);
  }

  /**
   * Il pulsante "calcola" della maschera esegue il calcolo.
   */
  public void actionPerformed(ActionEvent e)
  {
    if("CalcolaSupercoerenza".equals(e.getActionCommand()))
    { calcola(); }
  }

  /**
    * Metodo che ritorna la tabella contenente tutti i componenti associati a GericoModel
    * @return Hashtable Componenti gerico model
    */
  public Hashtable getCampi()
  {
    return componentiModel;
  }

  /**
   * Metodo che ritorna un componente associato a GericoModel
   * @param campo Codice del campo di cui si vuole recuperare il valore
   * @return Gericomodel Componente associato
   */
  public GericoModel getCampo(String campo)
  {
    return (GericoModel)componentiModel.get(campo);
  }

  /**
  * Metodo che ritorna il Codice dello Studio abbinato
  * @return String Codice dello Studio abbinato
  */
  public String getCodiceStudio()
  {
    return codiceStudio;
  }

  /**
   * Throws for an unknown code or for a model of another type. A value that is not a number fails
   * with NumberFormatException from the Double parse.
   */
  public double getDoubleValueSconti(String codice) throws Exception
  {
    String doubleStr="";
    GericoModel componente=getCampo(codice);
    if(componente==null)
    { throw new Exception();}

    if(componente instanceof NumericModel)
    { doubleStr=((NumericModel)componente).getValue();
      return (new Double(doubleStr)).doubleValue();
     }
    else if(componente instanceof ToggleButtonModel)
    { doubleStr=((ToggleButtonModel)componente).getValue();
      return (new Double(doubleStr)).doubleValue();
    }
    else throw new Exception();
  }

  /**
   * Metodo che ritorna la stringa che corrisponde ad un campo preso
   * direttamente dalla view
   * @param campo Codice del campo di cui si vuole recuperare il valore
   * @return String Stringa corrispondente al campo codice
   */
  public String getStringValueSconti(String campo) throws Exception
  {
    String stringastr="";
    GericoModel componente=getCampo(campo);
    if(componente==null)
    { throw new Exception();}

    // Only ValutaNumericModel offers a printable value; any other type throws.
    if(componente instanceof ValutaNumericModel)
    { stringastr=((ValutaNumericModel)componente).getPrintValue();
      return stringastr;
     }
    else throw new Exception();
  }

  /**
   * Metodo che ritorna i campi segnalati errati.
   * @return Vector con l'elenco dei campi errati
   */
  public Vector getVecCampiErrati()
  { return vecCampiErrati; }

  /**
   * Metodo che ritorna i messaggi di errore generati.
   * @return Vector con l'elenco dei messaggi di errore
   */
  public Vector getVecMsgErrori()
  { return vecMsgErrori; }

  /**
   * Metodo che imposta il Codice dello Studio abbinato
   * @param codice Codice dello Studio
   */
  public void setCodiceStudio(String codice)
  { codiceStudio=codice; }

  /**
   * Metodo che imposta il valore di default di un componente definito in componenti
   * @param campo Codice del campo di cui si vuole impostare il valore
   */
  public void setDefaultValueSconti(String campo) throws Exception
  {
    GericoModel componente=getCampo(campo);
    if(componente==null)
    { throw new Exception("Non esiste un componente GericoModel con codice "+campo); }

    if(componente instanceof ValutaNumericModel)
    { ((ValutaNumericModel)componente).setDefaultValue(); }
    else if(componente instanceof ToggleButtonModel)
    { ((ToggleButtonModel)componente).setDefaultValue(); }
    else componente.setDefaultValue();
  }

  /**
  * Metodo che imposta il <B>nomeFile</B>
  * @param nomeFile Nome del file
  */
  public void setNomeFile(String nomeFile)
  {
    this.nomeFile=nomeFile;
  }

  /**
   * Metodo che imposta il valore ad un componente definito in componenti
   * @param campo Codice del campo di cui si vuole impostare il valore
   * @param valore Valore che si vuole impostare
   */
  public void setStringValueSconti(String campo, long valore) throws Exception
  {
    GericoModel componente=getCampo(campo);
    if(componente==null)
    { throw new Exception("Non esiste un componente GericoModel con codice "+campo); }

    // The long is written as its decimal string, so 1500 becomes "1500".
    if(componente instanceof ValutaNumericModel)
    { ((ValutaNumericModel)componente).setValue(String.valueOf(valore)); }
    else componente.setValue(String.valueOf(valore));
  }
}
