/*
 * Keeps an index of studies in studi.txt, one '*'-separated line per study, and each study's data
 * in its own file, which ServizioPosizioneSet reads and writes. A lookup first turns a
 * ChiaveStudio into a key string with setChiaveDocumento; leggi(String) then finds the matching
 * line, and the other methods parse it into a RigaPosizioneSet or use its first field as the data
 * file name. Saving runs setDocumento, then scrivi, which replaces or appends the index line and
 * fixes nomefile, and then writes the data file. Data still in the previous year's layout is
 * renamed field by field when it is opened and written back. Installed studies from installati.txt
 * are cached in static fields, and every error is appended to the static errori Vector as a
 * severity code ("E" or "I") followed by a message.
 */
package modelEntity;

import common.IConst;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import libreria.util.MyVector;

import modelSession.ChiaveStudio;

public class PosizioneSet extends DocumentoSet {



	/**
	 * Current index row. getDocumento and setDocumento set it, and scrivi writes it, so it must be
	 * set before scrivi runs.
	 */
	private RigaPosizioneSet rigastudio = null;
	/**
	 * Key string "studio*cf*attivita*progressivo*anno". Set by setChiaveDocumento or setDocumento;
	 * leggi(String), scrivi and cancellaRiga match lines against it.
	 */
	private String chiavedocumento = null;
	/**
	 * Shared by all instances and only appended to here. Most failures add two entries: a severity
	 * code, then a message.
	 */
	private static Vector errori=new Vector();
	/**
	 * Rebuilt from scratch by convertiNonModInFormatoAttuale. The other converters take a
	 * parameter of the same name, which hides this field.
	 */
	private java.util.Hashtable hashCorrispondenza=null;
	/**
	 * Loaded once from installati.txt and then reused by all instances. It is created when the
	 * file is opened, so an empty file leaves it empty and only a missing or unreadable one leaves
	 * it null.
	 */
	private static MyVector documentiInstallati=null;
	/**
	 * Keys are the code in the first field, or its "X" form when isX matches; values are the
	 * descriptions. Stays null until creaAttDescrHash runs.
	 */
	private static Hashtable attDescrHash; //tabella che mantiene i codici attivita con codici e descrizioni. 

/**
 * creaAttDescrHash reads documentiInstallati directly, so it runs only once the load has filled
 * the cache. A missing installati.txt records the error and leaves both unset.
 */
public PosizioneSet()
{
	// Only an instance that finds the cache unset loads it and builds attDescrHash; later
	// instances reuse both as they are.
	if(documentiInstallati==null)
	{
		if(getStudiInstallatiToArray()!=null)
			creaAttDescrHash();
	}
}
	/**
	 * Returns the study's field table. Returns null if the index line is missing, the data file
	 * can't be read, old.txt is missing, or the converted data can't be written back.
	 */
	public Hashtable apriDocumento(ChiaveStudio chiave)
	{
		setChiaveDocumento(chiave);
		String riga = leggi(chiavedocumento);
		Hashtable datiStudio = null;
		if(riga != null) {
			// The first '*' field of the index line is the data file name, the same value
			// getDocumento stores as nomefilesalvato.
			nomefile = new StringTokenizer(riga, "*").nextToken();
			// A new service object for each open; isModificato is set on it only when the study
			// code appears in studi2005.txt.
			filedocumento = new ServizioPosizioneSet();
			// verifica se lo studio necessita della conversione di formato.
			if(leggiStudiModificati(chiave.getCodiceStudio()))
			   filedocumento.isModificato = true;
			try {
			  // The two branches below depend on the flags of filedocumento, which are checked
			  // after this read.
			  datiStudio = filedocumento.leggi(ARCHIVI + nomefile);
			  // studio modificato nel formato dell'anno precedente
			  if(filedocumento.isModificato && filedocumento.isFormatoAnnoPrecedente){
			    // The fixed field mapping is added into the table that leggiOld returns. Without the
			    // old.txt file the error is recorded and the study is neither converted nor opened.
			    Hashtable corrispondenza = leggiOld(chiave.getCodiceStudio());
			    if(corrispondenza == null)
			    	return null;
			    // Here the renaming uses the old.txt table plus the fixed pairs added inside
			    // convertiInFormatoAttuale; the unmodified branch below uses only the fixed pairs.
			    datiStudio = convertiInFormatoAttuale(datiStudio, corrispondenza);
			    // memorizza il nuovo formato
			    try {
	        	  // The converted table is written over the same data file, so the new layout is
	        	  // stored on disk as well as returned.
	        	  filedocumento.setRigaFileGuida(riga);
				  filedocumento.scrivi(ARCHIVI + nomefile, datiStudio, false);
        		} catch (IOException e1) {
					errori.addElement("E");
					errori.addElement("Impossibile creare il file " + ARCHIVI + nomefile);
					return null;
        		}
			    
			  }
			  // studio non modificato nel formato dell'anno precedente
			  else if(filedocumento.isFormatoAnnoPrecedente)
			  {
					  // Not listed as modified, but the data is still in the older layout, so the
					  // fixed renaming is applied without old.txt.
					  datiStudio = convertiNonModInFormatoAttuale(datiStudio);
				  try {
		        	  filedocumento.setRigaFileGuida(riga);
					  filedocumento.scrivi(ARCHIVI + nomefile, datiStudio, false);
		        } catch (IOException e1) {
					errori.addElement("E");
					errori.addElement("Impossibile creare il file " + ARCHIVI + nomefile);
					return null;
		        }
			  }
			}catch (IOException e) {
				errori.addElement("E");	
				errori.addElement("Impossibile trovare il file " +
				ARCHIVI + nomefile + ".txt");
				return null;
			}
		}else{
				return null;
		}		
		return datiStudio;
	}

