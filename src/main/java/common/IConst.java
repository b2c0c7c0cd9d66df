/*
 * Collects shared constants: menu keys as string literals, year bounds, platform line and path
 * separators, relative paths for the help, archive, data, image and print directories and the
 * files inside them, status codes, parsing tokens, and fixed values for a header record. Each
 * directory constant ends in the platform file separator, and each file constant is built with
 * StringBuffer by appending a file name to one of them, so every such path is relative and
 * resolves against the working directory when opened through java.io. All fields are implicitly
 * public static final and are set once, in textual order, when the interface is initialized, which
 * is why each directory constant is declared before the file constants that use it. Plain literal
 * constants are inlined into referencing classes at compile time, while the values built at run
 * time are read from this interface.
 */
package common;

import java.io.File;

/**
 * Any class that implements this interface can use these names without qualifying them; the
 * interface declares no methods, so implementing it adds no obligations.
 */
public interface IConst {

    /**
     * Menu keys are plain string literals and thus compile-time constants: the Java compiler
     * inlines the value into every class that uses one, so after changing a value each referencing
     * class must be recompiled or it keeps the old string.
     */
    public static final String VOCE_APPLICA_STUDIO = "ApplicaStudio";
    public static final String VOCE_APRI = "Apri";
    public static final String VOCE_ACQUISIZIONE = "Aquisizione";
    public static final String VOCE_BENVENUTO = "Benvenuto";
    public static final String VOCE_CHIUDI = "Chiudi";
    public static final String VOCE_ELENCHI = "Elenchi";
    public static final String VOCE_ELIMINA = "Elimina";
    public static final String VOCE_ESCI = "Esci";
    public static final String VOCE_ESITO = "Esito";
    public static final String VOCE_IMPORTA = "Importa";
    public static final String VOCE_INFOCLUSTER = "Cluster";
    public static final String VOCE_INFOINDICI = "Indici";
    public static final String VOCE_NUOVI_CODICI_ATTIVITA = "NuoviCodiciAttivita";
    public static final String VOCE_INFOTERR = "Territorialita";
    public static final String VOCE_INFPOSIZIONE = "InformazioniGenerali";
    public static final String VOCE_ISTRUZIONI = "Istruzioni";
    public static final String VOCE_MODALITA = "ModalitaOperative";
    public static final String VOCE_NUOVA = "Nuova";
    public static final String VOCE_PREDISPOSIZIONE = "Predisposizione";
    public static final String VOCE_REQUISITI = "Requisiti";
    public static final String VOCE_RIDUZIONI = "CalcoloRiduzioni";
    public static final String VOCE_RIPRISTINO = "RipristinoArchivi";
    public static final String VOCE_RECOVERY = "Recovery";
    public static final String VOCE_SALVA = "Salva";
    public static final String VOCE_SUPERCOERENZA = "Supercoerenza";
    public static final String VOCE_SALVA_ANNO = "SalvaAnno";
    public static final String VOCE_SALVATAGGIO = "SalvataggioArchivi";
    public static final String VOCE_STAMPA = "Stampa";
    public static final String VOCE_TRASFERIMENTO = "Trasferimento";
    public static final String VOCE_VERSIONE = "Versione";
    public static final String REGISTRA_QM = "RegistraQM";
    public static final String NUOVO_QM = "NuovoQM";
    public static final String CANCELLA_QM = "CancellaQM";

    public static final String VOCE_ESITO_MARGINALI = "EsitoMarginali";
    public static final String VOCE_APPLICA_MARGINALI = "ApplicaMarginali";
    public static final String VOCE_CALCOLO = "Strumenti";
    public static final String VOCE_INFO_STUDIO_SETTORE = "StudioDiSettore";
    public static final String VOCE_UTILITA = "Utilita";
    public static final String VOCE_SOGEI = "Sogei";

