/*
 * Reads budget items, payment orders, programmes with their projects, the authority's name and DPR
 * 118 classifications from a SICRA database over one JDBC-ODBC connection. The constructor parses
 * a semicolon-separated configuration, opens the connection, checks that the named function is
 * enabled for the configured year, and then builds a DirectDBProviderHelper bound to the same
 * connection, with eight f77_v01 views each filtered by the authority code. getVociBilancio,
 * getOrdinativi, getProgrammi and getCustomerDes build SQL against the f77 tables themselves and
 * map each row into model objects. The DPR 118 and surplus methods pass their arguments on to the
 * helper. All of them rely on the connection, year and authority code that the constructor stores.
 */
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
import it.saga.extern.finanziaria.ooo.arconet.OrdinativiProvider;
import it.saga.extern.finanziaria.ooo.arconet.Ordinativo;
import it.saga.extern.finanziaria.ooo.arconet.Progetto;
import it.saga.extern.finanziaria.ooo.arconet.Programma;
import it.saga.extern.finanziaria.ooo.arconet.Programma118;
import it.saga.extern.finanziaria.ooo.arconet.ProgrammiProvider;
import it.saga.extern.finanziaria.ooo.arconet.Tipologia118;
import it.saga.extern.finanziaria.ooo.arconet.Titolo118;
import it.saga.extern.finanziaria.ooo.arconet.VoceBilancio;
import it.saga.extern.finanziaria.ooo.arconet.VociBilancio118Provider;
import it.saga.extern.finanziaria.ooo.arconet.VociBilancioProvider;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe provider per l'accesso diretto al database SICRA. Utilizza un 
 * driver JDBC-ODBC. Supporta la classificazione per titoli, categorie,
 * programmi e progetti.
 */
public class SICRADataProvider extends DataProvider implements VociBilancioProvider, ProgrammiProvider, OrdinativiProvider, VociBilancio118Provider, Classificazione118Provider, AvanzoProvider {

    /**
     * The one JDBC connection used by every query here and passed to the helper. The methods that
     * test it return null, false or an empty string while it is null, instead of throwing.
     */
    private Connection connection = null;
    /**
     * ODBC data source name appended to "jdbc:odbc:". It stays empty unless the configuration has
     * at least three tokens.
     */
    private String DSNname = "";
    /**
     * User name for the connection. It stays empty unless the configuration has at least five
     * tokens.
     */
    private String username = "";
    /**
     * Password for the connection. It stays empty unless the configuration has six tokens.
     */
    private String password = "";
    /**
     * Authority code. It is 1 unless a fourth token is given. It restricts the f77 queries through
     * cod_ente, and it restricts every helper view through the criteria built in the constructor.
     */
    private int ente = 1;
    /**
     * Created at the end of a successful constructor. Every DPR 118 and surplus method calls it.
     */
    private DirectDBProviderHelper helper;