	/**
	 * Copies studi.txt to studi.bak without the lines that contain chiavedocumento, then deletes
	 * the original and renames the copy to take its place.
	 */
	private boolean cancellaRiga()
	{
		BufferedReader inbuff=null;
		BufferedWriter fbuffdest=null;
		try{
			// new File(" ").getAbsolutePath() ends in the working directory, a separator and a
			// space; trim removes the space, leaving "<workdir>/" in front of ARCHIVI.
			File pathfileintero = new File((new File(" ").getAbsolutePath().trim())+
					ARCHIVI + "studi.txt");

			FileReader sorgente = new FileReader(pathfileintero);
			inbuff = new BufferedReader(sorgente);

			File destino = new File((new File(" ").getAbsolutePath().trim())+ARCHIVI+"studi.bak");

			FileWriter dest = new FileWriter(destino);
			fbuffdest = new BufferedWriter(dest);

			String riga = inbuff.readLine();
			while(riga!=null){
				// This is a substring test, so every line that contains the key is dropped, not
				// only the first one.
				if (riga.indexOf(chiavedocumento)<0){
					fbuffdest.write(riga);
					fbuffdest.newLine();
				}
				riga = inbuff.readLine();
			}
			// Both streams are closed before the delete and rename touch the files.
			inbuff.close();
			fbuffdest.close();

			pathfileintero.delete();
			destino.renameTo(new File((new File(" ").getAbsolutePath().trim())+ARCHIVI + "studi.txt"));
			return true;

		} catch(IOException e){
			try{
				if(inbuff!=null) inbuff.close();
				if(fbuffdest!=null) fbuffdest.close();
			} catch(IOException e1){}
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		}
	}

	/**
	 * Renames keys through the mapping: a key with no entry is kept, a non-empty entry renames it,
	 * and an empty entry drops it. Example: map {A:B, C:""} on {A:1, C:2, D:3} gives {B:1, D:3}.
	 */
	private Hashtable convertiInFormato2003(Hashtable hashS, Hashtable hashCorrispondenza){
		  java.util.Enumeration e2=hashS.keys();
		  Hashtable hashF=new Hashtable();
		  String key=null;
		  String key_find=null;
		  while(e2.hasMoreElements())
		  {
		   key=(String)e2.nextElement();
		   key_find=(String)hashCorrispondenza.get(key);
		      if(key_find==null){
		        hashF.put(key, hashS.get(key));
		        continue;
		      }
		   if(key_find.length()>0)
		   {
		    hashF.put(key_find,hashS.get(key));
		   }
		  }
		return hashF;
	}

	/**
	 * Same renaming rule as convertiInFormato2003, applied with the mapping it is given.
	 */
	private Hashtable convertiInFormato2004(Hashtable hashS, Hashtable hashCorrispondenza){
		  java.util.Enumeration e2=hashS.keys();
		  Hashtable hashF=new Hashtable();
		  String key=null;
		  String key_find=null;
		  while(e2.hasMoreElements())
		  {
		   key=(String)e2.nextElement();
		   key_find=(String)hashCorrispondenza.get(key);
		      if(key_find==null){
		        hashF.put(key, hashS.get(key));
		        continue;
		      }
		   if(key_find.length()>0)
		   {
		    hashF.put(key_find,hashS.get(key));
		   }
		  }
		return hashF;
	}
	/**
	 * Adds the fixed pairs into the caller's table and then renames keys into a new table. Reading
	 * from hashS while writing to hashF keeps a rename such as F00101→F01201 from overwriting the
	 * source F01201, which is itself renamed to F01901.
	 */
	private Hashtable convertiInFormatoAttuale(Hashtable hashS, Hashtable hashCorrispondenza){
		  java.util.Enumeration e2=hashS.keys();
		  Hashtable hashF=new Hashtable();
		  String key=null;
		  String key_find=null;
		  // corrispondenza tra i campi del formato precedente e quelli del formato attuale
		  hashCorrispondenza.put("F00101","F01201");
		  hashCorrispondenza.put("F00301","F00601");
		  hashCorrispondenza.put("F00401","F00602");
		  hashCorrispondenza.put("F00501","F01301");
		  hashCorrispondenza.put("F00701","F00701");
		  hashCorrispondenza.put("F00801","F00702");
		  hashCorrispondenza.put("F00901","F01401");
		  hashCorrispondenza.put("F01001","F01501");
		  hashCorrispondenza.put("F01101","F02901");
		  hashCorrispondenza.put("F01102","F02902");
		  hashCorrispondenza.put("F01201","F01901");
		  hashCorrispondenza.put("F01202","F01902");
		  hashCorrispondenza.put("F01203","F01903");
		  hashCorrispondenza.put("F01301","F01601");
		  hashCorrispondenza.put("F01401","F00101");
		  hashCorrispondenza.put("F01501","F00801");
		  hashCorrispondenza.put("F01601","F00201");
		  hashCorrispondenza.put("F01602","F00202");
		  hashCorrispondenza.put("F01701","F00301");
		  hashCorrispondenza.put("F01801","F00401");
		  hashCorrispondenza.put("F01901","F00501");
		  hashCorrispondenza.put("F02001","F01801");
		  hashCorrispondenza.put("F02002","F01802");
		  hashCorrispondenza.put("F02003","F01803");
		  hashCorrispondenza.put("F02101","F01701");
		  hashCorrispondenza.put("F02201","F02001");
		  hashCorrispondenza.put("F02202","F02002");
		  hashCorrispondenza.put("F02301","F02101");
		  hashCorrispondenza.put("F02401","F02201");
		  hashCorrispondenza.put("F02501","F02301");
		  hashCorrispondenza.put("F02601","F02401");
		  hashCorrispondenza.put("F02602","F02402");
		  hashCorrispondenza.put("F02701","F02501");
		  hashCorrispondenza.put("F02801","F02601");
		  hashCorrispondenza.put("F02901","F02701");
		  hashCorrispondenza.put("F03001","F02801");
		  hashCorrispondenza.put("F03002","F02802");
		  hashCorrispondenza.put("F03101","F01101");
		  hashCorrispondenza.put("F03201","F00901");
		  hashCorrispondenza.put("F03301","F01001");
		  hashCorrispondenza.put("F03401","F03001");
		  hashCorrispondenza.put("F03501","F03101");
		  hashCorrispondenza.put("F03601","F03201");
		  hashCorrispondenza.put("F03701","F03301");
		  hashCorrispondenza.put("F03801","F03401");
		  hashCorrispondenza.put("F03901","F03501");	
		  while(e2.hasMoreElements())
		  {
		   key=(String)e2.nextElement();
		   // F00201 and F00601 are dropped whatever their case. The lookup below is
		   // case-sensitive, so a lowercase key that isn't dropped passes through unchanged.
		   if(! (key.equalsIgnoreCase("f00201") || key.equalsIgnoreCase("f00601")))
		   {
			   key_find=(String)hashCorrispondenza.get(key);
		      if(key_find==null){
		        hashF.put(key, hashS.get(key));
		        continue;
		      }
		   if(key_find.length()>0)
		   {
		    hashF.put(key_find,hashS.get(key));
		   }
		   }
		  }
		return hashF;
	}
	