    /**
     * ANNO_MAX minus ANNO_MIN is 1; as int constant expressions these two are inlined into callers
     * in the same way as the menu keys.
     */
    public static final int ANNO_MIN = 2005;
    public static final int ANNO_MAX = 2006;
    /**
     * Field codes in this interface match this width: "V00101" in DATI_MODEL_CAMPO_V01 has six
     * characters.
     */
    public static final int LUNGHEZZA_CODICE_CAMPO = 6;

    /**
     * Read from system properties during interface initialization, so they reflect the running
     * JVM's platform, for example "\n" and "/" on Linux or "\r\n" and "\" on Windows; a later
     * System.setProperty call does not change them.
     */
    public static final String LINE_SEPARATOR  = System.getProperty("line.separator");
    public static final String FILE_SEPARATOR  = System.getProperty("file.separator");
    /**
     * getAbsolutePath resolves the one-space name against the working directory and trim drops the
     * trailing space, leaving the directory with a trailing separator: with working directory
     * /opt/app this gives "/opt/app/ " and then "/opt/app/". It is computed once, so a later
     * change of user.dir is not reflected.
     */
    public static final String PATH_INIZIALE = new File(" ").getAbsolutePath().trim();
    /**
     * Every directory prefix ends in FILE_SEPARATOR so a name can be appended directly; on Windows
     * GERICO_GUIDA is "guida\" and the next constant becomes "guida\generale\studi\home.htm".
     */
    public static final String GERICO_GUIDA =                       new StringBuffer().append("guida").append(FILE_SEPARATOR).toString();
    public static final String GERICO_GUIDA_GEN_GUIDAOPERATIVA =    new StringBuffer().append(GERICO_GUIDA).append("generale").append(FILE_SEPARATOR).append("studi").append(FILE_SEPARATOR).append("home.htm").toString();
    /**
     * Unlike the neighbouring paths this is an absolute literal not built from FILE_SEPARATOR, so
     * it does not vary with the platform.
     */
    public static final String GERICO_LINK_NUOVI_CODICI_ATTIVITA =  "http://www.agenziaentrate.gov.it/documentazione/atecofin/";
    public static final String GERICO_ARCHIVI =                     new StringBuffer().append("archivi").append(FILE_SEPARATOR).toString();
    public static final String GERICO_DATI =                        new StringBuffer().append("dati").append(FILE_SEPARATOR).toString();
    public static final String GERICO_IMMAGINI =                    new StringBuffer().append("immagini").append(FILE_SEPARATOR).toString();
    public static final String GERICO_STAMPE =                      new StringBuffer().append("stampe").append(FILE_SEPARATOR).toString();
    public static final String GERICO_ARCHIVI_PER_UNICO =           new StringBuffer().append("archiviperunico").append(FILE_SEPARATOR).toString();

    /**
     * Only this file is placed under GERICO_ARCHIVI; the files that follow are under GERICO_DATI.
     * On Linux FILE_STUDI is "archivi/studi.txt".
     */
    public static final String FILE_STUDI  =                        new StringBuffer().append(GERICO_ARCHIVI).append("studi.txt").toString();
    public static final String FILE_TESTA =                         new StringBuffer().append(GERICO_DATI).append("testa.txt").toString();
    public static final String FILE_NATGIUR =                       new StringBuffer().append(GERICO_DATI).append("nat_giur.txt").toString();
    public static final String FILE_TRASPRO =                       new StringBuffer().append(GERICO_DATI).append("traspro.txt").toString();
    public static final String FILE_GENTR =                         new StringBuffer().append(GERICO_DATI).append("gentr.txt").toString();
    public static final String FILE_GRC =                           new StringBuffer().append(GERICO_DATI).append("grcfile.txt").toString();
    public static final String FILE_SETTMERC =                      new StringBuffer().append(GERICO_DATI).append("settmerc.txt").toString();
    public static final String FILE_CC =                            new StringBuffer().append(GERICO_DATI).append("cc.txt").toString();
    public static final String FILE_SG50UPROV =                     new StringBuffer().append(GERICO_DATI).append("sg50tpro.txt").toString();
    public static final String FILE_SG50UREG =                      new StringBuffer().append(GERICO_DATI).append("sg50treg.txt").toString();
    public static final String FILE_DESC_TERR =                     new StringBuffer().append(GERICO_DATI).append("descter.txt").toString();
    public static final String FILE_SCONTI_APPRENDISTI =            new StringBuffer().append(GERICO_DATI).append("appr.txt").toString();
    public static final String FILE_SCONTI_TRASPORTI_SG61 =         new StringBuffer().append(GERICO_DATI).append("trasg61.txt").toString();
    public static final String FILE_SCONTI_TRASPORTI_SG68U =        new StringBuffer().append(GERICO_DATI).append("trasg68u.txt").toString();
    public static final String FILE_MARGINALI =                     new StringBuffer().append(GERICO_DATI).append("marginali.txt").toString();