    /**
     * Costruttore della classe. Alloca la connessione al database SICRA.
     * @param configurationString La stringa di configurazione della connessione.
     * Prevede da 1 a 6 argomenti separati da punto e virgola:
     * nome | anno | DSN | codice_ente | username | password
     * Nome è il tipo della query.
     * Anno è l'anno di riferimento per le query.
     * DSN è il nome dell'origine dati cui connettersi.
     * Codice_ente è il codice numerico dell'ente, che dovrà coincidere con
     * codice presente nelle viste dei programmi e progetti. Viene considerato
     * durante l'esecuzione di alcune query.
     * Username è il nome utente per la connessione.
     * Password è la password per la connessione.
     * @throws DataConnectionException Generata in caso di errori inerenti
     * alla connessione.
     * @throws ActivationException Generata se la funzione non risulta
     * abilitata per l'anno.
     */
    public SICRADataProvider(String configurationString) throws DataConnectionException, ActivationException {
        // The superclass receives the unparsed string. A null string is rejected only later, in
        // the else branch below.
        super(configurationString);
        if (configurationString != null) {
            String[] tokens = configurationString.split(";");
            // The cases have no break, so a string of n tokens fills the fields for positions n
            // down to 2. For example, "BIL;2021;dsn;3" has four tokens: ente becomes 3, DSNname
            // "dsn" and year 2021, while username and password stay empty. More than six tokens
            // reaches default. So does a string made only of semicolons, because split drops
            // trailing empty strings and leaves zero tokens.
            switch (tokens.length) {
                case 6:
                    this.password = tokens[5];
                case 5:
                    this.username = tokens[4];
                case 4:
                    // A non-numeric code makes parseInt throw NumberFormatException. It is
                    // unchecked and not caught below, so it reaches the caller unchanged.
                    this.ente = Integer.parseInt(tokens[3]);
                case 3:
                    this.DSNname = tokens[2];
                case 2:
                    // With a single token, the inherited year keeps the value it had before this
                    // switch.
                    this.year = Integer.parseInt(tokens[1]);
                case 1:
                    break;
                default:
                    throw new DataConnectionException("Stringa di configurazione formalmente errata");
            }
            // The first token is always the function name. With only that token the connection URL
            // is "jdbc:odbc:" with an empty DSN.
            functionName = tokens[0];

            try {
                // Loading the ODBC bridge class by name lets DriverManager resolve the jdbc:odbc
                // URL on the next line. A runtime without this class ends in the
                // ClassNotFoundException branch.
                Driver driver = (Driver) Class.forName("sun.jdbc.odbc.JdbcOdbcDriver").newInstance();
                connection = DriverManager.getConnection("jdbc:odbc:" + DSNname, username, password);
                // checkActivation reads this.connection, so the connection must be assigned before
                // this call; with no connection the check returns false.
                if (!checkActivation(functionName, year)) {
                    // The connection is cleared before ActivationException is thrown. That
                    // exception is not among the catches below, so it reaches the caller as is.
                    connection = null;
                    throw new ActivationException("La funzione non risulta abilitata per l'anno " + year);
                }
            } catch (DataQueryException ex) {
                throw new DataConnectionException(ex.getMessage());
            } catch (ClassNotFoundException ex) {
                throw new DataConnectionException("Classe del driver JDBC non trovata.\n\n" + ex.getMessage());
            } catch (InstantiationException ex) {
                throw new DataConnectionException("Impossibile instanziare la classe del driver JDBC.\n\n" + ex.getMessage());
            } catch (SQLException ex) {
                throw new DataConnectionException("Errore durante la creazione della connessione JDBC.\n\n" + ex.getMessage());
            } catch (IllegalAccessException ex) {
                throw new DataConnectionException("Errore durante la creazione della connessione JDBC.\n\n" + ex.getMessage());
            }
            
            // Built from the int field, for example "cod_ente  = 3". The same text is attached to
            // each of the eight views, so helper queries see only the configured authority.
            String criteria = "cod_ente  = " + this.ente;
            // The helper is built only after the activation check has passed, so it always
            // receives the connection just opened.
            helper = new DirectDBProviderHelper()
                .setConnection(connection)
                .setViewName(DirectDBProviderHelper.View.AVANZO, "f77_v01_avanzo")
                .setViewName(DirectDBProviderHelper.View.IMPORTI, "f77_v01_importi")
                .setViewName(DirectDBProviderHelper.View.TITOLI, "f77_v01_titoli")
                .setViewName(DirectDBProviderHelper.View.MISSIONI, "f77_v01_missioni")
                .setViewName(DirectDBProviderHelper.View.PROGRAMMI, "f77_v01_programmi")
                .setViewName(DirectDBProviderHelper.View.MACROAGGREGATI, "f77_v01_macroaggregati")
                .setViewName(DirectDBProviderHelper.View.TIPOLOGIE, "f77_v01_tipologie")
                .setViewName(DirectDBProviderHelper.View.CATEGORIE, "f77_v01_categorie")
                .addCriteria(DirectDBProviderHelper.View.AVANZO, criteria)
                .addCriteria(DirectDBProviderHelper.View.IMPORTI, criteria)
                .addCriteria(DirectDBProviderHelper.View.TITOLI, criteria)
                .addCriteria(DirectDBProviderHelper.View.MISSIONI, criteria)
                .addCriteria(DirectDBProviderHelper.View.PROGRAMMI, criteria)
                .addCriteria(DirectDBProviderHelper.View.MACROAGGREGATI, criteria)
                .addCriteria(DirectDBProviderHelper.View.TIPOLOGIE, criteria)
                .addCriteria(DirectDBProviderHelper.View.CATEGORIE, criteria);
        } else {
            throw new DataConnectionException("Stringa di configurazione mancante");
        }
    }