	/**
	 * Only a shallow copy into a new table; no key is renamed.
	 */
	private Hashtable convertiNonModIn2003(Hashtable hashS){
		  java.util.Enumeration e2=hashS.keys();
		  Hashtable hashF=new Hashtable();
		  String key=null;
		  while(e2.hasMoreElements())
		  {
		   key=(String)e2.nextElement();
		   hashF.put(key,hashS.get(key));
		  }
		return hashF;
	}
	
	/**
	 * Only a shallow copy into a new table, the same as convertiNonModIn2003.
	 */
	private Hashtable convertiNonModIn2004(Hashtable hashS){
		  java.util.Enumeration e2=hashS.keys();
		  Hashtable hashF=new Hashtable();
		  String key=null;
		  while(e2.hasMoreElements())
		  {
		   key=(String)e2.nextElement();
		   hashF.put(key,hashS.get(key));
		  }
		return hashF;
	}
	
	/**
	 * The same renaming as convertiInFormatoAttuale, but the mapping is built fresh into the field
	 * and contains only the fixed pairs, with no old.txt entries.
	 */
	private Hashtable convertiNonModInFormatoAttuale(Hashtable hashS){
		  java.util.Enumeration e2=hashS.keys();
		  Hashtable hashF=new Hashtable();
		  String key=null;
		  String key_find=null;
		  // corrispondenza tra i campi del formato precedente e quelli del formato attuale
		  hashCorrispondenza=new Hashtable();
		  hashCorrispondenza.put("F00101","F01201");
		  hashCorrispondenza.put("F00301","F00601");
		  hashCorrispondenza.put("F00401","F00602");
		  hashCorrispondenza.put("F00501","F01301");
		  hashCorrispondenza.put("F00701","F00701");
		  hashCorrispondenza.put("F00801","F00702");
		  hashCorrispondenza.put("F00901","F01401");
		  hashCorrispondenza.put("F01001","F01501");
		  hashCorrispondenza.put("F01101","F02901");
		  hashCorrispondenza.put("F01102","F02902");
		  hashCorrispondenza.put("F01201","F01901");
		  hashCorrispondenza.put("F01202","F01902");
		  hashCorrispondenza.put("F01203","F01903");
		  hashCorrispondenza.put("F01301","F01601");
		  hashCorrispondenza.put("F01401","F00101");
		  hashCorrispondenza.put("F01501","F00801");
		  hashCorrispondenza.put("F01601","F00201");
		  hashCorrispondenza.put("F01602","F00202");
		  hashCorrispondenza.put("F01701","F00301");
		  hashCorrispondenza.put("F01801","F00401");
		  hashCorrispondenza.put("F01901","F00501");
		  hashCorrispondenza.put("F02001","F01801");
		  hashCorrispondenza.put("F02002","F01802");
		  hashCorrispondenza.put("F02003","F01803");
		  hashCorrispondenza.put("F02101","F01701");
		  hashCorrispondenza.put("F02201","F02001");
		  hashCorrispondenza.put("F02202","F02002");
		  hashCorrispondenza.put("F02301","F02101");
		  hashCorrispondenza.put("F02401","F02201");
		  hashCorrispondenza.put("F02501","F02301");
		  hashCorrispondenza.put("F02601","F02401");
		  hashCorrispondenza.put("F02602","F02402");
		  hashCorrispondenza.put("F02701","F02501");
		  hashCorrispondenza.put("F02801","F02601");
		  hashCorrispondenza.put("F02901","F02701");
		  hashCorrispondenza.put("F03001","F02801");
		  hashCorrispondenza.put("F03002","F02802");
		  hashCorrispondenza.put("F03101","F01101");
		  hashCorrispondenza.put("F03201","F00901");
		  hashCorrispondenza.put("F03301","F01001");
		  hashCorrispondenza.put("F03401","F03001");
		  hashCorrispondenza.put("F03501","F03101");
		  hashCorrispondenza.put("F03601","F03201");
		  hashCorrispondenza.put("F03701","F03301");
		  hashCorrispondenza.put("F03801","F03401");
		  hashCorrispondenza.put("F03901","F03501");
		  while(e2.hasMoreElements())
		  {
		   key=(String)e2.nextElement();
		   if(! (key.equalsIgnoreCase("f00201") || key.equalsIgnoreCase("f00601")))
		   {
			   key_find=(String)hashCorrispondenza.get(key);
		      if(key_find==null){
		        hashF.put(key, hashS.get(key));
		        continue;
		      }
		   if(key_find.length()>0)
   {
    	  		  hashF.put(key_find,hashS.get(key));
   }
		   }
		  }
		  return hashF;
	}