    /**
     * The three codes are distinct (0, 1 and -1); GRCFILE_ERRATO has the same value as
     * ELEMENT_NOT_FOUND, so a bare -1 does not show which of the two constants a caller meant.
     */
    public static final int GRCFILE_VUOTO   = 0;
    public static final int GRCFILE_PIENO   = 1;
    public static final int GRCFILE_ERRATO  = -1;

    /**
     * Image paths each start with GERICO_IMMAGINI; on Linux IMMAGINE_SFONDO is
     * "immagini/cover.gif".
     */
    public static final String IMMAGINE_SFONDO  =                   new StringBuffer().append(GERICO_IMMAGINI).append("cover.gif").toString();
    public static final String IMMAGINE_SPLASH = new StringBuffer().append(GERICO_IMMAGINI).append("splash.gif").toString();
    public static final String LOGO_MINISTERO = new StringBuffer().append(GERICO_IMMAGINI).append("logomin.gif").toString();
    public static final String ATTIV2 = new StringBuffer().append(GERICO_IMMAGINI).append("attiv2.txt").toString();
    /**
     * ICONA_SELEZIONE and ICONA_STUDIO name the same file, as do ICONA_PULS_ANNULLA and
     * ICONA_ANNULLA, ICONA_ATTENZ and ICONA_ATTENZIONE, and ICONA_INFO and ICONA_INFORMAZIONE;
     * replacing one of those image files changes what every constant pointing to it shows.
     */
    public static final String ICONA_SELEZIONE =                        new StringBuffer().append(GERICO_IMMAGINI).append("studio2.gif").toString();
    public static final String ICONA_STUDIO =                           new StringBuffer().append(GERICO_IMMAGINI).append("studio2.gif").toString();
    public static final String ICONA_FINE =                             new StringBuffer().append(GERICO_IMMAGINI).append("fine.gif").toString();
    public static final String ICONA_PULS_AVANTI =                      new StringBuffer().append(GERICO_IMMAGINI).append("avanti.gif").toString();
    public static final String ICONA_PULS_AVANTI_SEL =                  new StringBuffer().append(GERICO_IMMAGINI).append("avantisel.gif").toString();
    public static final String ICONA_PULS_INDIETRO =                    new StringBuffer().append(GERICO_IMMAGINI).append("indietro.gif").toString();
    public static final String ICONA_PULS_INDIETRO_SEL =                new StringBuffer().append(GERICO_IMMAGINI).append("indietrosel.gif").toString();
    public static final String ICONA_PULS_ANNULLA =                     new StringBuffer().append(GERICO_IMMAGINI).append("annulla.gif").toString();
    public static final String ICONA_NUOVO =                            new StringBuffer().append(GERICO_IMMAGINI).append("new.gif").toString();
    public static final String ICONA_APRI =                             new StringBuffer().append(GERICO_IMMAGINI).append("open.gif").toString();
    public static final String ICONA_SALVA =                            new StringBuffer().append(GERICO_IMMAGINI).append("save.gif").toString();
    public static final String ICONA_STAMPA_STUDIO =                    new StringBuffer().append(GERICO_IMMAGINI).append("stampas.gif").toString();
    public static final String ICONA_STAMPA_ELENCHI =                   new StringBuffer().append(GERICO_IMMAGINI).append("stampae.gif").toString();
    public static final String ICONA_CHIUDI =                           new StringBuffer().append(GERICO_IMMAGINI).append("exit.gif").toString();
    public static final String ICONA_ANNULLA =                          new StringBuffer().append(GERICO_IMMAGINI).append("annulla.gif").toString();
    public static final String ICONA_RIPETI =                           new StringBuffer().append(GERICO_IMMAGINI).append("ripeti.gif").toString();
    public static final String ICONA_CALCOLA =                          new StringBuffer().append(GERICO_IMMAGINI).append("calcola.gif").toString();
    public static final String ICONA_ELIMINA =                          new StringBuffer().append(GERICO_IMMAGINI).append("elimina.gif").toString();
    public static final String ICONA_ELENCHI =                          new StringBuffer().append(GERICO_IMMAGINI).append("elenchi.gif").toString();
    public static final String ICONA_TRASFERIMENTO =                    new StringBuffer().append(GERICO_IMMAGINI).append("trasf.gif").toString();
    public static final String ICONA_TRASFERIMENTO_POSIZIONI =          new StringBuffer().append(GERICO_IMMAGINI).append("trasf2.gif").toString();
    public static final String ICONA_GUIDA =                            new StringBuffer().append(GERICO_IMMAGINI).append("guida.gif").toString();
    public static final String ICONA_INFO =                             new StringBuffer().append(GERICO_IMMAGINI).append("info.gif").toString();
    public static final String ICONA_ATTENZ =                           new StringBuffer().append(GERICO_IMMAGINI).append("attenz.gif").toString();
    public static final String ICONA_COERENTE =                         new StringBuffer().append(GERICO_IMMAGINI).append("coere.gif").toString();
    public static final String ICONA_NCOERENTE =                        new StringBuffer().append(GERICO_IMMAGINI).append("noncoere.gif").toString();
    public static final String ICONA_NONCALC =                          new StringBuffer().append(GERICO_IMMAGINI).append("noncalc.gif").toString();
    public static final String ICONA_CART_CHIUSA =                      new StringBuffer().append(GERICO_IMMAGINI).append("cartellac.gif").toString();
    public static final String ICONA_CART_APERTA =                      new StringBuffer().append(GERICO_IMMAGINI).append("cartellap.gif").toString();
    public static final String ICONA_PROGRESSIVO =                      new StringBuffer().append(GERICO_IMMAGINI).append("progressivo.gif").toString();
    public static final String ICONA_STUDI =                            new StringBuffer().append(GERICO_IMMAGINI).append("studi.gif").toString();
    /**
     * Each *_ROLL constant pairs with the constant just above it and points to a file whose name
     * adds a leading "h", as "p_ok.gif" and "hp_ok.gif"; the same pattern holds for every _ROLL
     * pair down to ICONA_TRASFERISCI_ROLL.
     */
    public static final String ICONA_OK =                               new StringBuffer().append(GERICO_IMMAGINI).append("p_ok.gif").toString();
    public static final String ICONA_OK_ROLL =                          new StringBuffer().append(GERICO_IMMAGINI).append("hp_ok.gif").toString();
    public static final String ICONA_ANNULLARE =                        new StringBuffer().append(GERICO_IMMAGINI).append("p_annulla.gif").toString();
    public static final String ICONA_ANNULLARE_ROLL =                   new StringBuffer().append(GERICO_IMMAGINI).append("hp_annulla.gif").toString();
    public static final String ICONA_RICERCA =                          new StringBuffer().append(GERICO_IMMAGINI).append("p_ricerca.gif").toString();
    public static final String ICONA_RICERCA_ROLL =                     new StringBuffer().append(GERICO_IMMAGINI).append("hp_ricerca.gif").toString();
    public static final String ICONA_FOLDER =                           new StringBuffer().append(GERICO_IMMAGINI).append("ico_folder.gif").toString();
    public static final String ICONA_FOLDEROPEN =                       new StringBuffer().append(GERICO_IMMAGINI).append("ico_folderopen.gif").toString();
    public static final String ICONA_POSIZIONE =                        new StringBuffer().append(GERICO_IMMAGINI).append("ico_posizione.gif").toString();
    public static final String ICONA_CONFERMA =                         new StringBuffer().append(GERICO_IMMAGINI).append("p_conferma.gif").toString();
    public static final String ICONA_CONFERMA_ROLL =                    new StringBuffer().append(GERICO_IMMAGINI).append("hp_conferma.gif").toString();
    public static final String ICONA_DETTAGLI =                         new StringBuffer().append(GERICO_IMMAGINI).append("p_dettagli.gif").toString();
    public static final String ICONA_DETTAGLI_ROLL =                    new StringBuffer().append(GERICO_IMMAGINI).append("hp_dettagli.gif").toString();
    public static final String ICONA_SOGEI =                            new StringBuffer().append(GERICO_IMMAGINI).append("ico_sogei.gif").toString();
    public static final String ICONA_APRIMODIFICA =                     new StringBuffer().append(GERICO_IMMAGINI).append("p_aprimodifica.gif").toString();
    public static final String ICONA_APRIMODIFICA_ROLL =                new StringBuffer().append(GERICO_IMMAGINI).append("hp_aprimodifica.gif").toString();
    public static final String ICONA_TRASFERISCI =                      new StringBuffer().append(GERICO_IMMAGINI).append("p_trasferimento.gif").toString();
    public static final String ICONA_TRASFERISCI_ROLL =                 new StringBuffer().append(GERICO_IMMAGINI).append("hp_trasferimento.gif").toString();