    /**
     * Funzione di base per ottenere l'array di VoceBilancio relativo.
     * Vengono estratti i dati dalla tabella f77_peg e dalle relative
     * tabelle di classificazione.
     * @param anno L'anno finanziario di riferimento
     * @return Un'array di VoceBilancio, corrispondente al bilancio per
     * l'anno in esame.
     * @throws DataQueryException Generata in caso di errori di accesso alle 
     * tabelle del database SICRA.
     */
    @Override
    public VoceBilancio[] getVociBilancio(int anno) throws DataQueryException {

        // Suffix that picks which numbered f77_peg column set (consolidato_N, sviluppo_N, the
        // variations, impegnato_N) holds the figures for the requested year.
        int yearOffset = 0;
        // Without a connection the result is null, not an empty array.
        if (connection == null) {
            return null;
        }
        // Years from the configured one onward are read from the rows of the configured year,
        // shifted by column suffix. With year 2020 and anno 2022, the offset is 2, anno becomes
        // 2020, and the consolidato_2 and sviluppo_2 columns are read. An earlier anno keeps
        // offset 0 and selects that year's own rows.
        if (anno >= this.year) {
            yearOffset = anno - this.year;
            anno = this.year;
        }
        // Each column gets a fixed alias, so the reading loop uses the same names whatever the
        // offset. Assestato is computed in SQL as consolidato plus sviluppo plus the four
        // variation columns of the same offset.
        String query = "SELECT peg.eu as eu, "
                + "peg.cod_programma as id_programma, "
                + "peg.cod_progetto as id_progetto, "
                + "titoli.cod_titolo as titolo, "
                + "funzioni.cod_funzione as funzione, "
                + "servizi.cod_servizio as servizio, "
                + "interventi.cod_intervento as intervento, "
                + "categorie.cod_categoria as categoria, "
                + "peg.avanzo_amm as avanzoamm, "
                + // avanzo applicato
                "peg.disavanzo_amm as disavanzoamm, "
                + // disavanzo applicato 
                "peg.investimenti as investimenti, "
                + "peg.oneri_urbanizzazione as oneriurbanizzazione, "
                + "peg.addizionale_irpef as addizionaleirpef, "
                + "peg.ammortamento as ammortamento, "
                + "peg.riscossione_crediti as riscossionecrediti, "
                + "peg.partecipazioni as partecipazioni, "
                + "peg.rilevante_iva as rilevanteiva, "
                + "peg.anticipazioni as anticipazioni, "
                + "peg.rimborso_mutui as rimborsomutui, "
                + "peg.entrate_una_tantum as entrateunatantum, "
                + "peg.fun_delegate as fundelegate, "
                + "peg.ut_contributi as utcontributi, "
                + "peg.consolidato_" + yearOffset + " as consolidato, "
                + "peg.sviluppo_" + yearOffset + " as sviluppo, "
                + "peg.residuo_definitivo as res_iniziale, "
                + "peg.speso_comp as comp_speso, "
                + "peg.speso_res as res_speso, "
                + "peg.consolidato_" + yearOffset + " + "
                + "peg.sviluppo_" + yearOffset + " + "
                + "peg.cons_var_" + yearOffset + "_piu + "
                + "peg.cons_var_" + yearOffset + "_meno + "
                + "peg.svil_var_" + yearOffset + "_piu + "
                + "peg.svil_var_" + yearOffset + "_meno as assestato, ";
        // At offset 0, commitment on competence comes from impegnato_comp. Otherwise it comes from
        // impegnato_N with the same offset.
        if (yearOffset == 0) {
            query += "peg.impegnato_comp as comp_impegnato, ";
        } else {
            query += "peg.impegnato_" + yearOffset + " as comp_impegnato, ";
        }
        // The query reads only f77_peg rows with non-zero codice, peg equal to 0, the configured
        // authority and the resolved year. The five equality joins turn internal keys into
        // classification codes, so a row with no match in any of those tables is left out.
        query += "peg.impegnato_res as res_impegnato "
                + "FROM f77_peg          peg, "
                + "f77_titoli       titoli, "
                + "f77_funzioni     funzioni, "
                + "f77_servizi      servizi, "
                + "f77_interventi   interventi, "
                + "f77_categorie    categorie "
                + "WHERE peg.codice != 0 "
                + "and peg.peg = 0 "
                + "and peg.cod_ente = " + this.ente + " "
                + "and peg.anno = " + anno + " "
                + "and titoli.codice = peg.cod_titolo "
                + "and funzioni.codice = peg.cod_funzione "
                + "and servizi.codice = peg.cod_servizio "
                + "and interventi.codice = peg.cod_intervento "
                + "and categorie.codice = peg.cod_categoria ";

        ResultSet resultSet;
        // The try-with-resources closes the Statement when the block ends, and closing a Statement
        // also closes its open ResultSet.
        try (Statement stat = connection.createStatement()) {
            // The SQL text is logged before it runs, so the exact text of a failing query is
            // recorded.
            Logger.logQuery(query);
            resultSet = stat.executeQuery(query);
            // Raw list, hence the cast when it is turned into an array below.
            ArrayList vociBilancio = new ArrayList();
            while (resultSet.next()) {
                // One VoceBilancio is built for each joined peg row, in the order the database
                // returns them.
                VoceBilancio voce = new VoceBilancio();
                voce.setEu(resultSet.getString("eu"));
                voce.setIdProgramma(resultSet.getInt("id_programma"));
                voce.setIdProgetto(resultSet.getInt("id_progetto"));
                voce.setTitolo(resultSet.getInt("titolo"));
                voce.setFunzione(resultSet.getInt("funzione"));
                voce.setServizio(resultSet.getInt("servizio"));
                voce.setIntervento(resultSet.getInt("intervento"));
                voce.setCategoria(resultSet.getInt("categoria"));
                
                // The flag columns are read with getBoolean, so the driver's boolean conversion
                // decides how each stored value maps to true or false.
                voce.setAvanzoAmm(resultSet.getBoolean("avanzoamm"));
                voce.setDisavanzoAmm(resultSet.getBoolean("disavanzoamm"));
                voce.setOneriUrbanizzazione(resultSet.getBoolean("oneriurbanizzazione"));
                voce.setAddizionaleIrpef(resultSet.getBoolean("addizionaleirpef"));
                voce.setAmmortamento(resultSet.getBoolean("ammortamento"));
                voce.setRiscossioneCrediti(resultSet.getBoolean("riscossionecrediti"));
                voce.setPartecipazioni(resultSet.getBoolean("partecipazioni"));
                voce.setRilevanteIva(resultSet.getBoolean("rilevanteiva"));
                voce.setAnticipazioni(resultSet.getBoolean("anticipazioni"));
                voce.setRimborsoMutui(resultSet.getBoolean("rimborsomutui"));
                voce.setEntrateUnaTantum(resultSet.getBoolean("entrateunatantum"));
                voce.setFunDelegate(resultSet.getBoolean("fundelegate"));
                voce.setUtContributi(resultSet.getBoolean("utcontributi"));
                
                // Amounts are read as doubles. A SQL NULL in any of them becomes 0.0.
                voce.setConsolidato(resultSet.getDouble("consolidato"));
                voce.setSviluppo(resultSet.getDouble("sviluppo"));
                voce.setAssestato(resultSet.getDouble("assestato"));
                voce.setCompImpegnato(resultSet.getDouble("comp_impegnato"));
                voce.setResImpegnato(resultSet.getDouble("res_impegnato"));
                voce.setResIniziale(resultSet.getDouble("res_iniziale"));
                voce.setResSpeso(resultSet.getDouble("res_speso"));
                voce.setCompSpeso(resultSet.getDouble("comp_speso"));
                vociBilancio.add(voce);
            }
            // An empty result gives a zero-length array, not null.
            VoceBilancio[] voci = new VoceBilancio[vociBilancio.size()];
            voci = (VoceBilancio[]) vociBilancio.toArray(voci);
            return voci;
        } catch (SQLException ex) {
            // SQL failures are rethrown as DataQueryException, with the driver message added after
            // a fixed description.
            throw new DataQueryException("Errore SQL durante la query sul bilancio.\n\n" + ex.getMessage());
        }
    }

