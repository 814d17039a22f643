package it.saga.extern.finanziaria.ooo.arconet.dataproviders;

import it.saga.extern.finanziaria.ooo.arconet.ActivationException;
import it.saga.extern.finanziaria.ooo.arconet.AvanzoProvider;
import it.saga.extern.finanziaria.ooo.arconet.Categoria118;
import it.saga.extern.finanziaria.ooo.arconet.Classificazione118Provider;
import it.saga.extern.finanziaria.ooo.arconet.DataConnectionException;
import it.saga.extern.finanziaria.ooo.arconet.DataProvider;
import it.saga.extern.finanziaria.ooo.arconet.DataQueryException;
import it.saga.extern.finanziaria.ooo.arconet.Logger;
import it.saga.extern.finanziaria.ooo.arconet.Macroaggregato118;
import it.saga.extern.finanziaria.ooo.arconet.Missione118;
import it.saga.extern.finanziaria.ooo.arconet.Programma118;
import it.saga.extern.finanziaria.ooo.arconet.Tipologia118;
import it.saga.extern.finanziaria.ooo.arconet.Titolo118;
import it.saga.extern.finanziaria.ooo.arconet.VoceBilancio;
import it.saga.extern.finanziaria.ooo.arconet.VociBilancio118Provider;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/** 
 * <p>Data provider per l'implementazione ARCONET di LIBRA. Gestisce l'implementazione
 * DPR 118 tramite l'uso delle tabelle a supporto</p>
 */