    /**
     * Built from GERICO_DATI like the FILE_* constants although declared after the image block;
     * the only ordering need is that GERICO_DATI appears above.
     */
    public static final String ATECO_FILE =                             new StringBuffer().append(GERICO_DATI).append("ateco1.txt").toString();
    public static final String GRCFILE2003_FILE =                       new StringBuffer().append(GERICO_DATI).append("grcfile2003.txt").toString();
    public static final String GRCNOFILE_FILE =                         new StringBuffer().append(GERICO_DATI).append("grcnofile.txt").toString();

    /**
     * Two more image paths under GERICO_IMMAGINI, set up like the icon constants.
     */
    public static final String IMMAGINE_SFONDO_1024 =                   new StringBuffer().append(GERICO_IMMAGINI).append("cover1024.gif").toString();
    public static final String IMMAGINE_ARROWDOWN =                     new StringBuffer().append(GERICO_IMMAGINI).append("ScrollDownArrowActive.gif").toString();

    /**
     * A ready message text, not a key or a path, so it is inlined into callers like the other
     * literals.
     */
    public static final String MSG_ERR_STUDIO_NON_INSTALLATO =          "Lo studio non risulta installato.";

    /**
     * The three tokens after this path each double one character, and "##" contains
     * TOKEN_BLOCK_SEPARATOR "#", so String.split("#") on "a##b" gives "a", "" and "b".
     */
    public static final String FILE_MESSAGGI =                          new StringBuffer().append(GERICO_DATI).append("messaggi.txt").toString();
    public static final String TOKEN_MESSAGGI =                         "##";
    public static final String TOKEN1_MESSAGGI =                        "@@";
    public static final String TOKEN2_MESSAGGI =                        "&&";