    /**
     * Estrae l'elenco degli ordinativi dal database SICRA. 
     * @param anno L'anno di riferimento, corrispondente all'anno del bilancio.
     * @return Un array di Ordinativo, contenente la cassa.
     * @throws DataQueryException Generata per eventuali errori di accesso ai 
     * dati del database SICRA.
     */
    @Override
    public Ordinativo[] getOrdinativi(int anno) throws DataQueryException {
        // Without a connection the result is null, not an empty array.
        if (connection == null) {
            return null;
        }
        // With eu set to "U", the condition added below restricts the query to mandates whose eu
        // is 'U'.
        String eu = "U";
        if ("".equals(eu)) {
            eu = null;
        }
        // Each mandate is joined to its amount lines, its economic item, its f77_peg chapter and
        // the classification tables. That gives one row per amount line, so a mandate with several
        // lines yields several Ordinativo objects told apart by sub. The year is matched on
        // man.anno directly, with none of the column-offset logic used for the budget.
        String query = "SELECT peg.eu as eu, "
                + "man.anno as anno, "
                + "man.cod_mandato as numero, "
                + "voci.cod_voce as voce_economica, "
                + "imp.cod_importo as sub, "
                + "imp.siope as siope, "
                + "imp.importo as importo, "
                + "imp.ritenute as ritenute, "
                + "titoli.cod_titolo as titolo, "
                + "funzioni.cod_funzione as funzione, "
                + "servizi.cod_servizio as servizio, "
                + "interventi.cod_intervento as intervento, "
                + "categorie.cod_categoria as categoria, "
                + "peg.cod_programma as id_programma, "
                + "peg.cod_progetto as id_progetto "
                + "FROM f77_mandati          man, "
                + "f77_man_importi      imp, "
                + "f77_voci_economiche  voci, "
                + "f77_peg              peg, "
                + "f77_titoli           titoli, "
                + "f77_funzioni         funzioni, "
                + "f77_servizi          servizi, "
                + "f77_interventi       interventi, "
                + "f77_categorie        categorie "
                + "WHERE man.anno = " + anno + " and ";
        // The eu condition goes between the year test and the joins. Both fragments end in "and"
        // so that the rest of the query follows on.
        if (eu != null) {
            query += "man.eu = '" + eu + "' and ";
        }
        // Only mandates of the configured authority with non-zero codice are kept. A mandate whose
        // economic item, chapter or classification has no match is dropped by the equality joins.
        query += "imp.codice_mandato = man.codice "
                + "and man.cod_ente = " + this.ente + " "
                + "and man.codice != 0 "
                + "and voci.codice = man.cod_voce_eco "
                + "and peg.codice = man.cod_capitolo "
                + "and titoli.codice = peg.cod_titolo "
                + "and funzioni.codice = peg.cod_funzione "
                + "and servizi.codice = peg.cod_servizio "
                + "and interventi.codice = peg.cod_intervento "
                + "and categorie.codice = peg.cod_categoria ";
        ResultSet resultSet;
        try (Statement stat = connection.createStatement()) {
            Logger.logQuery(query);
            resultSet = stat.executeQuery(query);
            ArrayList list = new ArrayList();
            while (resultSet.next()) {
                // One Ordinativo is built per result row, carrying the amount and withholdings of
                // that single line.
                Ordinativo ordinativo = new Ordinativo();
                ordinativo.setEu(resultSet.getString("eu"));
                ordinativo.setNumero(resultSet.getInt("numero"));
                ordinativo.setSub(resultSet.getInt("sub"));
                ordinativo.setVoceEconomica(resultSet.getInt("voce_economica"));
                ordinativo.setSiope(resultSet.getInt("siope"));
                ordinativo.setImporto(resultSet.getDouble("importo"));
                ordinativo.setRitenute(resultSet.getDouble("ritenute"));
                // The programme and project ids and the classification codes are written into the
                // VoceBilancio returned by getVoceBilancio. That ties the payment to its budget
                // item, and only these fields of the item are set here.
                ordinativo.getVoceBilancio().setIdProgramma(resultSet.getInt("id_programma"));
                ordinativo.getVoceBilancio().setIdProgetto(resultSet.getInt("id_progetto"));
                ordinativo.getVoceBilancio().setTitolo(resultSet.getInt("titolo"));
                ordinativo.getVoceBilancio().setCategoria(resultSet.getInt("categoria"));
                ordinativo.getVoceBilancio().setFunzione(resultSet.getInt("funzione"));
                ordinativo.getVoceBilancio().setServizio(resultSet.getInt("servizio"));
                ordinativo.getVoceBilancio().setIntervento(resultSet.getInt("intervento"));
                list.add(ordinativo);
            }
            // An empty result gives a zero-length array.
            Ordinativo[] ordinativi = new Ordinativo[list.size()];
            ordinativi = (Ordinativo[]) list.toArray(ordinativi);
            return ordinativi;
        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante la query sulla cassa.\n\n" + ex.getMessage());
        }
    }