public class LIBRADataProvider extends DataProvider
        implements VociBilancio118Provider, Classificazione118Provider, AvanzoProvider {
    
    /** <p>Costante che indica un database di tipo Oracle</p> */
    public static final int DBMS_ORACLE = 1;
    /** <p>Costante che indica un database di tipo MS SQL Server</p> */
    public static final int DBMS_MSSQL = 2;
    
    /**
     * Selects which column getCustomerInfo returns.
     */
    private enum CustomerInfo { DESCRIZIONE, PROVINCIA };

    /**
     * Stays null until the constructor connects.
     */
    private Connection connection = null;
    /**
     * These defaults remain when the configuration string has too few tokens to set them. dbmsType
     * 0 matches neither DBMS constant.
     */
    private String host = "";
    private int port = 0;
    private String sid = "";
    private String username = "";
    private String password = "";
    private int dbmsType = 0;
    private String database;
    /**
     * Null means the URL is built from host, port, sid or database; a tenth configuration token
     * replaces it entirely.
     */
    private String connectionString;
    
    private final DirectDBProviderHelper helper;

    /** 
     * <p>Instanzia il provider creando la connessione al database dai dati
     * forniti nella stringa di configurazione</p>
     * 
     * @param configurationString la stringa di configurazione
     * @throws DataConnectionException Qualora la stringa di configurazione non
     *                                 contenga i parametri minimi o siano formalmente
     *                                 errati
     * @throws ActivationException Qualora la funzione non risulti attiva
     */

    public LIBRADataProvider(String configurationString) throws DataConnectionException, ActivationException {
        // The configuration string is passed to the parent before it is checked for null here.
        super(configurationString);
        
        if (configurationString != null) {
            // String.split drops trailing empty tokens, so "F;2016;1;h;1521;;" yields 5 tokens,
            // not 7; the omitted fields keep their defaults. A string of only separators yields 0
            // tokens and is rejected.
            String[] tokens = configurationString.split(";");
            
            // Tokens are positional: 0 function name, 1 year, 2 DBMS type, 3 host, 4 port, 5 sid,
            // 6 database, 7 username, 8 password, 9 full JDBC URL. Cases deliberately fall
            // through, so a string with N tokens fills every field from index N-1 down to 1. A
            // count of 0 or more than 10 is rejected. For example, "F;2016;2;srv;;;db;u;p" has 9
            // tokens: password p, user u, database db, sid empty, port 0, host srv, type 2, year
            // 2016.
            switch (tokens.length) {
                // With a single token, year and dbmsType keep their defaults, so no driver is
                // loaded and the URL stays null.
                case 1:
                    break;
                case 10:
                    connectionString = tokens[9];
                case 9:
                    password = tokens[8];
                case 8:
                    username = tokens[7];
                case 7:
                    database = tokens[6];
                case 6:
                    sid = tokens[5];
                case 5:
                    // A blank port becomes 0. For SQL Server, 0 leaves the port out of the URL. A
                    // non-numeric port, year or type throws NumberFormatException, which is not
                    // converted to DataConnectionException.
                    if (tokens[4] != null && tokens[4].trim().length() != 0)
                        port = Integer.parseInt(tokens[4]);
                    else
                        port = 0;
                case 4:
                    host = tokens[3];
                case 3:
                    dbmsType = Integer.parseInt(tokens[2]);
                case 2:
                    year = Integer.parseInt(tokens[1]);
                    break;
                default:
                    throw new DataConnectionException("Stringa di configurazione formalmente errata");
            }
            // Token 0 is read for every accepted token count, including a single token.
            functionName = tokens[0];
            
            try {
                Driver driver = null;
                
                // Any type other than DBMS_ORACLE or DBMS_MSSQL loads no driver, so only the tenth
                // token can supply the URL.
                switch (dbmsType) {
                    case DBMS_ORACLE:
                        // Loading the driver class lets DriverManager find it for the URL. The
                        // instance itself is not used afterwards.
                        driver = (Driver)Class.forName("oracle.jdbc.driver.OracleDriver").newInstance();
                        // A tenth token always overrides the built URL. Otherwise it is built from
                        // the parts; e.g. host db1, port 1521, sid ORCL gives
                        // "jdbc:oracle:thin:@db1:1521:ORCL".
                        if (connectionString == null)
                            connectionString = "jdbc:oracle:thin:@" + host + ":" + port + ":" + sid;
                        break;
                    case DBMS_MSSQL:
                        driver = (Driver)Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver").newInstance();
                        if (connectionString == null) {
                            connectionString = "jdbc:sqlserver://" + host;
                            if (port > 0)
                                connectionString += ":" + port;
                            connectionString += ";DatabaseName=" + database;
                        }
                        break;
                }
                
                connection = DriverManager.getConnection(connectionString, username, password);
                
                // checkActivation is final and always returns true here, so this branch is not
                // taken in this class.
                if (!checkActivation(functionName, year)) {
                    connection = null;
                    throw new ActivationException("La funzione non risulta abilitata per l'anno " + year);
                }
                
            }
            catch (DataQueryException ex) {
                throw new DataConnectionException(ex.getMessage());
            }
            catch (ClassNotFoundException ex) {
                throw new DataConnectionException("Classe del driver JDBC non trovata.\n\n" + ex.getMessage());
            }
            catch (InstantiationException ex) {
                throw new DataConnectionException("Impossibile instanziare la classe del driver JDBC.\n\n" + ex.getMessage());
            }
            catch (SQLException ex) {
                throw new DataConnectionException("Errore durante la creazione della connessione JDBC.\n\n" + ex.getMessage());
            } catch (IllegalAccessException ex) {
                throw new DataConnectionException("Errore durante la creazione della connessione JDBC.\n\n" + ex.getMessage());
            }
            
            // The helper is created only after the connection opened. Every classification, amount
            // and avanzo query goes through the database views named here. In the null branch the
            // constructor throws, so the final field is assigned on every path that returns.
            helper = new DirectDBProviderHelper()
                    .setConnection(connection)
                    .setViewName(DirectDBProviderHelper.View.AVANZO, "dex_avanzo")
                    .setViewName(DirectDBProviderHelper.View.IMPORTI, "dex_importi")
                    .setViewName(DirectDBProviderHelper.View.TITOLI, "dex_titoli")
                    .setViewName(DirectDBProviderHelper.View.MISSIONI, "dex_missioni")
                    .setViewName(DirectDBProviderHelper.View.PROGRAMMI, "dex_programmi")
                    .setViewName(DirectDBProviderHelper.View.MACROAGGREGATI, "dex_macroaggregati")
                    .setViewName(DirectDBProviderHelper.View.TIPOLOGIE, "dex_tipologie")
                    .setViewName(DirectDBProviderHelper.View.CATEGORIE, "dex_categorie");
        }
        else {
            throw new DataConnectionException("Stringa di configurazione mancante");
        }
    }

    /**
     * No activation check is done. Being final, subclasses cannot add one.
     */
    @Override
    protected final boolean checkActivation(
            String functionName, int year) throws DataQueryException {
        
        // nessun controllo di attivazione: la funzione risulta sempre abilitata
        return true;
    }
    
    /**
     * Runs the same lookup for either piece of information and returns only the column selected by
     * info.
     */
    private String getCustomerInfo(CustomerInfo info) throws DataQueryException {
        String desComune = null;
        String desProvincia = null;
        String query = null;
        ResultSet rs = null;
        
        // Guards against querying before a connection exists.
        if (connection == null)
            throw new DataQueryException("La connessione non risulta impostata");
        
        query = "SELECT DES_COMPANY_NAME, TB_COMUNE.COD_PROVINCIA, TB_PROVINC.DES_PROVINCIA";
        
        // The two dialects express the outer joins differently: ANSI LEFT JOIN for SQL Server and
        // the (+) marker for Oracle. With any other dbmsType the query has no FROM clause, and the
        // database error surfaces as DataQueryException.
        if (dbmsType == DBMS_MSSQL) {
            query += " from LBR_GENERICI " +
                    "left join DCODCOM0 on DCODCOM0.COD_COMPANY = LBR_GENERICI.DES_VALORE " +
                    "left join DREGSUB0 on DREGSUB0.COD_SUBJECT = DCODCOM0.COD_CO_SUBJECT " +
                    "left join TB_COMUNE on TB_COMUNE.COD_CITTA = DREGSUB0.COD_CITY " +
                    "left join TB_PROVINC on TB_PROVINC.COD_PROVINCIA = TB_COMUNE.COD_PROVINCIA " +
                    " where LBR_GENERICI.COD_INSIEME = 'ENTE' AND LBR_GENERICI.COD_VALORE = 'CODICE'";
        }
        else if (dbmsType == DBMS_ORACLE) {
            query += " from DREGSUB0, DCODCOM0, LBR_GENERICI, TB_COMUNE, TB_PROVINC "
                    + "where DREGSUB0.COD_SUBJECT = DCODCOM0.COD_CO_SUBJECT(+)" +
                        " and DCODCOM0.COD_COMPANY = LBR_GENERICI.DES_VALORE(+) " +
                        "and DREGSUB0.COD_CITY = TB_COMUNE.COD_CITTA(+) " +
                        "and TB_COMUNE.COD_PROVINCIA  = TB_PROVINC.COD_PROVINCIA(+) " +
                        "and LBR_GENERICI.COD_INSIEME = 'ENTE' " +
                        "and LBR_GENERICI.COD_VALORE = 'CODICE'";
        }
        
        Logger.logQuery(query);
        
        // try-with-resources closes the statement, and closing a JDBC statement also closes its
        // result set.
        try (Statement stat = connection.createStatement()) {
            rs = stat.executeQuery(query);
            // If several rows match, the last row read wins. If none match, both values stay null
            // and the caller gets null.
            while (rs.next()) {
                // Column 1 is DES_COMPANY_NAME, so DESCRIZIONE returns the company name. Column 3
                // is the province description.
                desComune = rs.getString(1);
                desProvincia = rs.getString(3);
            }
        }
        catch (SQLException ex) {
            throw new DataQueryException("Errore durante la lettura delle informazioni dell'ente.\n\n" + ex.getMessage());
        }
        
        switch (info) {
            case DESCRIZIONE:
                return desComune;
            case PROVINCIA:
                return desProvincia;
            default:
                return null;
        }
    }
    
    /**
     * <p>Restituisce la descrizione dell'ente al database</p>
     * 
     * @return la descrizione dell'ente
     * @throws DataQueryException qualora si verifichino errori durante la lettura
     *                            della descrizione dell'ente
     */
    @Override
    public String getCustomerDes() throws DataQueryException {
        return getCustomerInfo(CustomerInfo.DESCRIZIONE);
    }
    
    /**
     * <p>Restituisce la provincia dell'ente al database</p>
     * 
     * @return la provincia dell'ente
     * @throws DataQueryException qualora si verifichino errori durante la lettura
     *                            della provincia dell'ente
     */
    @Override
    public String getCustomerProv() throws DataQueryException {
        return getCustomerInfo(CustomerInfo.PROVINCIA);
    }
    
    /**
     * <p>Restituisce un array di {@link VoceBilancio} riclassificate secondo
     * il DPR 118</p>
     * 
     * @param anno l'anno di riferimento per la riclassificazione
     * @return un array di {@link VoceBilancio} corrispondenti alle voci interessate
     *         riclassificate 
     * @throws DataQueryException qualora si verifichino errori durante la lettura
     *                            dei dati in DBMS
     */
    @Override
    public VoceBilancio[] getVociBilancioDPR118(int anno) throws DataQueryException {
        // Passes both the requested year and the year taken from the configuration string.
        return helper.getVociBilancioDPR118(anno, year);
    }

    /**
     * <p>
     * Restituisce l'elenco delle missioni relative all'anno di riferimento.</p>
     *
     * @param anno l'anno per il quale cercare le missioni
     * @return l'elenco delle missioni
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Missione118> getMissioni118(int anno) throws DataQueryException {
        return helper.getMissioni118(anno);
    }

    /**
     * <p>
     * Restituisce l'elenco di programmi corrispondenti all'anno specificato.</p>
     *
     * @param anno l'anno per cui cercare i programmi
     * @return l'elenco dei programmi dell'anno specificato
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Programma118> getProgrammi118(int anno) throws DataQueryException {
        return helper.getProgrammi118(anno);
    }

    /**
     * <p>
     * Restituisce l'elenco dei titoli relativi all'anno di riferimento.</p>
     *
     * @param anno l'anno per il quale cercare i titoli
     * @param eu entrata o uscita
     * @return l'elenco dei titoli
     * @throws DataQueryException qualora si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Titolo118> getTitoli118(int anno, String eu) throws DataQueryException {
        return helper.getTitoli118(anno, eu);
    }

    /**
     * <p>
     * Restituisce una lista di <code>Programma118</code> corrispondenti ai
     * programmi dell'anno specificato per la missione richiesta.</p>
     *
     * @param anno l'anno di ricerca
     * @param missione118 l'id della missione
     * @return una lista di <code>Programma118</code> corrispondenti ai
     * programmi dell'anno specificato per la missione richiesta
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Programma118> getProgrammiMissione118(int anno, int missione118) throws DataQueryException {
        return helper.getProgrammi118(anno, missione118);
    }

    /**
     * <p>
     * Restituisce la lista dei macroaggregati per l'anno specificato.</p>
     *
     * @param anno l'anno per il quale cercare i macroaggregati
     * @return la lista dei macroaggregati per il periodo
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Macroaggregato118> getMacroaggregati118(int anno) throws DataQueryException {
        return helper.getMacroaggregati118(anno);
    }

    /**
     * <p>
     * Restituisce la lista dei macroaggregati corrispondenti all'anno e al
     * titolo specificato.</p>
     *
     * @param anno l'anno per il quale cercare i macroaggregati
     * @param titolo118 il titolo per il quale cercare i macroaggregati
     * @return la lista dei macroaggregati corrispondenti all'anno e al titolo
     * specificato
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Macroaggregato118> getMacroaggregatiTitolo118(int anno, int titolo118) throws DataQueryException {
        return helper.getMacroaggregati118(anno, titolo118);
    }

    /**
     * <p>
     * Restituisce la lista delle tipologie per l'anno specificato.</p>
     *
     * @param anno l'anno per il quale cercare le tipologie
     * @return la lista delle tipologie per l'anno specificato
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Tipologia118> getTipologie118(int anno) throws DataQueryException {
        return helper.getTipologie118(anno);
    }

    /**
     * <p>
     * Restituisce la lista delle tipologie 118 per l'anno e il titolo
     * specificato.</p>
     *
     * @param anno l'anno per cui cercare le tipologie
     * @param titolo118 il titolo 118 per cui cercare le tipologie
     * @return la lista delle tipologie 118 per l'anno e il titolo specificato
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Tipologia118> getTipologieTitolo118(int anno, int titolo118) throws DataQueryException {
        return helper.getTipologie118(anno, titolo118);
    }

    /**
     * <p>
     * Restituisce la lista delle categorie 118 per l'anno specificato.</p>
     *
     * @param anno l'anno per cui cercare le categorie 118
     * @return la lista delle categorie 118 per l'anno specificato
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Categoria118> getCategorie118(int anno) throws DataQueryException {
        return helper.getCategorie118(anno);
    }

    /**
     * <p>
     * Restituisce la lista delle categorie 118 per l'anno, il titolo e la
     * tipologia specificati.</p>
     *
     * @param anno l'anno per il quale cercare le categorie
     * @param titolo118 il titolo per il quale cercare le categorie
     * @param tipologia118 la tipologia per la quale cercare le categorie
     * @return la lista delle categorie 118 per l'anno, il titolo e la tipologia
     * specificati
     * @throws DataQueryException qualora l'anno non sia compreso tra l'anno di
     * inizio e fine abilitazione, oppure si verifichino errori in DBMS durante
     * la lettura
     */
    @Override
    public List<Categoria118> getCategorieTipologiaTitolo118(int anno, int titolo118, int tipologia118) throws DataQueryException {
        return helper.getCategorie118(anno, tipologia118, titolo118);
    }

    /**
     * <p>Restituisce l'importo dell'avanzo</p>
     * 
     * @param anno l'anno per cui è disponibile l'avanzo
     * @param annoRiferimento l'anno di riferimento dell'avanzo (non utilizzato)
     * @return l'importo dell'avanzo
     * @throws DataQueryException qualora vi siano errori durante la lettura in DBMS
     */
    @Override
    public double getAvanzo(int anno, int annoRiferimento) throws DataQueryException {
        // annoRiferimento is ignored, and the amount is the applied avanzo for anno. getDisavanzo
        // does the same with the applied disavanzo.
        return helper.getAvanzoData(anno, DirectDBProviderHelper.AvanzoDataType.AVANZO_APPLICATO);
    }

    /**
     * <p>Restituisce l'importo del disavanzo</p>
     * 
     * @param anno l'anno per cui è riportato il disavanzo
     * @param annoRiferimento l'anno di riferimento del disavanzo (non utilizzato)
     * @return l'importo del disavanzo
     * @throws DataQueryException qualora vi siano errori durante la lettura in DBMS
     */
    @Override
    public double getDisavanzo(int anno, int annoRiferimento) throws DataQueryException {
        return helper.getAvanzoData(anno, DirectDBProviderHelper.AvanzoDataType.DISAVANZO_APPLICATO);
    }

    /**
     * <p>Funzionalità non supportata da questo provider</p>
     * 
     * @param anno l'anno per il quale è previsto l'avanzo
     * @return mai, il metodo solleva sempre un'eccezione
     * @throws DataQueryException mai sollevata da questo provider
     * @throws UnsupportedOperationException sempre, questo provider non supporta
     *                                       la funzionalità richiesta
     */
    @Override
    public double getAvanzoPrevisto(int anno) throws DataQueryException {
        // Always throws. Callers must not rely on a forecast value from this provider.
        throw new UnsupportedOperationException("Funzione non supportata");
    }

    /**
     * <p>Funzionalità non supportata da questo provider</p>
     * 
     * @param anno l'anno per il quale si prefigura l'applicazione del disavanzo
     * @return mai, il metodo solleva sempre un'eccezione
     * @throws DataQueryException mai sollevata da questo provider
     * @throws UnsupportedOperationException sempre, questo provider non supporta
     *                                       la funzionalità richiesta
     */
    @Override
    public double getDisavanzoPrevisto(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Funzione non supportata");
    }
}
