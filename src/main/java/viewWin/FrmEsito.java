/*
 * Fills a two-column table from a calculated Esito in a single constructor pass. Each section is
 * an upper-case title row followed by description and value rows, in the fixed order written
 * there, and the finished table becomes this scroll pane's view.
 */
package viewWin;

import calcolo.IndiceSupercoerenza;

import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import modelSession.Esito;

/**
 * Pannello che mostra l'esito del calcolo di una posizione, una voce per riga: ricavi,
 * congruita', IVA, gruppi omogenei, indicatori di coerenza, variabili di regressione,
 * territorialita', ponderazione territoriale e indicatori di supercoerenza.
 */
public class FrmEsito extends JScrollPane
{
  /**
   * Italian grouping and decimal comma: once the fraction limit below is set, 1234.567 prints as
   * 1.234,57.
   */
  private NumberFormat importo=NumberFormat.getNumberInstance(Locale.ITALY);
  private DefaultTableModel righe=new DefaultTableModel(new Object[]{"Voce","Valore"},0);

  public FrmEsito(Esito esito)
  {
    // Set before any row is added, since amounts are formatted as the rows are added.
    importo.setMaximumFractionDigits(2);
    titolo("Ricavi");
    righe(esito.getRicavi());
    riga("Congruita'",esito.getMessaggioRicavi());
    riga("Adeguamento",esito.getMessaggioAggi());
    righe(esito.setIva());

    titolo("Gruppi omogenei (probabilita' %)");
    Esito.myCluster[] gruppi=esito.setClusters();
    for(int i=0;i<gruppi.length;i++)
      riga(gruppi[i].DescrizioneCluster,gruppi[i].ValoreCluster);

    titolo("Indicatori di coerenza (valore, soglie, esito)");
    Esito.myIndice[] indici=esito.caricaIndicatori();
    // Each indicator row shows the calculated value, then the minimum and maximum thresholds in
    // parentheses, then the status from stato.
    for(int i=0;i<indici.length;i++)
      riga(indici[i].DescrizioneIndice,importo.format(indici[i].ValoreCalc)+"  ("+importo.format(indici[i].ValoreMin)
        +" - "+importo.format(indici[i].ValoreMax)+")  "+stato(indici[i].FlagCalcolabile,indici[i].FlagCoerenza));

    titolo("Variabili di regressione");
    righe(esito.setVarXricavo());

    titolo("Territorialita'");
    Esito.myDescrzioniDue[] territorio=esito.setTerritorialita();
    for(int i=0;i<territorio.length;i++)
      if(territorio[i]!=null)
        riga(territorio[i].miaDescrizione,territorio[i].mioDescValore);

    titolo("Ponderazione territoriale (%)");
    // The title is always added, but rows only when ponderation for group 0 has entries, so this
    // section can be empty.
    if(esito.getIstanzaCalcolo().getValoriPonderazioneTerritoriale(0).length>0)
      righe(esito.setTerrPond(0));

    titolo("Indicatori di supercoerenza (valore, esito)");
    // Computed here from the Calcolo rather than read from Esito, and the indicators are read only
    // after calcolaIndicatoriSupercoerenza has run.
    IndiceSupercoerenza supercoerenza=new IndiceSupercoerenza(esito.getIstanzaCalcolo());
    supercoerenza.calcolaIndicatoriSupercoerenza();
    IndiceSupercoerenza.Superindicatore[] superindicatori=supercoerenza.getSuperindicatori();
    // Sign 1 puts a minus before the digit string, so value 00000000500 with sign 1 shows as
    // -00000000500.
    for(int i=0;i<superindicatori.length;i++)
      riga(superindicatori[i].getName()+" - "+superindicatori[i].getDescrizione(),
        (superindicatori[i].getSegno()==1?"-":"")+superindicatori[i].getValoreCalcolato()+"  "
        +stato(superindicatori[i].getCalcolabile(),superindicatori[i].getCoerente()));

    JTable tabella=new JTable(righe);
    // There is no default editor for Object, the class DefaultTableModel reports for every column,
    // so no cell can be edited.
    tabella.setDefaultEditor(Object.class,null);
    tabella.getColumnModel().getColumn(0).setPreferredWidth(450);
    tabella.getColumnModel().getColumn(1).setPreferredWidth(350);
    setViewportView(tabella);
  }

  /**
   * @param nonCalcolabile 1 se l'indicatore non e' calcolabile
   * @param nonCoerente diverso da 0 se l'indicatore non e' coerente
   */
  private String stato(int nonCalcolabile,int nonCoerente)
  {
    // Not being calculable takes precedence over coherence: stato(1,0) gives Non calcolabile,
    // stato(0,1) gives Non coerente and stato(0,0) gives Coerente.
    if(nonCalcolabile==1) return "Non calcolabile";
    return nonCoerente==0?"Coerente":"Non coerente";
  }

  private void titolo(String titolo)
  {
    righe.addRow(new Object[]{titolo.toUpperCase(),""});
  }

  private void righe(Esito.myDescrzioniValore[] valori)
  {
    for(int i=0;i<valori.length;i++)
      riga(valori[i].miaDescrizione,importo.format(valori[i].mioValore));
  }

  private void riga(String voce,String valore)
  {
    righe.addRow(new Object[]{voce,valore});
  }
}