    /**
     * Ritorna l'elenco dei programmi e relativi progetti, in base all'anno
     * fornito. Viene effettuata una query di ricerca dei programmi, per
     * ciascuno di essi dei relativi progetti e per ogni progetto immette
     * un oggetto "Progetto" all'interno dell'arraylist di progetti associata 
     * al programma.
     * Restituisce tutti i programmi / progetti che hanno almeno un movimento
     * valorizzato nel periodo considerato. Pertanto, nella query dei 
     * progetti, si è usato la clausola IN.
     * @param anno L'anno di riferimento.
     * @return Una lista contenente l'elenco dei programmi.
     * @throws DataQueryException Eccezione generata per errori di accesso 
     * ai dati del database SICRA.
     */
    @Override
    public ArrayList getProgrammi(int anno) throws DataQueryException {
        ResultSet resultSetProgrammi, resultSetProgetti;
        // It starts empty, so a year with no qualifying programme returns an empty list. Only a
        // missing connection returns null.
        ArrayList result = new ArrayList();

        if (connection == null) {
            return null;
        }
        // A programme qualifies when at least one f77_peg row of the year and authority refers to
        // it and the sum of comp_previsione, sviluppo_1, sviluppo_2, consolidato_1 and
        // consolidato_2 is non-zero. A row holding 100 and -100 sums to 0 and does not count on
        // its own. Results are ordered by cod_programma.
        String queryProgrammi = "SELECT codice, cod_programma, des_programma "
                + "FROM f77_programmi "
                + "WHERE codice IN ( "
                + "SELECT DISTINCT cod_programma FROM f77_peg "
                + "WHERE anno = " + anno + " and cod_ente = " + this.ente + " "
                + "and cod_programma != 0 "
                + "and comp_previsione + sviluppo_1 + sviluppo_2 + consolidato_1 + consolidato_2 != 0) "
                + "ORDER BY cod_programma";
        try (Statement statProgrammi = connection.createStatement()) {
            Logger.logQuery(queryProgrammi);
            resultSetProgrammi = statProgrammi.executeQuery(queryProgrammi);
            while (resultSetProgrammi.next()) {
                Programma programma = new Programma();
                // The id is the table key codice and the cod is the display code. The project
                // query below filters on the id.
                programma.setId(resultSetProgrammi.getInt("codice"));
                programma.setCod(resultSetProgrammi.getInt("cod_programma"));
                programma.setDes(resultSetProgrammi.getString("des_programma"));
                // Each programme gets a fresh list, so projects attach only to the programme being
                // read. The list stays empty when no project qualifies.
                programma.setProgetti(new ArrayList());
                // Projects use the same non-zero sum rule as programmes, restricted to the current
                // programme's key and ordered by cod_progetto.
                String queryProgetti = "SELECT codice, cod_progetto, descrizione "
                        + "FROM f77_progetti "
                        + "WHERE cod_programma = " + programma.getId() + " "
                        + "and codice IN ( "
                        + "SELECT DISTINCT cod_progetto FROM f77_peg "
                        + "WHERE anno = " + anno + " "
                        + "and cod_ente = " + this.ente + " "
                        + "and cod_progetto != 0 "
                        + "and comp_previsione + sviluppo_1 + sviluppo_2 + consolidato_1 + consolidato_2 != 0) "
                        + "ORDER BY cod_progetto";
                // Each project query runs on its own Statement. Executing it on statProgrammi
                // would close resultSetProgrammi while the outer loop is still reading it. The
                // inner Statement is closed once its projects are read.
                try (Statement statProgetti = connection.createStatement()) {
                    Logger.logQuery(queryProgetti);
                    resultSetProgetti = statProgetti.executeQuery(queryProgetti);
                    while (resultSetProgetti.next()) {
                        Progetto progetto = new Progetto();
                        progetto.setId(resultSetProgetti.getInt("codice"));
                        progetto.setCod(resultSetProgetti.getInt("cod_progetto"));
                        progetto.setDes(resultSetProgetti.getString("descrizione"));
                        programma.getProgetti().add(progetto);
                    }
                }
                // A programme is added even when it has no qualifying projects.
                result.add(programma);
            }
            return result;
        } catch (SQLException ex) {
            // This catch covers errors from both the programme query and every project query.
            throw new DataQueryException("Errore SQL durante la query sui programmi / progetti.\n\n" + ex.getMessage());
        }
    }

