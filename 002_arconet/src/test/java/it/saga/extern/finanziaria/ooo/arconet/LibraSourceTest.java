package it.saga.extern.finanziaria.ooo.arconet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceImpl;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LIBRA (source 4) in SQL Server mode: the real driver is loaded, and the
 * 10th token, the JDBC URL, points it at the stand-in database.
 */
public class LibraSourceTest {
    /**
     * The 2020 in the second token is what customer expects back from getYear. Appending one more
     * token gives eleven, which errorPaths expects to be rejected as malformed.
     */
    static final String CONFIGURATION =
            "BIL;2020;2;localhost;;;libra;finanziaria;finanziaria;jdbc:postgresql://localhost:5432/libra";

    @BeforeClass
    public static void rows() throws Exception {
        // The ENTE row leads C001 → 7 → F205 → MI → MILANO. The ALTRO row leads through C002 to
        // ROMA, so customer's assertions show that only the ENTE chain is followed.
        StandInDatabase.load("libra", new String[] {"LBR_GENERICI", "DCODCOM0", "DREGSUB0", "TB_COMUNE", "TB_PROVINC"},
                "INSERT INTO LBR_GENERICI VALUES ('ENTE', 'CODICE', 'C001'), ('ALTRO', 'CODICE', 'C002')",
                "INSERT INTO DCODCOM0 VALUES ('C001', 7, 'COMUNE DI LIBRA'), ('C002', 8, 'ALTRA SOCIETA')",
                "INSERT INTO DREGSUB0 VALUES (7, 'F205'), (8, 'H501')",
                "INSERT INTO TB_COMUNE VALUES ('F205', 'MI'), ('H501', 'RM')",
                "INSERT INTO TB_PROVINC VALUES ('MI', 'MILANO'), ('RM', 'ROMA')");
        // Loads the DPR 118 rows that Dpr118Jobs checks, under the dex_ table prefix.
        StandInDatabase.load118("libra", "dex_");
    }

    static DataSourceImpl dataSource(String configuration) throws Exception {
        DataSourceImpl dataSource = new DataSourceImpl(null);
        dataSource.setSource(Source.SOURCETYPE_LIBRA, configuration);
        return dataSource;
    }

    @Test
    public void customer() throws Exception {
        DataSourceImpl dataSource = dataSource(CONFIGURATION);
        assertEquals(2020, dataSource.getYear());
        assertEquals("COMUNE DI LIBRA", dataSource.getCustomerDes());
        assertEquals("MILANO", dataSource.getCustomerProv());
    }

    @Test
    public void dpr118() throws Exception {
        Dpr118Jobs.assertJobs(dataSource(CONFIGURATION));
    }

    @Test
    public void errorPaths() throws Exception {
        try {
            dataSource(CONFIGURATION + ";extra");
            fail("eleven tokens");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("formalmente errata"));
        }
        try {
            // Same as CONFIGURATION except for port 1 in the URL, so the connection fails inside
            // setSource.
            dataSource("BIL;2020;2;localhost;;;libra;finanziaria;finanziaria;jdbc:postgresql://localhost:1/libra");
            fail("nothing listens on port 1");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("Errore durante la creazione della connessione JDBC"));
        }
        try {
            // The source is built without error; only the call for the plain bilancio is refused.
            dataSource(CONFIGURATION).getBilancio(2020);
            fail("LIBRA only has the DPR 118 bilancio");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("bilancio non e' supportata"));
        }
    }
}
