package it.saga.extern.finanziaria.ooo;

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