    /**
     * Serve per controllare che la funzione sia abilitata per l'anno in
     * esame, mediante una query sulla tabella ser_prot_lvl1.
     * Per la funzione DUP fino al 2017 la funzione risulta sempre abilitata.
     * @param functionName Il nome identificativo della funzione.
     * @param year L'anno per il quale la funzione dovrebbe risultare abilitata.
     * @return True se la funzione è abilitata per l'anno in esame, false
     * altrimenti.
     * @throws DataQueryException Eccezione generata per errori di accesso ai dati.
     */
    @Override
    protected boolean checkActivation(String functionName, int year) throws DataQueryException {
        String queryActivation;
        ResultSet resultSetActivation;
        PreparedStatement statActivation;
        // It becomes true only if the lookup returns at least one row.
        boolean isActivated = false;

        // The constructor calls this check right after opening the connection. A false result
        // becomes an ActivationException there.
        if (connection == null) {
            return false;
        }
        // This check comes before any database access, so "DUP" with a year of 2017 or earlier
        // never queries ser_prot_lvl1.
        if ("DUP".equals(functionName) && (year <= 2017)) {
            return true;
        }
        // The key looked up is the function name with the year appended. For example, "BIL" and
        // 2021 give "BIL2021", bound as the single parameter.
        queryActivation = "SELECT funzione FROM ser_prot_lvl1 WHERE funzione = ?";
        try {
            statActivation = connection.prepareStatement(queryActivation);
            statActivation.setString(1, functionName + year);
            resultSetActivation = statActivation.executeQuery();

            // One matching row or many gives the same result. No row leaves it false.
            while (resultSetActivation.next()) {
                isActivated = true;
            }
            // The result set and statement are not in a try-with-resources, so they are closed
            // explicitly before returning.
            resultSetActivation.close();
            statActivation.close();
            return isActivated;

        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante il controllo dell'attivazione.\n\n" + ex.getMessage());
        }
    }