	/**
	 * Rebuilds the shared table from the cached installati.txt rows, each being [code,
	 * description, third field]. If two rows give the same key, the later row's description wins.
	 */
	public void creaAttDescrHash(){
		attDescrHash= new Hashtable();
		// The local array hides the static field of the same name. The cache must already be
		// loaded; a null cache throws NullPointerException here.
		String[][] documentiInstallati=(String[][])PosizioneSet.documentiInstallati.toArray(String[].class);
		String codiceAtt="";
		String descrAtt="";
		for (int i=0;i<documentiInstallati.length;i++){
			codiceAtt=documentiInstallati[i][0];
			descrAtt=documentiInstallati[i][1];
			
			// Example: code "72100" with third field "sk27u" matches isX, and substring(1,5) gives
			// "2100", so the key is "X2100".
			if(isX(documentiInstallati[i][2],codiceAtt))
				attDescrHash.put("X"+codiceAtt.substring(1,5),descrAtt);
			else
				attDescrHash.put(codiceAtt,descrAtt);
		}
	}
	/**
	 * True only for the listed pairs of third field and code, compared without case. campo2 must
	 * not be null, because the method is called on it.
	 */
	private boolean isX(String campo2,String campo1){
		if((campo2.equalsIgnoreCase("sk27u") && (campo1.equalsIgnoreCase("72100") ||
				campo1.equalsIgnoreCase("72210") ||
				campo1.equalsIgnoreCase("72220") ||
				campo1.equalsIgnoreCase("72300") ||
				campo1.equalsIgnoreCase("72600"))) ||
				( campo2.equalsIgnoreCase("tk06u") && campo1.equalsIgnoreCase("7412c")) ||
				( campo2.equalsIgnoreCase("tk10u") && (campo1.equalsIgnoreCase("85123") ||
						campo1.equalsIgnoreCase("8512b"))) ||
						( campo2.equalsIgnoreCase("tk56u") && campo1.equalsIgnoreCase("8514a")))
			return true;
		else return false;
	}
	private RigaPosizioneSet creaRigaStudio(String campi)
	{
		StringTokenizer st=new StringTokenizer(campi,"*");
		while(st.hasMoreTokens()) {}
		return null;
	}
	/**
	 * The index line is kept and flagged as deleted by rewriting it, not removed; only the data
	 * file itself is deleted. getDocumento sets both chiavedocumento and rigastudio, which scrivi
	 * then uses.
	 */
	public boolean eliminaStudio(ChiaveStudio chiave)
	{
		rigastudio=getDocumento(chiave);
		if(rigastudio!=null)
		{
			new File(new File("").
				getAbsolutePath().trim()+IConst.FILE_SEPARATOR+ARCHIVI+rigastudio.getNomeFile()+".txt").delete();

			//operazione sul file con la lista delle posizioni
			rigastudio.flag_eliminato="1";
			// scrivi removes the old line and appends the flagged row at the end of studi.txt.
			scrivi();
			return true;
		}
		errori.addElement("I");
		errori.addElement("Non vi sono studi presenti con chiave "+chiavedocumento);
		return false;
	}
	/**
	 * Returns the shared table itself, which stays null until creaAttDescrHash has run.
	 */
	public static java.util.Hashtable getAttDescrHash(){
		return attDescrHash;
	}
	/**
	 * Returns the second '*' field of the first line in grcfile.txt that contains parametro
	 * anywhere. Example: the line "K1*Desc*x" gives "Desc". Returns null if no line matches, with
	 * no error, or if the file fails, with an error.
	 */
	public String getDescrizioneCodAtt(String parametro)
	{
		 String risultato=null;
		 BufferedReader fbuff=null;
		try{	
			FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_DATI+"grcfile.txt");
			fbuff = new BufferedReader(sorgente);
			
			String riga=null;
			
			riga=fbuff.readLine();
			while(riga!=null)
			{
				if(riga.indexOf(parametro)!=-1)
				{
					StringTokenizer st=new StringTokenizer(riga,"*");
					st.nextToken();					
					risultato=st.nextToken();
					break;
				}
				riga=fbuff.readLine();
			}
			fbuff.close();
			return risultato;
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return null;
		}
	}

	/**
	 * Unlike the one-argument form, the line must start with parametro. Example: "123" matches
	 * "99123*..." there but not here.
	 */
	public String getDescrizioneCodAtt(String parametro,int indice)
	{
		 String risultato=null;
		 BufferedReader fbuff=null;
		try{	
			FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_DATI+"grcfile.txt");
			fbuff = new BufferedReader(sorgente);
			
			String riga="";
			
			riga=fbuff.readLine();
			while(riga!=null)
			{
				if(riga.startsWith(parametro))
				{
					StringTokenizer st=new StringTokenizer(riga,"*");
					st.nextToken();				
					risultato=st.nextToken();
					break;
				}
				riga=fbuff.readLine();
			}
			fbuff.close();
			return risultato;
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return null;
		}
	}
	
	/**
	 * Parses every index line into a new RigaPosizioneSet. Returns null if the file fails or is
	 * empty. StringTokenizer skips empty fields, so a field left empty shifts every field after
	 * it.
	 */
	public Vector getDocumenti()
	{
		rigastudio=new RigaPosizioneSet();
		String[] righe=leggi();
		if (righe!=null && righe.length>0)
		{
			StringTokenizer st=null;
			Vector campi=new Vector(righe.length);
			int j=0;			
			for (int i=0;i<righe.length;i++)
			{
				st=new StringTokenizer(righe[i],"*");
				j=st.countTokens();
				rigastudio.nomefilesalvato=st.nextToken();
				rigastudio.codstudio=st.nextToken();
				rigastudio.codfiscale=st.nextToken();
				rigastudio.codattivita=st.nextToken();
				rigastudio.progressivo=st.nextToken();
				rigastudio.annomodello=st.nextToken();
				rigastudio.flag_trasferito=st.nextToken();
				rigastudio.flag_non_calcolabile=st.nextToken();
				rigastudio.flag_eliminato=st.nextToken();
				rigastudio.flag_non_congruo=st.nextToken();
				rigastudio.flag_non_coerente=st.nextToken();
				rigastudio.ricavo_dichiarato=st.nextToken();
				rigastudio.ricavo_minimo=st.nextToken();
				rigastudio.ricavo_stimato=st.nextToken();
				rigastudio.euro=st.nextToken();	
				// There are 15 fixed fields. At 16 tokens or fewer the marginal flags default to
				// "0", so a 16th token becomes denominazione; at 17 tokens the two flags are read
				// and denominazione is "".
				if(j<=16) {
					rigastudio.flag_marginali="0";
					rigastudio.flag_richiesta_marginali="0";
				} else {
					rigastudio.flag_marginali=st.nextToken();
					rigastudio.flag_richiesta_marginali=st.nextToken();
				}
				if(st.hasMoreElements())
					rigastudio.denominazione=st.nextToken();
				else
					rigastudio.denominazione="";
				campi.addElement(rigastudio);
				// A fresh row object is used for each line, so the entries in the Vector are
				// distinct objects.
				rigastudio=new RigaPosizioneSet();
			}
			return campi;
		}
		return null;
	}

	/**
	 * Reads installati.txt again on every call, without the cache. Slot [0] holds the "X" form of
	 * the code when isX matches, while getStudiInstallatiToArray keeps the raw code.
	 */
	public Vector getDocumentiInstallati()
	{
		String[] campi=null;
		String codstudio=null;
		BufferedReader fbuff=null;
		 try{	
			FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_DATI+"installati.txt");
			fbuff = new BufferedReader(sorgente);
			
			String riga=null;
			Vector righe=new Vector();
			
			riga=fbuff.readLine();
			while(riga!=null)
			{
				campi=new String[3]; 
				StringTokenizer st=new StringTokenizer(riga,"*");
				codstudio=st.nextToken();								
				campi[1]=st.nextToken();	
				campi[2]=st.nextToken();
				if(isX(campi[2],codstudio) )
					campi[0]= "X"+codstudio.substring(1,5);
				else
					campi[0]=codstudio;
				righe.addElement(campi);
				riga=fbuff.readLine();
			}
			fbuff.close();
			return righe;
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return null;
		}
	}
	
	/**
	 * Parses the same field layout as getDocumenti for the one line that matches. As a side effect
	 * it sets chiavedocumento and rigastudio, which eliminaStudio and trasferimento rely on before
	 * calling scrivi.
	 */
	public RigaPosizioneSet getDocumento(ChiaveStudio chiave)
	{
		setChiaveDocumento(chiave);
		String riga=leggi(chiavedocumento);
		
		if(riga!=null)
		{
			rigastudio=new RigaPosizioneSet();
			
			StringTokenizer st=new StringTokenizer(riga,"*");
			int j=st.countTokens();
			rigastudio.nomefilesalvato=st.nextToken();
			rigastudio.codstudio=st.nextToken();
			rigastudio.codfiscale=st.nextToken();
			rigastudio.codattivita=st.nextToken();
			rigastudio.progressivo=st.nextToken();
			rigastudio.annomodello=st.nextToken();
			rigastudio.flag_trasferito=st.nextToken();
			rigastudio.flag_non_calcolabile=st.nextToken();
			rigastudio.flag_eliminato=st.nextToken();
			rigastudio.flag_non_congruo=st.nextToken();
			rigastudio.flag_non_coerente=st.nextToken();
			rigastudio.ricavo_dichiarato=st.nextToken();
			rigastudio.ricavo_minimo=st.nextToken();
			rigastudio.ricavo_stimato=st.nextToken();
			rigastudio.euro=st.nextToken();						
			if(j<=16) {
				rigastudio.flag_marginali="0";
				rigastudio.flag_richiesta_marginali="0";
			} else {
				rigastudio.flag_marginali=st.nextToken();
				rigastudio.flag_richiesta_marginali=st.nextToken();
			}
			if(st.hasMoreElements())				
				rigastudio.denominazione=st.nextToken();
			else
				rigastudio.denominazione="";
			return rigastudio;
		}
		return null;
	}
	/**
	 * Returns the shared static Vector itself, so a caller sees the messages from every instance,
	 * laid out as code-then-message pairs.
	 */
	public Vector getMessaggioErrore()
	{
		return errori;
	}
	/**
	 * Fills the static cache on the first successful call and answers later calls from it,
	 * building a new array each time. Each line needs at least three '*' fields; slot [0] keeps
	 * the raw code.
	 */
	public static String[][] getStudiInstallatiToArray()
	{
		BufferedReader fbuff=null;

		if(documentiInstallati==null)
		{
			try{	
				FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_DATI+"installati.txt");
				fbuff = new BufferedReader(sorgente);
				documentiInstallati=new MyVector();
				
				String riga=null;
				riga=fbuff.readLine();
				while(riga!=null)
				{
					StringTokenizer st=new StringTokenizer(riga,"*");
					String[] campi={st.nextToken(),st.nextToken(),st.nextToken()};
					documentiInstallati.addElement(campi);
				
					riga=fbuff.readLine();
				}
				fbuff.close();

				return (String[][])documentiInstallati.toArray(String[].class);
			}
			catch (FileNotFoundException e)
			{	
				errori.addElement("E");
				errori.addElement("Base informativa danneggiata");
				return null;
			}
			catch (IOException e)
			{
				errori.addElement("E");	
				errori.addElement("Base informativa danneggiata");
				return null;
			}			
		}
		else
		{
			return (String[][])documentiInstallati.toArray(String[].class);
		}
	}

	/**
	 * Returns -1 on an I/O error, 0 when the service finds no value, otherwise the parsed int. A
	 * non-numeric value throws NumberFormatException.
	 */
	public int getTipoReddito(String nome_file,String parametro)
	{
		filedocumento= new ServizioPosizioneSet();
		String primo=null;
		try{
		   primo=filedocumento.getTipoReddito(ARCHIVI+nome_file,parametro);
		}
		catch(IOException e)
		{
			errori.addElement("E");
			errori.addElement("Impossibile accedere al file " +  ARCHIVI + nome_file);
			return -1;
		}
		if(primo==null)
		{
			return 0;
		}
		else
		{
			return Integer.parseInt(primo);
		}
	}

	/**
	 * Returns -1 both when the index line is missing and on an I/O error. The two cases differ
	 * only in errori, which gets an "I" or an "E" entry.
	 */
	public int getTipoReddito(ChiaveStudio chiave,String parametro)
	{
		setChiaveDocumento(chiave);
		String riga=leggi(chiavedocumento);
		if(riga!=null)
		{
			nomefile = new StringTokenizer(riga, "*").nextToken();
			filedocumento = new ServizioPosizioneSet();
			String primo=null;
			try{
			   primo=filedocumento.getTipoReddito(ARCHIVI+nomefile,parametro);
			}
			catch(IOException e)
			{
				errori.addElement("E");
				errori.addElement("Impossibile accedere al file " +  ARCHIVI + nomefile);
				return -1;
			}
			if(primo==null)
			{
				return 0;
			}
			else
			{
				return Integer.parseInt(primo);
			}
		}else{
			return -1;
		}
	}

	/**
	 * Reads studi.txt under PATH_INIZIALE and GERICO_ARCHIVI. An empty file returns an empty array
	 * and adds an "I" message; a file error returns null.
	 */
	protected String[] leggi()
	{
		BufferedReader fbuff=null;
		try{	
			FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_ARCHIVI+"studi.txt");
			fbuff = new BufferedReader(sorgente);
			
			String riga=null;
			Vector righe=new Vector();
			
			riga=fbuff.readLine();			
			while(riga!=null)
			{
				righe.addElement(riga);
				riga=fbuff.readLine();
			}
			fbuff.close();
			if(righe.size()==0){
				errori.addElement("I");
				errori.addElement("Non e' presente nessun documento in archivio");
			}
			String[] tutti= new String[righe.size()];
			int i=0;
			for (Enumeration e=righe.elements();e.hasMoreElements();)
			{
				tutti[i]=(String)e.nextElement();
				i++;
			}
			return tutti;
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return null;
		}
	}

	/**
	 * Returns the first line that contains the key, or null with an "I" message when none does.
	 */
	protected String leggi(String chiave)
	{
		BufferedReader fbuff=null;
		try{	
			FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_ARCHIVI+"studi.txt");
			fbuff = new BufferedReader(sorgente);
			
			String riga=null;
			String rigaOld=null;
			
			riga=fbuff.readLine();			
			while(riga!=null)
			{
				// The test is > 0, so a match at position 0 is rejected. Index lines begin with
				// the file name, so the key is found further along the line.
				if(riga.indexOf(chiave)>0)
				{
					rigaOld=riga;
					break;
				}					
				riga=fbuff.readLine();
			}
			fbuff.close();
			if(rigaOld==null){
				errori.addElement("I");
				errori.addElement("Lo studio selezionato non e' presente in archivio");
			}
			return rigaOld;
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return null;
		}
	}
	
	/**
	 * Loads <GERICO_DATI>/<code>/<code>old.txt, with the code in lower case, as a properties file
	 * and copies its pairs into a plain Hashtable. Example: code "AB12" reads ab12/ab12old.txt.
	 */
	private Hashtable leggiOld(String codiceStudio)
	{
		Properties proprieta = new Properties();
		Hashtable hashS = null;
		FileInputStream fbuff=null;
		try{	
			fbuff = new FileInputStream(IConst.PATH_INIZIALE+IConst.GERICO_DATI+codiceStudio.toLowerCase()+IConst.FILE_SEPARATOR+codiceStudio.toLowerCase()+"old.txt");
			proprieta.load(fbuff);
			fbuff.close();
			
			hashS = new Hashtable(proprieta.size());
			Enumeration e2=proprieta.keys();
			String key=null;
			while(e2.hasMoreElements())
			{
				key=(String)e2.nextElement();
				hashS.put(key,proprieta.getProperty(key));
			}
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		return hashS;
	}


	
	/**
	 * True when any line of studi2005.txt contains the code, ignoring case. This is a substring
	 * test, so "AB1" also matches a line holding "AB12". A missing file returns false and adds an
	 * "E" entry.
	 */
	private boolean leggiStudiModificati(String codiceStudio)
	{
		BufferedReader fbuff=null;
		try{	
			FileReader sorgente = new FileReader(IConst.PATH_INIZIALE+IConst.GERICO_DATI+"studi2005.txt");
			fbuff = new BufferedReader(sorgente);
			
			String riga=null;
			String rigaOld=null;
			
			riga=fbuff.readLine();			
			while(riga!=null)
			{
				if(riga.toLowerCase().indexOf(codiceStudio.toLowerCase())!=-1)
				{
					rigaOld=riga;
					break;
				}					
				riga=fbuff.readLine();
			}
			fbuff.close();
			if(rigaOld==null)
				return false;
			else
				return true;
		}
		catch (FileNotFoundException e)
		{	
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		}
		catch (IOException e)
		{
			errori.addElement("E");	
			errori.addElement("Base informativa danneggiata");
			return false;
		}
	}	
	
	
	
	/**
	 * Also sets chiavedocumento; a key that isn't found adds an "I" message to errori.
	 */
	public boolean posizioneInArchivio(ChiaveStudio chiave)
	{
		setChiaveDocumento(chiave);
		String riga=leggi(chiavedocumento);
		if (riga==null)
		{
			return false;
		}
		return true;
	}
	/**
	 * Order matters: setDocumento builds the row and the key, scrivi fixes nomefile (new or taken
	 * from the existing line), and only then is the data file written under that name.
	 */
	public boolean salvaDocumento(Hashtable parvalori,String[] correlati)
	{
		setDocumento(parvalori,correlati);
		if (scrivi())
		{
			filedocumento= new ServizioPosizioneSet();
			filedocumento.setRigaFileGuida(rigastudio);
			try{
				filedocumento.scrivi(ARCHIVI+nomefile,parvalori,false);
				return true;
			}
			catch(IOException e)
			{
				errori.addElement("E");
				errori.addElement("Impossibile creare il file " +  ARCHIVI + nomefile);
				return false;
			}
		}
		return false;
	}

	/**
	 * If no line matches chiavedocumento, the row is appended under a name from setNomeFile.
	 * Otherwise the old line is removed and the row is appended again under its old name, so an
	 * updated row always moves to the end of studi.txt.
	 */
	protected boolean scrivi()
	{
		FileWriter fw=null;
		BufferedWriter fbuff=null;
		
		String rigatemp=leggi(chiavedocumento);
		
		if(rigatemp==null)
		{
			setNomeFile();
			rigastudio.nomefilesalvato=nomefile;
			String riga=rigastudio.getRigaFormattata();
			try
			{
				// Opened in append mode; the path is "<workdir>/" followed by ARCHIVI, as in
				// cancellaRiga.
				fw=new FileWriter((new File(" ").getAbsolutePath().trim())+ARCHIVI+"studi.txt",true);
				fbuff=new BufferedWriter(fw);
				fbuff.write(riga);
				fbuff.newLine();
				fbuff.close();
				// riga della lista delle posizioni aggiunta
			}
			catch (IOException e)
			{
				try{
					if(fbuff!=null) fbuff.close();
				} catch(IOException e1){}
				errori.addElement("E");
				errori.addElement("Impossibile salvare il file");
				return false;
			}
		}
		else
		{
			// If the old line cannot be removed, no new line is appended either.
			if(!cancellaRiga())
				return false;
			// The file name is taken to be the first 8 characters of the existing line.
			nomefile=rigatemp.substring(0,8);
			rigastudio.nomefilesalvato=nomefile;
			String riga=rigastudio.getRigaFormattata();
			try
			{
				fw=new FileWriter((new File(" ").getAbsolutePath().trim())+ARCHIVI+"studi.txt",true);
				fbuff=new BufferedWriter(fw);
				fbuff.write(riga);
				fbuff.newLine();
				fbuff.close();
			
			}
			catch (IOException e)
			{
				try{
					if(fbuff!=null) fbuff.close();
				} catch(IOException e1){}
				errori.addElement("E");
				errori.addElement("Impossibile salvare il file");
				return false;
			}
		}
		return true;
	}

	
	/**
	 * The progressivo is normalised through parseInt, so "007" becomes "7"; a non-numeric value
	 * such as "A1" is kept as it is. setDocumento must build the key the same way, or scrivi won't
	 * find the existing line.
	 */
	public void setChiaveDocumento(ChiaveStudio chiave){
		try{
			chiavedocumento = chiave.getCodiceStudio()+"*"+
								chiave.getCodiceFiscale()+"*"+
								chiave.getCodiceAttivita()+"*"+
								String.valueOf(Integer.parseInt(chiave.getProgressivo()))+"*"+
								chiave.getAnno();
		} catch(NumberFormatException e){
			chiavedocumento = chiave.getCodiceStudio()+"*"+
			chiave.getCodiceFiscale()+"*"+
			chiave.getCodiceAttivita()+"*"+
			chiave.getProgressivo()+"*"+
			chiave.getAnno();
		}
	}
	/**
	 * correlati must hold at least 4 entries: study code, non-calculable flag, non-coherent flag
	 * and declared revenue. Missing optional values default to "0". A numeric progressivo is
	 * normalised as in setChiaveDocumento, so "003" is stored and looked up as "3".
	 */
	public void setDocumento(Hashtable parvalori,String[] correlati)
	{
		rigastudio=new RigaPosizioneSet();
		// scrivi replaces this value before the line is written.
		rigastudio.nomefilesalvato=nomefile;
		rigastudio.codstudio=correlati[0];
		rigastudio.codfiscale=(String)parvalori.get("CodiceFiscale");
		rigastudio.codattivita=(String)parvalori.get("CodiceAttivita");
		try{
			rigastudio.progressivo=String.valueOf(Integer.parseInt((String)parvalori.get("Progressivo")));
		} catch(NumberFormatException e){
			rigastudio.progressivo=(String)parvalori.get("Progressivo");
		}
		rigastudio.annomodello=(String)parvalori.get("Anno");
		rigastudio.flag_trasferito="0";
		rigastudio.flag_non_calcolabile=correlati[1];
		rigastudio.flag_eliminato="0";
		if(parvalori.get("Congruo")==null)
			rigastudio.flag_non_congruo="0";
		else
			rigastudio.flag_non_congruo=(String)parvalori.get("Congruo");
		rigastudio.flag_non_coerente=correlati[2];
		rigastudio.ricavo_dichiarato=correlati[3];
		if(parvalori.get("RicavoMinimo")==null)
			rigastudio.ricavo_minimo="0";
		else
			rigastudio.ricavo_minimo=(String)parvalori.get("RicavoMinimo");
		if(parvalori.get("RicavoStimato")==null)
			rigastudio.ricavo_stimato="0";
		else
		rigastudio.ricavo_stimato=(String)parvalori.get("RicavoStimato");
		if(parvalori.get("Euro")==null)
			rigastudio.euro="0";
		else
			rigastudio.euro=(String)parvalori.get("Euro");
		if(parvalori.get("FlagMarginali")==null)
			rigastudio.flag_marginali="0";
		else
			rigastudio.flag_marginali=(String)parvalori.get("FlagMarginali");
		if(parvalori.get("FlagRichiestaMarginalita")==null)
			rigastudio.flag_richiesta_marginali="0";
		else
			rigastudio.flag_richiesta_marginali=(String)parvalori.get("FlagRichiestaMarginalita");
		// A fiscal code shorter than 16 characters takes Denominazione, which must then be
		// present; a longer one takes "Cognome Nome".
		if(((String)parvalori.get("CodiceFiscale")).length()<16)
		{
			if(((String)parvalori.get("Denominazione")).trim().equals(""))
				rigastudio.denominazione="";
			else
				rigastudio.denominazione=(String)parvalori.get("Denominazione");
		}
		else
		{
			rigastudio.denominazione=parvalori.get("Cognome")+" "+parvalori.get("Nome");
		}
		
		// The same shape as setChiaveDocumento, so scrivi can tell whether this study already has
		// an index line.
		chiavedocumento=rigastudio.codstudio+"*"+rigastudio.codfiscale+"*"+rigastudio.codattivita+
			"*"+rigastudio.progressivo+"*"+rigastudio.annomodello;
	}
	/**
	 * For each key it loads the row, sets flag_trasferito to "1" and rewrites the row through
	 * scrivi, which moves it to the end of studi.txt.
	 */
	public boolean trasferimento(ChiaveStudio[] listastudi)
	{
		for (int i=0;i<listastudi.length;i++)
		{
			rigastudio=getDocumento(listastudi[i]);
			rigastudio.flag_trasferito="1";
			scrivi();
		}
		return true;
	}
	/**
	 * The comparison ignores case. The error is added as a single String[] pair, not as two
	 * separate strings. Without installati.txt no study counts as installed.
	 */
	public static boolean isStudioInstallato(Vector errori,String codastudio){
		String[][] docinst=getStudiInstallatiToArray();
		for(int i=0;docinst!=null && i<docinst.length;i++){
			// Compares against the raw code in the first field, so an "X" form built by
			// getDocumentiInstallati matches only if it is itself listed as a code.
			if(docinst[i][0].equalsIgnoreCase(codastudio))
				return true;
		}
		if(errori!=null)
			errori.addElement(new String[] {"E","Lo studio non risulta installato."});
		return false;
	}

	/**
	 * The same check with no error Vector, so a miss shows only in the false result.
	 */
	public static boolean isStudioInstallato(String codatt) {
		return isStudioInstallato(null, codatt);
	}
}
