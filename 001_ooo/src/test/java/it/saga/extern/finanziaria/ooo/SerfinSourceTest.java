/*
 * Checks DataSourceImpl against known rows in the serfin views, using SERFIN source type. Each
 * test builds its own DataSourceImpl from a configuration string. The tests compare the totals,
 * lists and error messages with values worked out by hand from the inserted rows. This covers
 * bilancio and cassa sums, the per-year consolidato columns, programmi with their progetti, and
 * refused configurations and operations.
 */
package it.saga.extern.finanziaria.ooo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.uno.DataSourceImpl;
import it.saga.extern.finanziaria.ooo.uno.XBilancio;
import it.saga.extern.finanziaria.ooo.uno.XCassa;
import it.saga.extern.finanziaria.ooo.uno.XProgetto;
import it.saga.extern.finanziaria.ooo.uno.XProgramma;
import it.saga.extern.finanziaria.ooo.uno.util.XArray;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SERFIN (source 3) against the stand-in database, through DataSourceImpl as a template calls it.
 */
public class SerfinSourceTest {
    /**
     * Seven semicolon-separated fields. The second field, 2020, is what getYear is expected to
     * report.
     */
    static final String CONFIGURATION = "BIL;2020;localhost;5432;serfin;finanziaria;finanziaria";

    /**
     * Runs once for the whole class, so every test reads the same rows and no test changes them.
     */
    @BeforeClass
    public static void rows() throws Exception {
        StandInDatabase.load("serfin",
                new String[] {"VWPRNRPPDesEnte", "vwPRNRPPVociBil", "VWPRNRPPEleOrd", "VWPRNRPPElePgm", "VWPRNRPPElePgt"},
                "INSERT INTO VWPRNRPPDesEnte VALUES ('COMUNE DI PROVA')",
                "INSERT INTO vwPRNRPPVociBil (eser, eu, titolo, categoria, assestato, consolidato1, consolidato2) VALUES "
                        + "(2020, 'E', 1, 1, 100, 80, 70), (2020, 'E', 1, 2, 50, 40, 0), (2020, 'E', 2, 1, 30, 0, 0), (2019, 'E', 1, 1, 9, 0, 0)",
                "INSERT INTO vwPRNRPPVociBil (eser, eu, titolo, categoria, avanzoamm, assestato) VALUES (2020, 'E', 1, 1, 1, 1000)",
                "INSERT INTO vwPRNRPPVociBil (eser, eu, titolo, funzione, id_programma, assestato) VALUES "
                        + "(2020, 'U', 1, 1, 10, 70), (2020, 'U', 2, 0, 0, 40)",
                "INSERT INTO VWPRNRPPEleOrd (anno, eu, numero, titolo, voce_economica, importo, ritenute) VALUES "
                        + "(2020, 'U', 1, 1, 3, 25, 5), (2020, 'U', 2, 2, 4, 10, 0), (2020, 'E', 3, 1, 3, 99, 0)",
                "INSERT INTO VWPRNRPPElePgm VALUES (2020, 10, 1, 'Programma uno'), (2020, 11, 2, 'Programma due'), (2019, 12, 3, 'Vecchio')",
                "INSERT INTO VWPRNRPPElePgt VALUES (2020, 10, 100, 1, 'Progetto A'), (2020, 10, 101, 2, 'Progetto B')");
    }

    private static DataSourceImpl dataSource(String configuration) throws Exception {
        // A null component context is enough here, because only setSource and the data calls are
        // exercised.
        DataSourceImpl dataSource = new DataSourceImpl(null);
        dataSource.setSource(Source.SOURCETYPE_SERFIN, configuration);
        return dataSource;
    }

    @Test
    public void customerAndYear() throws Exception {
        DataSourceImpl dataSource = dataSource(CONFIGURATION);
        assertEquals(2020, dataSource.getYear());
        assertEquals("COMUNE DI PROVA", dataSource.getCustomerDes());
    }