    /**
     * Fornisce il nome identificativo del cliente. Richiede la descrizione
     * dell'ente con codice fornito all'atto della costruzione.
     * @return La descrizione dell'ente con codice fornito nel costruttore.
     * @throws DataQueryException Generata in caso di errori di accesso ai dati.
     */
    @Override
    public String getCustomerDes() throws DataQueryException {
        ResultSet resultSet;
        // This stays the result when the lookup finds no row.
        String description = "";
        if (connection == null) {
            return "";
        }
        // The description is looked up by the f77_enti key equal to the configured authority code.
        String query = "SELECT des_ente FROM f77_enti WHERE codice = " + ente;
        try (Statement stat = connection.createStatement()) {
            resultSet = stat.executeQuery(query);
            // If several rows match, the last one read wins.
            while (resultSet.next()) {
                description = resultSet.getString("des_ente");
            }
            return description;
        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante la lettura dell'ente.\n\n" + ex.getMessage());
        }
    }

    /**
     * Funzione di base per ottenere l'array di VoceBilancio relativo.
     * I dati sono ricavati dalle viste f77_v01.
     * @param anno L'anno finanziario di riferimento
     * @return Un'array di VoceBilancio, corrispondente al bilancio per
     * l'anno in esame.
     * @throws DataQueryException Generata in caso di errori di accesso alle
     * tabelle del database SICRA.
     */
    @Override
    public VoceBilancio[] getVociBilancioDPR118(int anno) throws DataQueryException {
        // Both the requested year and the configured year are passed to the helper. It works on
        // the f77_v01 views registered in the constructor.
        return helper.getVociBilancioDPR118(anno, this.year);
    }