    /**
     * These four dialog icons reuse files already named above where the file names match.
     */
    public static final String ICONA_ERRORE =                           new StringBuffer().append(GERICO_IMMAGINI).append("errore.gif").toString();
    public static final String ICONA_ATTENZIONE =                       new StringBuffer().append(GERICO_IMMAGINI).append("attenz.gif").toString();
    public static final String ICONA_INFORMAZIONE =                     new StringBuffer().append(GERICO_IMMAGINI).append("info.gif").toString();
    public static final String ICONA_DOMANDA =                          new StringBuffer().append(GERICO_IMMAGINI).append("domanda.gif").toString();

    /**
     * A bare file name with no directory prefix, so java.io resolves it against the working
     * directory at the moment it is opened.
     */
    public static final String FILE_LOG =                               "log.txt";

    /**
     * Single-character separators. "*", "$", "^" and "|" are regular-expression metacharacters, so
     * String.split or replaceAll needs them quoted, for example with Pattern.quote: an unquoted
     * "*" throws PatternSyntaxException, "$" and "^" match positions and leave the text unsplit,
     * and "|" matches the empty string and splits between every character. StringTokenizer and
     * indexOf treat all of these literally.
     */
    public static final String TOKEN_FIELD_SEPARATOR =                  "*";
    public static final String TOKEN_BLOCK_SEPARATOR =                  "#";
    public static final String TOKEN_ID_PANNELLO =                      "$";
    public static final String TOKEN_CONTROLLI_SEPARATOR =              "@";
    public static final String TOKEN_MODEL_PANNELLO =                   "!";
    public static final String TOKEN_CONTROLLI_MSG =                    "%";
    public static final String TOKEN_CONTROLLI_MSG_CAMPI =              "&";
    public static final String TOKEN_CONTROLLI_RE_SEPARATOR =           "^";
    public static final String TOKEN_CONTROLLI_CT_SEPARATOR =           "_";
    public static final String TOKEN_CONTROLLI_LREC_SEPARATOR =         "|";

