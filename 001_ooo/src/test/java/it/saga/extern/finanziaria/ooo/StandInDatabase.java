/*
 * Fills PostgreSQL databases on localhost through JDBC with fixed rows for the source tests, and
 * starts the FinWBSGateway server that the web service tests call. load is the shared step: it
 * deletes every listed table, then runs the inserts in order, so a test sees only the rows it
 * supplies. loadGateway is that call for the wsgateway database. startGateway returns the service
 * address that the web service tests put into their configuration string.
 */
package it.saga.extern.finanziaria.ooo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Puts a test's own rows into a stand-in database made by stubs/db-setup.sh.
 */
public final class StandInDatabase {
    /**
     * Used both for the JDBC logins of load and in the connection URL handed to the gateway
     * server, so both sides reach the databases with the same login.
     */
    public static final String USER = "finanziaria";
    public static final String PASSWORD = "finanziaria";

    private StandInDatabase() {
    }

    /**
     * Starts the stand-in FinWBSGateway server on a free port, reading the
     * database wsgateway, and gives the address of the service
     */
    public static String startGateway(String service) throws Exception {
        // Binding port 0 lets the system choose a free port; the socket is closed right away so
        // the gateway can bind that number itself.
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        // The server reads the wsgateway database, so the rows written by loadGateway are what its
        // operations return.
        stubs.finwbsgateway.FinWBSGatewayStandIn.start(port,
                "jdbc:postgresql://localhost:5432/wsgateway?user=" + USER + "&password=" + PASSWORD);
        return "http://localhost:" + port + "/axis/services/" + service;
    }

    /** The rows of the stand-in FinWBSGateway that the web service tests read */
    public static void loadGateway() throws SQLException {
        // Worked totals the tests expect: the 2020 ws_bilancio entrate give 100 plus the isfpv
        // row's 5, so 105. The 2021 row holds 11. The 2020 ordinativi give 30 + 20 = 50, and the
        // 2019 row of 99 stays out.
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
        // Tables with no insert above, such as ws_avanzo and the 118 tables, are still emptied, so
        // they are read as empty.
        String[] tables = {"ws_ente", "ws_bilancio", "ws_ordinativi", "ws_programmi", "ws_progetti", "ws_documenti",
            "ws_anagrafe", "ws_indicatori", "ws_avanzo", "ws_missioni118", "ws_programmi118", "ws_titoli118",
            "ws_macroaggregati118"};
        load("wsgateway", tables, statements);
    }

    /** Empties the tables and runs the statements, in the given database */
    public static void load(String database, String[] tables, String... statements) throws SQLException {
        // A new connection is opened per call and closed in finally even when a statement throws.
        // JDBC connections start in auto-commit mode, so statements that ran before a failure stay
        // applied.
        Connection connection = DriverManager.getConnection(
                "jdbc:postgresql://localhost:5432/" + database, USER, PASSWORD);
        try {
            Statement statement = connection.createStatement();
            for (String table : tables) {
                // All deletes run before any insert, so inserted rows never mix with rows left in
                // a listed table.
                statement.execute("DELETE FROM " + table);
            }
            for (String sql : statements) {
                statement.execute(sql);
            }
            statement.close();
        } finally {
            connection.close();
        }
    }
}
