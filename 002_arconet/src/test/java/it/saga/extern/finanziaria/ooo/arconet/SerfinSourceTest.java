package it.saga.extern.finanziaria.ooo.arconet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.XBilancio;
import it.saga.extern.finanziaria.ooo.arconet.uno.XCategoria118;
import it.saga.extern.finanziaria.ooo.arconet.uno.XProgetto;
import it.saga.extern.finanziaria.ooo.arconet.uno.XProgramma;
import it.saga.extern.finanziaria.ooo.arconet.uno.XTipologia118;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.XArray;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SERFIN (source 3) against the stand-in database, through DataSourceImpl as a template calls it.
 */
public class SerfinSourceTest {
    /**
     * Seven tokens with the port at 5432. errorPaths shows that an eighth token, or port 1, makes
     * setSource fail.
     */
    static final String CONFIGURATION = "BIL;2020;localhost;5432;serfin;finanziaria;finanziaria";

    @BeforeClass
    public static void rows() throws Exception {
        // The bilancio rows give entrate 100 + 50 = 150 and uscite 70 + 40 = 110. The ordini give
        // 25 and 10, and the progetto row refers to programma 10.
        StandInDatabase.load("serfin",
                new String[] {"VWPRNRPPDesEnte", "vwPRNRPPVociBil", "VWPRNRPPEleOrd", "VWPRNRPPElePgm", "VWPRNRPPElePgt"},
                "INSERT INTO VWPRNRPPDesEnte VALUES ('COMUNE DI SERFIN')",
                "INSERT INTO vwPRNRPPVociBil (eser, eu, titolo, categoria, assestato) VALUES "
                        + "(2020, 'E', 1, 1, 100), (2020, 'E', 1, 2, 50), (2020, 'U', 1, 0, 70), (2020, 'U', 2, 0, 40)",
                "INSERT INTO VWPRNRPPEleOrd (anno, eu, numero, titolo, importo, ritenute) VALUES (2020, 'U', 1, 1, 25, 5), (2020, 'U', 2, 2, 10, 0)",
                "INSERT INTO VWPRNRPPElePgm VALUES (2020, 10, 1, 'Programma uno')",
                "INSERT INTO VWPRNRPPElePgt VALUES (2020, 10, 100, 1, 'Progetto A')");
        StandInDatabase.load118("serfin", "VWDEx_");
    }

    static DataSourceImpl dataSource() throws Exception {
        DataSourceImpl dataSource = new DataSourceImpl(null);
        dataSource.setSource(Source.SOURCETYPE_SERFIN, CONFIGURATION);
        return dataSource;
    }

    @Test
    public void customerAndBilancio() throws Exception {
        DataSourceImpl dataSource = dataSource();
        assertEquals(2020, dataSource.getYear());
        assertEquals("COMUNE DI SERFIN", dataSource.getCustomerDes());
        XBilancio bilancio = dataSource.getBilancio(2020);
        // 150 sums both E rows of titolo 1; categoria 1 alone keeps only the 100.
        assertEquals(150, bilancio.getSumEntrate().getAssestato(), 0.001);
        assertEquals(100, bilancio.getSumCategoria(1, 1).getAssestato(), 0.001);
        // 110 adds the uscite of titoli 1 and 2; titolo 2 alone gives 40.
        assertEquals(110, bilancio.getSumUscite().getAssestato(), 0.001);
        assertEquals(40, bilancio.getSumTitoloUscite(2).getAssestato(), 0.001);
    }

    @Test
    public void cassaAndProgrammi() throws Exception {
        DataSourceImpl dataSource = dataSource();
        // The result is 25, the importo of ordine 1 alone. Its ritenute of 5 are not subtracted,
        // and the 10 of titolo 2 is not added.
        assertEquals(25, dataSource.getCassa(2020).getSumCassa("U", 1, -1, -1, -1, -1, -1, -1, -1, -1).getImporto(), 0.001);
        // The one VWPRNRPPElePgm row gives one programma. Its progetto is found through the shared
        // code 10.
        XArray programmi = dataSource.getProgrammi(2020);
        assertEquals(1, programmi.size());
        XProgramma programma = (XProgramma) programmi.get(0);
        assertEquals("Programma uno", programma.getDes());
        assertEquals("Progetto A", ((XProgetto) programma.getProgetti().get(0)).getDes());
    }

    @Test
    public void dpr118() throws Exception {
        Dpr118Jobs.assertJobs(dataSource());
    }

    @Test
    public void sumsOfTipologieUseThe118Fields() throws Exception {
        XBilancio bilancio = dataSource().getBilancioDPR118(2020);
        // Tipologia 101 alone gives 200 and adding 102 gives 220, so tipologia 102 adds 20 from
        // the load118 rows.
        assertEquals(200, bilancio.getSumTipologia118(1, 101).getAssestato(), 0.001);
        assertEquals(220, bilancio.getSumTipologie118(1, new int[] {101, 102}).getAssestato(), 0.001);
    }

    @Test
    public void tipologieAndCategorie() throws Exception {
        DataSourceImpl dataSource = dataSource();
        // These counts come from the load118 rows for 2020.
        assertEquals(3, dataSource.getTipologie118(2020).size());
        assertEquals(3, dataSource.getCategorie118(2020).size());
        // Only one of the three tipologie belongs to titolo 2.
        XArray tipologie = dataSource.getTipologieTitolo118(2020, 2);
        assertEquals(1, tipologie.size());
        assertEquals("Trasferimenti", ((XTipologia118) tipologie.get(0)).getDes());
        // Titolo 1 with tipologia 2 narrows the three categorie to one, coded 10.
        XArray categorie = dataSource.getCategorieTipologieTitolo118(2020, 1, 2);
        assertEquals(1, categorie.size());
        assertEquals("Titolo 1 tipologia 2", ((XCategoria118) categorie.get(0)).getDes());
        assertEquals(10, ((XCategoria118) categorie.get(0)).getCod());
    }

    @Test
    public void errorPaths() throws Exception {
        // One instance is reused for both setSource failures, since each attempt throws before any
        // source is kept.
        DataSourceImpl dataSource = new DataSourceImpl(null);
        try {
            // The configuration of the other tests plus an eighth token.
            dataSource.setSource(Source.SOURCETYPE_SERFIN, "BIL;2020;localhost;5432;serfin;finanziaria;finanziaria;extra");
            fail("eight tokens");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("formalmente errata"));
        }
        try {
            // Port 1 in place of 5432, so the JDBC connection cannot be opened.
            dataSource.setSource(Source.SOURCETYPE_SERFIN, "BIL;2020;localhost;1;serfin;finanziaria;finanziaria");
            fail("nothing listens on port 1");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("Errore durante la creazione della connessione JDBC"));
        }
        try {
            // A correctly built source still refuses the indicator calls.
            dataSource().getIndEntrata(2020);
            fail("SERFIN has no indicators");
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage().contains("indicatori non e' supportata"));
        }
    }
}
