/*
 * Reads budget, payment-order, programme and institution data from an Oracle database over JDBC
 * and maps each row into the arconet model objects. The constructor parses a semicolon-separated
 * configuration string, opens one connection, runs the activation check and then builds a
 * DirectDBProviderHelper on that same connection, giving it a view name for each data kind. The
 * budget, order, programme and institution queries run here directly: each builds SQL by
 * concatenating its int arguments, logs it (except the institution query), maps the rows and wraps
 * any SQLException in a DataQueryException. The 118-classification and surplus methods only
 * forward to the helper, so they depend on the constructor having finished.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * VWPRNRPP = 
 * Sviluppo + 1
 * Consolidato + 1
 */
public class SERFINDataProvider extends DataProvider implements 
        VociBilancioProvider,
        ProgrammiProvider,
        OrdinativiProvider,
        VociBilancio118Provider,
        Classificazione118Provider,
        AvanzoProvider {

    /**
     * Set by the constructor and shared by every query here and by the helper; the direct query
     * methods check it for null and return null (or an empty description) before touching the
     * database.
     */
    private Connection connection = null;
    /**
     * Connection settings default to empty or zero when the configuration string has too few
     * tokens; with only two tokens the URL becomes "jdbc:oracle:thin:@:0:" and the connection
     * attempt fails.
     */
    private String host = "";
    private int port = 0;
    private String sid = "";
    private String username = "";
    private String password = "";
    
    /**
     * Built last in the constructor, so it exists only once a connection has been opened and the
     * activation check has passed.
     */
    private final DirectDBProviderHelper helper;

    /**
     * super must be called first, so the superclass sees the raw string before the null check;
     * year and functionName are inherited fields filled here.
     */
    public SERFINDataProvider(String configurationString) throws DataConnectionException, ActivationException {
        super(configurationString);
        if (configurationString == null) {
            throw new DataConnectionException("Stringa di configurazione mancante");
        }
        // String.split drops trailing empty tokens, so "X;5;" counts as 2 tokens, while ";;;"
        // yields 0 tokens and hits the default branch.
        String[] tokens = configurationString.split(";");
        // Cases deliberately fall through: a string with n tokens (2 to 7) sets every field from
        // token n-1 down to token 1. For example "F;7;h;1521" sets port 1521, host h and year 7,
        // leaving sid, username and password empty. One token sets only functionName and leaves
        // year untouched. A non-numeric year or port throws NumberFormatException, which is
        // unchecked and not wrapped.
        switch (tokens.length) {
            case 1:
                break;
            case 7:
                this.password = tokens[6];
            case 6:
                this.username = tokens[5];
            case 5:
                this.sid = tokens[4];
            case 4:
                this.port = Integer.parseInt(tokens[3]);
            case 3:
                this.host = tokens[2];                
            case 2:
                this.year = Integer.parseInt(tokens[1]);
                break;
            default:
                throw new DataConnectionException("Stringa di configurazione formalmente errata");
        }
        // Token 0 is always the function name, whatever the token count.
        this.functionName = tokens[0];
        try {
            // The Oracle driver class must be on the classpath; otherwise the
            // ClassNotFoundException is reported as a DataConnectionException.
            Class driverClass = Class.forName("oracle.jdbc.driver.OracleDriver");
            Driver driver = (Driver)driverClass.newInstance();
            // The URL takes the host:port:sid form, e.g. host db, port 1521, sid X gives
            // "jdbc:oracle:thin:@db:1521:X".
            connection = DriverManager.getConnection("jdbc:oracle:thin:@" + host + ":" + port + ":" + sid, username, password);
            // This class's own checkActivation returns true, so with it the exception branch is
            // not taken; if it fails, the connection is dropped before the ActivationException is
            // thrown.
            if (!checkActivation(this.functionName, this.year)) {
                connection = null;
                throw new ActivationException("La funzione non risulta abilitata per l'anno " + this.year);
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

        // Each setViewName call returns the helper so the chain ends with a fully configured
        // instance; every View constant used by the forwarding methods below gets its database
        // view name here.
        helper = new DirectDBProviderHelper()
                .setConnection(connection)
                .setViewName(DirectDBProviderHelper.View.AVANZO, "VWDEx_avanzo")
                .setViewName(DirectDBProviderHelper.View.IMPORTI, "VWDEx_importi")
                .setViewName(DirectDBProviderHelper.View.TITOLI, "VWDEx_titoli")
                .setViewName(DirectDBProviderHelper.View.MISSIONI, "VWDEx_missioni")
                .setViewName(DirectDBProviderHelper.View.PROGRAMMI, "VWDEx_programmi")
                .setViewName(DirectDBProviderHelper.View.MACROAGGREGATI, "VWDEx_macroaggregati")
                .setViewName(DirectDBProviderHelper.View.TIPOLOGIE, "VWDEx_tipologie")
                .setViewName(DirectDBProviderHelper.View.CATEGORIE, "VWDEx_categorie");
        
    }

    /**
     * The reference year picks which projection column pair is read, because the view stores one
     * sviluppo and one consolidato column per future year.
     */
    @Override
    public VoceBilancio[] getVociBilancio(int anno) throws DataQueryException {
        
        int yearOffset = 0;

        if (connection == null) {
            return null;
        }

        // Years at or after the configured year are read from the configured year's rows, and the
        // distance selects the column. With configured year Y, asking for Y+2 gives offset 3, so
        // sviluppo3 and consolidato3 are read where eser = Y. Asking for any earlier year keeps
        // that year in the filter and uses offset 1.
        if (anno >= this.year) {
            yearOffset = anno - this.year;
            anno = this.year;
        }

        yearOffset++;

        // Aliasing the chosen columns to plain sviluppo and consolidato lets the mapping below
        // read fixed column names whatever the offset.
        String query = "SELECT eu, id_programma, id_progetto, titolo, funzione, servizio, intervento, categoria, avanzoamm, disavanzoamm, investimenti, oneriurbanizzazione, addizionaleirpef, ammortamento, riscossionecrediti, partecipazioni, rilevanteiva, anticipazioni, rimborsomutui, entrateunatantum, fundelegate, utcontributi, res_iniziale, res_speso, comp_speso, assestato, comp_impegnato, res_impegnato, sviluppo" + yearOffset + " as sviluppo, consolidato" + yearOffset + " as consolidato FROM vwPRNRPPVociBil WHERE eser = " + anno;
        Logger.logQuery(query);
        try (Statement stat = connection.createStatement()) {
            ResultSet resultSet = stat.executeQuery(query);
            // Rows collect in a raw list and are copied into a typed array; no rows gives an empty
            // array, not null.
            ArrayList vociBilancio = new ArrayList();
            while (resultSet.next()) {
                VoceBilancio voce = new VoceBilancio();
                voce.setEu(resultSet.getString("eu"));
                voce.setIdProgramma(resultSet.getInt("id_programma"));
                voce.setIdProgetto(resultSet.getInt("id_progetto"));
                voce.setTitolo(resultSet.getInt("titolo"));
                voce.setFunzione(resultSet.getInt("funzione"));
                voce.setServizio(resultSet.getInt("servizio"));
                voce.setIntervento(resultSet.getInt("intervento"));
                voce.setCategoria(resultSet.getInt("categoria"));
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
            VoceBilancio[] voci = new VoceBilancio[vociBilancio.size()];
            voci = (VoceBilancio[])vociBilancio.toArray(voci);
            return voci;
        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante la query sul bilancio.\n\n" + ex.getMessage());
        }
    }

    /**
     * Reads payment orders for one year; each order's budget classification fields are written
     * into the VoceBilancio object returned by getVoceBilancio.
     */
    @Override
    public Ordinativo[] getOrdinativi(int anno) throws DataQueryException {

        if (connection == null) {
            return null;
        }

        // eu is fixed to "U", so the query always gets the " and eu = 'U'" filter.
        String eu = "U";
        if ("".equals(eu)) {
            eu = null;
        }

        String query = " SELECT eu, anno, numero, voce_economica, sub, siope, importo, ritenute, titolo, funzione, servizio, intervento, categoria, id_programma, id_progetto FROM VWPRNRPPEleOrd WHERE ANNO = " + anno;

        if (eu != null) {
            query += " and eu = '" + eu + "'";
        }

        // The query is logged before it runs, so a failing statement can be seen in the log
        // together with the wrapped SQL error.
        Logger.logQuery(query);
        try (Statement stat = connection.createStatement()) {
            ResultSet resultSet = stat.executeQuery(query);
            ArrayList list = new ArrayList();
            while (resultSet.next()) {
                Ordinativo ordinativo = new Ordinativo();
                ordinativo.setEu(resultSet.getString("eu"));
                ordinativo.setNumero(resultSet.getInt("numero"));
                ordinativo.setSub(resultSet.getInt("sub"));
                ordinativo.setVoceEconomica(resultSet.getInt("voce_economica"));
                ordinativo.setSiope(resultSet.getInt("siope"));
                ordinativo.setImporto(resultSet.getDouble("importo"));
                ordinativo.setRitenute(resultSet.getDouble("ritenute"));
                ordinativo.getVoceBilancio().setIdProgramma(resultSet.getInt("id_programma"));
                ordinativo.getVoceBilancio().setIdProgetto(resultSet.getInt("id_progetto"));
                ordinativo.getVoceBilancio().setTitolo(resultSet.getInt("titolo"));
                ordinativo.getVoceBilancio().setCategoria(resultSet.getInt("categoria"));
                ordinativo.getVoceBilancio().setFunzione(resultSet.getInt("funzione"));
                ordinativo.getVoceBilancio().setServizio(resultSet.getInt("servizio"));
                ordinativo.getVoceBilancio().setIntervento(resultSet.getInt("intervento"));
                list.add(ordinativo);
            }
            // No rows gives an empty array rather than null.
            Ordinativo[] ordinativi = new Ordinativo[list.size()];
            ordinativi = (Ordinativo[])list.toArray(ordinativi);
            return ordinativi;
        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante la query sulla cassa.\n\n" + ex.getMessage());
        }

    }

    /**
     * Builds a two-level tree: one query for the year's programmes, then, for each programme, a
     * second query for its projects. The programme ResultSet stays open while each project
     * statement runs and is closed by its own try-with-resources. Programmes are ordered by
     * cod_programma and projects by cod_progetto. An SQLException from either level ends the whole
     * call, so partial results are never returned.
     */
    @Override
    public ArrayList getProgrammi(int anno) throws DataQueryException {
        
        ArrayList<Programma> result = new ArrayList<>();

        if (connection == null) {
            return null;
        }

        String queryProgrammi = "SELECT codice, cod_programma, des_programma FROM VWPRNRPPElePgm WHERE eser = " + anno + " ORDER BY cod_programma";
        Logger.logQuery(queryProgrammi);
        try (Statement statProgrammi = connection.createStatement()) {
            ResultSet resultSetProgrammi = statProgrammi.executeQuery(queryProgrammi);

            while (resultSetProgrammi.next()) {
                Programma programma = new Programma();
                programma.setId(resultSetProgrammi.getInt("codice"));
                programma.setCod(resultSetProgrammi.getInt("cod_programma"));
                programma.setDes(resultSetProgrammi.getString("des_programma"));
                programma.setProgetti(new ArrayList<Progetto>());
                // Projects are linked through idprogramma, matched against the programme's codice
                // value stored as its id.
                String queryProgetti = "SELECT codice, cod_progetto, descrizione FROM VWPRNRPPElePgt WHERE eser = " + anno + " AND idprogramma = " + programma.getId() + " ORDER BY cod_progetto";
                Logger.logQuery(queryProgetti);
                try (Statement statProgetti = connection.createStatement()) {
                    ResultSet resultSetProgetti = statProgetti.executeQuery(queryProgetti);
                    while (resultSetProgetti.next()) {
                        Progetto progetto = new Progetto();
                        progetto.setId(resultSetProgetti.getInt("codice"));
                        progetto.setCod(resultSetProgetti.getInt("cod_progetto"));
                        progetto.setDes(resultSetProgetti.getString("descrizione"));
                        programma.getProgetti().add(progetto);
                    }
                }
                result.add(programma);
            }
            return result;
        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante la query sui programmi / progetti.\n\n" + ex.getMessage());
        }

    }
    
    /**
     * Accepts every function name and year, so construction never fails on activation here.
     */
    @Override
    protected boolean checkActivation(String functionName, int year) throws DataQueryException {
        return true;
    }

    /**
     * Returns the des_ente value of the last row read, an empty string when the view has no rows,
     * and is the only query here that is not logged.
     */
    @Override
    public String getCustomerDes() throws DataQueryException {
        
        String description = "";

        if (connection == null) {
            return "";
        } 
        
        String query = "SELECT des_ente FROM VWPRNRPPDesEnte";
        try (Statement stat = connection.createStatement()) {
            ResultSet resultSet = stat.executeQuery(query);
            while (resultSet.next()) {
                description = resultSet.getString("des_ente");
            }
            return description;
        } catch (SQLException ex) {
            throw new DataQueryException("Errore SQL durante la lettura dell'ente.\n\n" + ex.getMessage());
        }
    }

    /**
     * The configured year goes along with the requested one, so the helper can relate the request
     * to it.
     */
    @Override
    public VoceBilancio[] getVociBilancioDPR118(int anno) throws DataQueryException {
        return helper.getVociBilancioDPR118(anno, this.year);
    }

    @Override
    public List<Missione118> getMissioni118(int anno) throws DataQueryException {
        return helper.getMissioni118(anno);
    }

    @Override
    public List<Programma118> getProgrammi118(int anno) throws DataQueryException {
        return helper.getProgrammi118(anno);
    }

    @Override
    public List<Titolo118> getTitoli118(int anno, String eu) throws DataQueryException {
        return helper.getTitoli118(anno, eu);
    }
    
    @Override
    public List<Macroaggregato118> getMacroaggregati118(int anno) throws DataQueryException {
        return helper.getMacroaggregati118(anno);
    }

    @Override
    public List<Programma118> getProgrammiMissione118(int anno, int missione118) throws DataQueryException {
        return helper.getProgrammi118(anno, missione118);
    }

    @Override
    public List<Macroaggregato118> getMacroaggregatiTitolo118(int anno, int titolo118) throws DataQueryException {
        return helper.getMacroaggregati118(anno, titolo118);
    }

    @Override
    public List<Tipologia118> getTipologie118(int anno) throws DataQueryException {
        return helper.getTipologie118(anno);
    }

    @Override
    public List<Categoria118> getCategorie118(int anno) throws DataQueryException {
        return helper.getCategorie118(anno);
    }

    @Override
    public List<Tipologia118> getTipologieTitolo118(int anno, int titolo118) throws DataQueryException {
        return helper.getTipologie118(anno, titolo118);
    }

    @Override
    public List<Categoria118> getCategorieTipologiaTitolo118(int anno, int titolo118, int tipologia118) throws DataQueryException {
        // The helper receives tipologia118 before titolo118, the reverse of this method's
        // parameter order.
        return helper.getCategorie118(anno, tipologia118, titolo118);
    }
    
    /**
     * Only anno reaches the helper; annoRiferimento has no effect on the result.
     */
    @Override
    public double getAvanzo(int anno, int annoRiferimento) throws DataQueryException {
        return helper.getAvanzoData(anno, DirectDBProviderHelper.AvanzoDataType.AVANZO_APPLICATO);
    }

    /**
     * Same data source as getAvanzo, read with the applied-deficit type; annoRiferimento is
     * likewise not passed on.
     */
    @Override
    public double getDisavanzo(int anno, int annoRiferimento) throws DataQueryException {
        return helper.getAvanzoData(anno, DirectDBProviderHelper.AvanzoDataType.DISAVANZO_APPLICATO);
    }

    /**
     * Throws the unchecked UnsupportedOperationException rather than DataQueryException, so
     * callers handling only the declared exception will not catch it.
     */
    @Override
    public double getAvanzoPrevisto(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Funzione non supportata");
    }

    /**
     * Like getAvanzoPrevisto, this always throws UnsupportedOperationException.
     */
    @Override
    public double getDisavanzoPrevisto(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Funzione non supportata");
    }
    
}