    /**
     * Declared long, so arithmetic with it is carried out in long even when the other operand is
     * an int.
     */
    public static final long DIM_DRIVE =                                1400000;

    public static final int ELEMENT_NOT_FOUND =                         -1;
    public static final String ZERO_STRING =                            "0";

    /**
     * The brackets and "*" are part of the literal; "*" equals TOKEN_FIELD_SEPARATOR, so splitting
     * this header on that token gives "[S" and "Coda]".
     */
    public static final String INTESTAZIONE_SEZIONE_CODA =              "[S*Coda]";

    /**
     * These five constants sit together; DATI_MODEL_CAMPO_V01 joins three fields with
     * TOKEN_FIELD_SEPARATOR, namely "V00101", "V01" and "1790".
     */
    public static final String CODICE_MODEL_QUADRO_NOTE =               "AMML";
    public static final String TIPO_RECORD_QUADRO_NOTE =                "X";
    public static final String DATI_MODEL_CAMPO_V01 =                   "V00101*V01*1790";
    public static final String DESCRIZIONE_PANNELLO_NOTE =              "Note aggiuntive";
    public static final String NOME_CLASSE_PANNELLO_NOTE =              "PnlNoteAggiuntive";

    /**
     * VERSIONE and REC_A_VERSIONE are separate literals and neither is derived from the other, so
     * changing one leaves the other as it is.
     */
    public static final String VERSIONE =                               "2.0.3";

    /**
     * Fixed values grouped under the REC_A prefix; REC_A_FLAG_CONTROLLO is a String while the two
     * flags below are ints, so comparing it with either of them needs a conversion such as
     * Integer.parseInt.
     */
    public static final String REC_A_CODICE_FORNITURA =                 "GER06";
    public static final String REC_A_VERSIONE =                         "020003";
                    // DDMMYYYY
    public static final String REC_A_DATA_VERSIONE =                    "08062006";
    public static final String REC_A_FLAG_CONTROLLO =                   "1";
    public static final int REC_A_FLAG_INTERNET =                       1;
    public static final int REC_A_FLAG_COMPILAZIONE =                   0;

}
