package it.saga.extern.finanziaria.ooo.arconet;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Puts a test's own rows into a stand-in database made by stubs/db-setup.sh.
 */
public final class StandInDatabase {
    public static final String USER = "finanziaria";
    public static final String PASSWORD = "finanziaria";

    private StandInDatabase() {
    }

    /**
     * The DPR 118 rows shared by the tests of SICRA, SERFIN and LIBRA, whose
     * views have the same shape under another prefix (f77_v01_, VWDEx_, dex_)
     */
    public static void load118(String database, String prefix, String... more) throws SQLException {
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
            "INSERT INTO " + prefix + "titoli (anno, cod, des) VALUES (2020, 1, 'Spese correnti'), (2020, 2, 'Spese in conto capitale')",
            "INSERT INTO " + prefix + "macroaggregati (anno, cod_titolo, cod, des) VALUES (2020, 1, 101, 'Redditi'),"
                    + " (2020, 1, 103, 'Acquisto beni'), (2020, 2, 202, 'Investimenti')",
            "INSERT INTO " + prefix + "tipologie (anno, cod_titolo, cod, des) VALUES (2020, 1, 101, 'Imposte'),"
                    + " (2020, 1, 102, 'Compartecipazioni'), (2020, 2, 201, 'Trasferimenti')",
            "INSERT INTO " + prefix + "categorie (anno, cod_titolo, cod_tipologia, cod, des) VALUES"
                    + " (2020, 1, 2, 10, 'Titolo 1 tipologia 2'), (2020, 2, 1, 20, 'Titolo 2 tipologia 1'), (2020, 1, 101, 1, 'Imposte e tasse')"};
        String[] views = {"importi", "avanzo", "missioni", "programmi", "titoli", "macroaggregati", "tipologie", "categorie"};
        String[] tables = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            tables[i] = prefix + views[i];
        }
        String[] all = new String[statements.length + more.length];
        System.arraycopy(statements, 0, all, 0, statements.length);
        System.arraycopy(more, 0, all, statements.length, more.length);
        load(database, tables, all);
    }

    /** Empties the tables and runs the statements, in the given database */
    public static void load(String database, String[] tables, String... statements) throws SQLException {
        Connection connection = DriverManager.getConnection(
                "jdbc:postgresql://localhost:5432/" + database, USER, PASSWORD);
        try {
            Statement statement = connection.createStatement();
            for (String table : tables) {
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
