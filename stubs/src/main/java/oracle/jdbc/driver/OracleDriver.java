/*
 * STAND-IN (stubs/): replaces the Oracle JDBC driver that SERFIN and LIBRA
 * load, which no registry serves. It accepts jdbc:oracle:thin:@host:port:sid
 * and hands on to PostgreSQL at host:port, database sid.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

public class OracleDriver implements java.sql.Driver {
    private static final String PREFIX = "jdbc:oracle:thin:@";

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        // Only the thin host:port:sid form is taken here, and the connection goes to PostgreSQL,
        // whereas Oracle's driver also accepts forms such as @//host:port/service and connects to
        // Oracle.
        String[] parts = url.substring(PREFIX.length()).split(":");
        if (parts.length != 3)
            throw new SQLException("Invalid Oracle URL, expected jdbc:oracle:thin:@host:port:sid: " + url);
        return new org.postgresql.Driver().connect(
                "jdbc:postgresql://" + parts[0] + ":" + parts[1] + "/" + parts[2], info);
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