    @Test
    public void bilancioSums() throws Exception {
        XBilancio bilancio = dataSource(CONFIGURATION).getBilancio(2020);
        // Sums to 180 as 100+50+30: both the 2019 row and the avanzoamm row with 1000 are expected
        // to be left out.
        assertEquals(180, bilancio.getSumEntrate().getAssestato(), 0.001);
        // Titolo 1 gives 100+50=150. Categoria (1,1) alone gives 100, since the 9 belongs to 2019.
        assertEquals(150, bilancio.getSumTitoloEntrate(1).getAssestato(), 0.001);
        assertEquals(100, bilancio.getSumCategoria(1, 1).getAssestato(), 0.001);
        assertEquals(150, bilancio.getSumCategorie(1, new int[] {1, 2}).getAssestato(), 0.001);
        // Uscite: 70+40=110. Titolo 2 alone is the 40 row.
        assertEquals(110, bilancio.getSumUscite().getAssestato(), 0.001);
        assertEquals(40, bilancio.getSumTitoloUscite(2).getAssestato(), 0.001);
        // Only the U row with programma 10 and funzione 1 matches, giving 70.
        assertEquals(70, bilancio.getSumBilancio("U", -1, -1, 1, -1, -1, 10, -1, 0).getAssestato(), 0.001);
    }

    @Test
    public void laterYearsReadTheirOwnColumns() throws Exception {
        DataSourceImpl dataSource = dataSource(CONFIGURATION);
        // For 2020, consolidato is read from consolidato1: 80+40+0=120. For 2021, it comes from
        // consolidato2: 70+0+0=70.
        assertEquals(120, dataSource.getBilancio(2020).getSumEntrate().getConsolidato(), 0.001);
        assertEquals(70, dataSource.getBilancio(2021).getSumEntrate().getConsolidato(), 0.001);
    }

    @Test
    public void cassaSums() throws Exception {
        XCassa cassa = dataSource(CONFIGURATION).getCassa(2020);
        // All -1 leaves only the U filter: 25+10=35, and the E order for 99 is excluded.
        assertEquals(35, cassa.getSumCassa("U", -1, -1, -1, -1, -1, -1, -1, -1, -1).getImporto(), 0.001);
        // Titolo 1 keeps order 1 only: importo 25 and ritenute 5.
        assertEquals(25, cassa.getSumCassa("U", 1, -1, -1, -1, -1, -1, -1, -1, -1).getImporto(), 0.001);
        assertEquals(5, cassa.getSumCassa("U", 1, -1, -1, -1, -1, -1, -1, -1, -1).getRitenute(), 0.001);
        // voceEconomica 4 selects order 2 alone, giving 10.
        assertEquals(10, cassa.getSumCassa("U", -1, -1, -1, -1, -1, -1, -1, 4, -1).getImporto(), 0.001);
    }

    @Test
    public void programmiWithProgetti() throws Exception {
        XArray programmi = dataSource(CONFIGURATION).getProgrammi(2020);
        // The 2019 programme is left out, leaving two. Programme 10 has both progetti, in the
        // order they were inserted; programme 11 has none.
        assertEquals(2, programmi.size());
        XProgramma primo = (XProgramma) programmi.get(0);
        assertEquals(1, primo.getCod());
        assertEquals("Programma uno", primo.getDes());
        XArray progetti = primo.getProgetti();
        assertEquals(2, progetti.size());
        assertEquals("Progetto B", ((XProgetto) progetti.get(1)).getDes());
        assertEquals(0, ((XProgramma) programmi.get(1)).getProgetti().size());
    }

    @Test
    public void errorPaths() throws Exception {
        // An eighth field must be refused as badly formed.
        assertRefused("BIL;2020;localhost;5432;serfin;finanziaria;finanziaria;extra", "formalmente errata");
        // Port 1 is expected to fail while the JDBC connection is being made.
        assertRefused("BIL;2020;localhost;1;serfin;finanziaria;finanziaria", "Errore durante la creazione della connessione JDBC");
        DataSourceImpl dataSource = dataSource(CONFIGURATION);
        try {
            // SERFIN supports neither documents nor demographic data. Both calls must throw
            // com.sun.star.uno.Exception with the expected text.
            dataSource.getDocument("DOC", 2020);
            fail("SERFIN has no documents");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("non e' supportata"));
        }
        try {
            dataSource.getPopulation(0L);
            fail("SERFIN has no demographic data");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("dati demografici"));
        }
    }

    /**
     * Passes only if building the data source throws and the exception message contains the given
     * fragment. The message is also used as the assertion text.
     */
    private static void assertRefused(String configuration, String message) {
        try {
            dataSource(configuration);
            fail("accepted " + configuration);
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }
}
