package it.saga.extern.finanziaria.ooo.arconet;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Puts a test's own rows into a stand-in database made by stubs/db-setup.sh.
 */
public final class StandInDatabase {
    /**
     * The same account opens every database in load and is also written into the JDBC URL that
     * startGateway hands to the server.
     */
    public static final String USER = "finanziaria";
    public static final String PASSWORD = "finanziaria";

    /**
     * Only static helpers are offered, so no instance is ever made.
     */
    private StandInDatabase() {
    }

    /**
     * The DPR 118 rows shared by the tests of SICRA, SERFIN and LIBRA, whose
     * views have the same shape under another prefix (f77_v01_, VWDEx_, dex_)
     */
    public static void load118(String database, String prefix, String... more) throws SQLException {
        // Shared rows for the eight views named below, prefixed. There are seven uscite (U) and
        // entrate (E) importi rows for 2020. The fourth row repeats the first except that
        // anno_pluri is 2021. The uscite rows with anno_pluri 2020 and titolo 1 add up to 100 + 30
        // = 130. The entrate rows with titolo 1 add up to 200 + 20 = 220. Missioni also carry rows
        // for 2019 and 2010 beside the 2020 ones. Of the three categorie rows, only the last uses
        // a cod_tipologia (101) that appears among the tipologie.
        String[] statements = {
            "INSERT INTO " + prefix + "importi (anno, anno_pluri, eu, cod_titolo, cod_missione, cod_programma,"
                    + " cod_macroaggregato, cod_tipologia, cod_categoria, assestato) VALUES"
                    + " (2020, 2020, 'U', 1, 1, 1, 101, 0, 0, 100), (2020, 2020, 'U', 2, 1, 2, 202, 0, 0, 50),"
                    + " (2020, 2020, 'U', 1, 2, 1, 103, 0, 0, 30), (2020, 2021, 'U', 1, 1, 1, 101, 0, 0, 7),"
                    + " (2020, 2020, 'E', 1, 0, 0, 0, 101, 1, 200), (2020, 2020, 'E', 1, 0, 0, 0, 102, 1, 20),"
                    + " (2020, 2020, 'E', 2, 0, 0, 0, 201, 1, 5)",
            "INSERT INTO " + prefix + "avanzo (anno, tipo, importo) VALUES (2020, 0, 500), (2020, 1, 60), (2020, 2, 9), (2020, 3, 4)",
            "INSERT INTO " + prefix + "missioni (anno, cod, des) VALUES (2019, 1, 'Servizi istituzionali'),"
                    + " (2020, 1, 'Servizi istituzionali'), (2020, 2, 'Giustizia'), (2010, 3, 'Fuori periodo')",
            "INSERT INTO " + prefix + "programmi (anno, cod_missione, cod, des) VALUES (2020, 1, 1, 'Organi istituzionali'),"
                    + " (2020, 1, 2, 'Segreteria'), (2020, 2, 1, 'Uffici giudiziari')",
            "INSERT INTO " + prefix + "titoli (anno, eu, cod, des) VALUES (2020, 'U', 1, 'Spese correnti'),"
                    + " (2020, 'U', 2, 'Spese in conto capitale'), (2020, 'E', 1, 'Entrate correnti')",
            "INSERT INTO " + prefix + "macroaggregati (anno, cod_titolo, cod, des) VALUES (2020, 1, 101, 'Redditi'),"
                    + " (2020, 1, 103, 'Acquisto beni'), (2020, 2, 202, 'Investimenti')",
            "INSERT INTO " + prefix + "tipologie (anno, cod_titolo, cod, des) VALUES (2020, 1, 101, 'Imposte'),"
                    + " (2020, 1, 102, 'Compartecipazioni'), (2020, 2, 201, 'Trasferimenti')",
            "INSERT INTO " + prefix + "categorie (anno, cod_titolo, cod_tipologia, cod, des) VALUES"
                    + " (2020, 1, 2, 10, 'Titolo 1 tipologia 2'), (2020, 2, 1, 20, 'Titolo 2 tipologia 1'), (2020, 1, 101, 1, 'Imposte e tasse')"};
        // This list decides which tables are emptied, not which ones receive rows. A statement in
        // more that writes to another table adds to whatever rows earlier runs left there.
        String[] views = {"importi", "avanzo", "missioni", "programmi", "titoli", "macroaggregati", "tipologie", "categorie"};
        String[] tables = new String[views.length];
        // For example, prefix "dex_" and view "importi" give the table "dex_importi".
        for (int i = 0; i < views.length; i++) {
            tables[i] = prefix + views[i];
        }
        // The shared statements come first and the extras after them, so an extra statement can
        // rely on the shared rows. Eight shared and two extra give ten; with no extras only the
        // eight run.
        String[] all = new String[statements.length + more.length];
        System.arraycopy(statements, 0, all, 0, statements.length);
        System.arraycopy(more, 0, all, statements.length, more.length);
        load(database, tables, all);
    }

    /**
     * Starts the stand-in FinWBSGateway server on a free port, reading the
     * database wsgateway, and gives the address of the service
     */
    public static String startGateway(String service) throws Exception {
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        // The credentials travel as query parameters of the JDBC URL, and the database is
        // wsgateway, the one that loadGateway fills.
        stubs.finwbsgateway.FinWBSGatewayStandIn.start(port,
                "jdbc:postgresql://localhost:5432/wsgateway?user=" + USER + "&password=" + PASSWORD);
        return "http://localhost:" + port + "/axis/services/" + service;
    }

