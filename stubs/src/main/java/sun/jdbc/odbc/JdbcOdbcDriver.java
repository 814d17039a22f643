/*
 * STAND-IN (stubs/): replaces the JDBC-ODBC bridge that SICRA loads and that
 * Java 8 removed. It accepts jdbc:odbc:<DSN>, reads the DSN's section of the
 * ODBC configuration ($ODBCINI, else /etc/odbc.ini; the PostgreSQL ODBC
 * driver's keys Servername, Port, Database) and hands on to PostgreSQL.
 */
package sun.jdbc.odbc;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class JdbcOdbcDriver implements java.sql.Driver {
    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String dsn = url.substring(PREFIX.length());
        Map<String, String> section = readSection(dsn);
        if (section == null)
            throw new SQLException("Data source name not found: " + dsn, "IM002");
        // Missing keys fall back to localhost, 5432 and the DSN name. An ODBC driver manager, as
        // used by the real bridge, would instead hand the whole section to the driver named in it;
        // here every other key, user and password included, is ignored, so credentials come only
        // from info.
        String host = section.containsKey("servername") ? section.get("servername") : "localhost";
        String port = section.containsKey("port") ? section.get("port") : "5432";
        String database = section.containsKey("database") ? section.get("database") : dsn;
        return new org.postgresql.Driver().connect(
                "jdbc:postgresql://" + host + ":" + port + "/" + database, info);
    }

    /** The keys (lower case) of the [dsn] section, or null if there is none */
    static Map<String, String> readSection(String dsn) throws SQLException {
        String path = System.getenv("ODBCINI");
        if (path == null || path.length() == 0) path = "/etc/odbc.ini";
        Map<String, String> section = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                String line;
                boolean inSection = false;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith("[") && line.endsWith("]")) {
                        inSection = line.substring(1, line.length() - 1).trim().equalsIgnoreCase(dsn);
                        if (inSection && section == null) section = new HashMap<String, String>();
                    } else if (inSection && line.indexOf('=') > 0 && !line.startsWith(";") && !line.startsWith("#")) {
                        int eq = line.indexOf('=');
                        section.put(line.substring(0, eq).trim().toLowerCase(), line.substring(eq + 1).trim());
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException ex) {
            throw new SQLException("Cannot read the ODBC configuration " + path + ": " + ex.getMessage());
        }
        return section;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
