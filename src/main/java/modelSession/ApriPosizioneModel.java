package modelSession;

import beansModel.RangeNumericModel;

import common.IConst;

import java.util.Vector;

import libreria.gerico.util.UtilityGerico;
import libreria.util.MyVector;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import viewWin.FrmAlbero;

/**
 * Bean form per la selezione/apertura di una posizione nella pagina principale.
 * Estende la classe <code>SceltaPosizioneModel</code>.
 */
public class ApriPosizioneModel extends SceltaPosizioneModel {
	private final static String MSG_ANNO="Si possono aprire solo posizioni con anno 2005 o 2006";
	private RigaPosizioneSet rigaPosizione=null;

	public ApriPosizioneModel() {
		// The saved positions become the rows of the selection table. Each row holds fiscal code,
		// year, activity code, study code and progressive, in that order.
		super(getPosizioniSalvate());
	}
	/**
	 * Ritorna la chiave della posizione salvata selezionata (con controllo sulla presenza di tipo reddito)
	 * @return
	 */
	public ChiaveStudio getChiaveSelezionata() {
		ChiaveStudio chiaveSelezionata=super.getChiaveSelezionata();

		PosizioneSet posizioneSet=null;
		int tipoReddito = -1;
		if (rigaPosizione!=null){
			posizioneSet=new PosizioneSet();
			// The income type is read only after isCorretto has stored rigaPosizione. A result of
			// -1 leaves the key's own income type unchanged.
			tipoReddito=posizioneSet.getTipoReddito(rigaPosizione.getNomeFile(),"TipRedd");
			if (tipoReddito!=-1)
				chiaveSelezionata.setTipoReddito(tipoReddito);

		}
		return chiaveSelezionata;
	}
	/**
	 * Ritorna il codice attivita' contenuto nella chiave
	 */
	protected String getCodiceAttivita(String[] chiave) {
		// Index 2 matches the activity code column built in getPosizioniSalvate.
		return chiave[2];
	}
	/**
	 * Ritorna il codice studio contenuto nella chiave
	 */
	public String getCodiceStudio(String[] chiave) {
		// Index 3 matches the study code column built in getPosizioniSalvate.
		return chiave[3];
	}
	/**
	 * Ritorna le descrizioni delle posizioni salvate nella tabella
	 * 
	 * @return posizioni salvate
	 */
	private static String[][] getPosizioniSalvate(){
		PosizioneSet posizioni = new PosizioneSet();
		Vector documenti = posizioni.getDocumenti();
		// With no saved documents the table is empty rather than null.
		if (( documenti == null ) || ( documenti.size() == 0 ))
			return new String[0][0];

		MyVector vobject = new MyVector();

		for ( int i = 0;i < documenti.size();i++ ) {
			RigaPosizioneSet riga = ( RigaPosizioneSet )documenti.elementAt( i );
			// Only rows whose deleted flag is exactly "0" are listed.
			if (riga.getFlagEliminato().equals("0")){
				vobject.addElement(
						new String[] {
								riga.getCodFiscale(), 
								riga.getAnnomodello(),	
								riga.getCodiceAttivita(),
								riga.getCodStudio(),
								riga.getProgressivo()
					} );
			}
		}
		return (String [][])vobject.toArray( String[].class );

	}
	/**
	 * Controlla che la posizione non sia di un contribuente con modello 1, 4 o 8
	 */
	protected boolean isAutonomo(){
		Posizione posizione = new Posizione(getChiaveSelezionata());
		posizione.apriPosizione(getChiaveSelezionata());
		RangeNumericModel rModel = (RangeNumericModel)posizione.getCampi().get("ModelloDichiarazione");

		// Contribution models 1, 4 and 8 are rejected; every other model passes.
		int modello = Integer.parseInt(rModel.getValue());
		if (modello!=1 &&	modello!=4 && modello!=8) {
			return true;
		}
		this.descrizioniErrori.addElement(new String[]{"E","Si possono aprire solo le posizioni con reddito da impresa"});
		return false;
	}
	/**
	 * Controlla che l'anno sia corretto
	 */
	protected boolean isAnnoCorretto() {
		long anno=((RangeNumericModel)this.getAnnoModel()).getNumericValue();
		// Both bounds are inclusive, so only 2005 and 2006 are accepted.
		if (anno>=IConst.ANNO_MIN && anno<=IConst.ANNO_MAX){
			return true;
		}
		this.descrizioniErrori.addElement(new String[]{"E","Si possono aprire solo le posizioni con l'anno che va dal 2005 al 2006"});
		return false;
	}
	/**
	 * 
	 * @param albero
	 * @return
	 */
	public boolean isCorretto(FrmAlbero albero){
		
		// The row is stored here because getChiaveSelezionata reads it afterwards.
		rigaPosizione=getRigaPosizione();
		// The order matters: isPosizioneSalvata must run before the checks that read
		// rigaPosizione. Short-circuiting stops at the first failing check, so only its message is
		// added.
		return super.isCorretto() && isPosizioneSalvata(rigaPosizione) 
		&& !this.isStudioModificato(albero)  
		&& PosizioneSet.isStudioInstallato(
				descrizioniErrori,
				rigaPosizione.getCodiceAttivita()
				) && this.isPosizioneEuro(rigaPosizione)
				&& isPosizioneTrasferita(rigaPosizione)
				;
	}
	/**
	 * Controlla che una posizione dell'anno 2006 sia in euro, altrimenti mette un errore
	 * nella lista degli errori.
	 * @param rigaPosizione
	 * @return
	 */
	protected boolean isPosizioneEuro(RigaPosizioneSet rigaPosizione){
		if (((RangeNumericModel)getAnnoModel()).getNumericValue()==2006 && !UtilityGerico.toBoolean(rigaPosizione.getFlagEuro())){
			descrizioniErrori.addElement(new String[]{"E","Le posizioni dell'anno 2006 si possono aprire solo se sono in euro"});
			return false;
		}
		return true;
	}
	/**
	 * Controlla se la posizione e' salvata
	 * @param rigaPosizione
	 * @return
	 */
	protected  boolean isPosizioneSalvata(RigaPosizioneSet rigaPosizione){
		if (rigaPosizione==null){
				descrizioniErrori.addElement(new String[]{"E","Posizione non presente in archivio"});
				return false;
			
		}
		return true;
	}
	/**
	 * Controlla se la posizione e' stata trasferita e mette un errore di tipo quesito nella
	 * lista degli errori dell'albero.
	 * @param rigaPosizione
	 * @return
	 */
	protected boolean isPosizioneTrasferita(RigaPosizioneSet rigaPosizione){
		if (UtilityGerico.toBoolean(rigaPosizione.getFlagTrasferito())){
			// This message is marked "Q" instead of "E" and still makes the check fail.
			descrizioniErrori.addElement(new String[]{"Q","La posizione e' stata trasferita. Si vuole procedere con l'operazione?"});
			return false;
		}
		return true;
		
		
	}
	/**
	 * Senza albero lo studio non risulta mai modificato
	 */
	protected  boolean isStudioModificato(){
		return false;
	}
	/**
	 * controlla che lo studio sia stato modificato
	 */
	protected boolean isStudioModificato(FrmAlbero albero){

		String codiceAttivita=this.getCodiceAttivita();
		// Only 2005 positions whose study the tree reports as modified are blocked.
		if (this.getAnno().equals("2005") && albero.isModificato(codiceAttivita, this.getCodiceStudio())){
			this.descrizioniErrori.addElement(new String[]{"E","Attenzione studio non visualizzabile in formato Gerico 2006. Creare una nuova posizione."});
			return true;
		}
		return false;
	}
	
}