    /** The rows of the stand-in FinWBSGateway shared by the tests of both parts */
    public static void loadGateway(String... more) throws SQLException {
        // The shared rows include deliberate outliers: a ws_bilancio row for anno 2021, an entrate
        // row whose last column (isfpv) is 1, a 2019 ordinativo, and ws_indicatori rows of 2019
        // and of four other kinds besides ENTRATA. Each one sits next to the 2020 rows it must be
        // told apart from.
        String[] statements = {
            "INSERT INTO ws_ente VALUES ('COMUNE WS', 'TORINO')",
            "INSERT INTO ws_bilancio (anno, annorif, eu, titolo, categoria, funzione, idprogramma, assestato, titolo118,"
                    + " tipologia118, missione118, programma118, isfpv) VALUES (2020, 2020, 'E', 1, 2, 0, 0, 100, 1, 101, 0, 0, 0),"
                    + " (2020, 2020, 'U', 1, 0, 1, 7, 60, 1, 0, 1, 2, 0), (2021, 2020, 'E', 1, 2, 0, 0, 11, 1, 101, 0, 0, 0),"
                    + " (2020, 2020, 'E', 0, 0, 0, 0, 5, 1, 0, 0, 0, 1)",
            "INSERT INTO ws_ordinativi (anno, eu, codordinativo, titolo, codvoceeconomica, lordo, ritenute) VALUES"
                    + " (2020, 'U', 1, 1, 5, 30, 3), (2020, 'U', 2, 2, 6, 20, 0), (2019, 'U', 3, 1, 5, 99, 0)",
            "INSERT INTO ws_programmi VALUES (2020, 7, 1, 'Programma WS'), (2019, 8, 2, 'Programma vecchio')",
            "INSERT INTO ws_progetti VALUES (2020, 7, 70, 1, 'Progetto WS'), (2020, 8, 80, 1, 'Di un altro programma')",
            "INSERT INTO ws_documenti VALUES ('TEMPLATE', 2020, convert_to('contenuto del documento', 'UTF8'))",
            // residents on 2020-12-31: 1, 2, 3, 6, 7; on 2019-12-31: 1, 2, 3, 4, 5
            "INSERT INTO ws_anagrafe VALUES (1, 'M', '1980-05-01', '1980-05-01', 'N', NULL, NULL, 1, NULL),"
                    + " (2, 'F', '1982-03-10', '2005-06-01', 'I', NULL, NULL, 1, NULL),"
                    + " (3, 'F', '2010-01-15', '2010-01-15', 'N', NULL, NULL, 1, NULL),"
                    + " (4, 'M', '1950-07-07', '1950-07-07', 'N', '2020-03-01', 'M', 2, NULL),"
                    + " (5, 'M', '1990-01-01', '1990-01-01', 'N', '2020-06-01', 'E', 3, NULL),"
                    + " (6, 'F', '1940-02-02', '2020-02-01', 'I', NULL, NULL, NULL, 1),"
                    + " (7, 'M', '2020-04-04', '2020-04-04', 'N', NULL, NULL, 1, NULL)",
            "INSERT INTO ws_indicatori VALUES ('ENTRATA', 2020, 1, 0, 'Autonomia', 'E1', 'E2', 0.5, 0.6, 0.7),"
                    + " ('ENTRATA', 2020, 1, 2, 'Pressione', 'A', 'B', 1, 2, 3), ('ENTRATA', 2020, 2, 0, 'Altro', 'N', 'D', 9, 9, 9),"
                    + " ('ENTRATA', 2019, 9, 0, 'Anno prima', 'N', 'D', 0, 0, 0),"
                    + " ('FINANZIARI_ECONOMICI', 2020, 3, 0, 'Rigidita', 'N', 'D', 0, 0, 0),"
                    + " ('SERVIZI_INDISPENSABILI', 2020, 4, 0, 'Asili', 'N', 'D', 0, 0, 0),"
                    + " ('SDI', 2020, 5, 0, 'Sociale', 'N', 'D', 0, 0, 0),"
                    + " ('SERVIZI_DIVERSI', 2020, 6, 0, 'Mense', 'N', 'D', 0, 0, 0)"};
        // Thirteen tables are emptied, but ws_avanzo and the four tables ending in 118 get no
        // shared rows here. Callers fill them through more, as WebServiceSourceTest does.
        String[] tables = {"ws_ente", "ws_bilancio", "ws_ordinativi", "ws_programmi", "ws_progetti", "ws_documenti",
            "ws_anagrafe", "ws_indicatori", "ws_avanzo", "ws_missioni118", "ws_programmi118", "ws_titoli118",
            "ws_macroaggregati118"};
        String[] all = new String[statements.length + more.length];
        System.arraycopy(statements, 0, all, 0, statements.length);
        System.arraycopy(more, 0, all, statements.length, more.length);
        // The database is always wsgateway, the same one that startGateway points the server at.
        load("wsgateway", tables, all);
    }

    /** Empties the tables and runs the statements, in the given database */
    public static void load(String database, String[] tables, String... statements) throws SQLException {
        // Each call opens its own connection, and the finally block closes it even when a
        // statement throws. With JDBC's default auto-commit, every DELETE and INSERT is committed
        // as it runs.
        Connection connection = DriverManager.getConnection(
                "jdbc:postgresql://localhost:5432/" + database, USER, PASSWORD);
        try {
            Statement statement = connection.createStatement();
            // All deletes run before any insert, so inserts land in empty tables. A listed table
            // that no statement fills stays empty.
            for (String table : tables) {
                statement.execute("DELETE FROM " + table);
            }
            // Statements run in array order. The first one that fails throws SQLException and
            // skips the rest, while the earlier ones stay committed.
            for (String sql : statements) {
                statement.execute(sql);
            }
            statement.close();
        } finally {
            connection.close();
        }
    }
}