    /**
     * Missions come from the helper, whose views carry the cod_ente filter set in the constructor.
     */
    @Override
    public List<Missione118> getMissioni118(int anno) throws DataQueryException {
        return helper.getMissioni118(anno);
    }
    
    /**
     * All DPR 118 programmes of the year, with no mission restriction.
     */
    @Override
    public List<Programma118> getProgrammi118(int anno) throws DataQueryException {
        return helper.getProgrammi118(anno);
    }
    
    /**
     * The eu argument is passed through unchanged to pick income or expense titles.
     */
    @Override
    public List<Titolo118> getTitoli118(int anno, String eu) throws DataQueryException {
        return helper.getTitoli118(anno, eu);
    }
    
    /**
     * All macroaggregates of the year, with no title restriction.
     */
    @Override
    public List<Macroaggregato118> getMacroaggregati118(int anno) throws DataQueryException {
        return helper.getMacroaggregati118(anno);
    }
    
    /**
     * Same helper method as getProgrammi118, in its overload that also takes the mission code.
     */
    @Override
    public List<Programma118> getProgrammiMissione118(int anno, int missione118) throws DataQueryException {
        return helper.getProgrammi118(anno, missione118);
    }
    
    /**
     * Same helper method as getMacroaggregati118, in its overload that also takes the title code.
     */
    @Override
    public List<Macroaggregato118> getMacroaggregatiTitolo118(int anno, int titolo118) throws DataQueryException {
        return helper.getMacroaggregati118(anno, titolo118);
    }
    
    /**
     * All types of the year, with no title restriction.
     */
    @Override
    public List<Tipologia118> getTipologie118(int anno) throws DataQueryException {
        return helper.getTipologie118(anno);
    }
    
    /**
     * All categories of the year, with no type or title restriction.
     */
    @Override
    public List<Categoria118> getCategorie118(int anno) throws DataQueryException {
        return helper.getCategorie118(anno);
    }
    
    /**
     * Types limited to one title, through the two-argument helper overload.
     */
    @Override
    public List<Tipologia118> getTipologieTitolo118(int anno, int titolo118) throws DataQueryException {
        return helper.getTipologie118(anno, titolo118);
    }
    
    /**
     * The helper receives (anno, tipologia118, titolo118), the reverse of the order of this
     * method's last two parameters.
     */
    @Override
    public List<Categoria118> getCategorieTipologiaTitolo118(int anno, int titolo118, int tipologia118) throws DataQueryException {
        return helper.getCategorie118(anno, tipologia118, titolo118);
    }

    /**
     * Asks the helper for the applied surplus of anno, selected by AVANZO_APPLICATO.
     */
    @Override
    public double getAvanzo(int anno, int annoRiferimento) throws DataQueryException {
        return this.helper.getAvanzoData(anno, DirectDBProviderHelper.AvanzoDataType.AVANZO_APPLICATO);
    }

    /**
     * Same helper call as getAvanzo, with the DISAVANZO_APPLICATO selector choosing the applied
     * deficit instead.
     */
    @Override
    public double getDisavanzo(int anno, int annoRiferimento) throws DataQueryException {
        return this.helper.getAvanzoData(anno, DirectDBProviderHelper.AvanzoDataType.DISAVANZO_APPLICATO);
    }

    /**
     * Always throws the unchecked UnsupportedOperationException, so callers of this provider
     * cannot get a forecast surplus from it.
     */
    @Override
    public double getAvanzoPrevisto(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Funzione non supportata");
    }

    /**
     * Always throws UnsupportedOperationException, just as getAvanzoPrevisto does, so no forecast
     * deficit is available from this provider.
     */
    @Override
    public double getDisavanzoPrevisto(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Funzione non supportata");
    }

}
