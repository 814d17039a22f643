/*
 * Runs the SICRA provider against rows loaded once into the sicra database and checks what its
 * queries return. Every test but the refusal one builds ActivatedSicra, whose activation check
 * always answers true, so the queries run with no key. The refusal test goes through
 * DataSourceImpl.setSource and expects the real check to fail. Each expected total is traced from
 * the inserted rows, so changing a row changes the asserted numbers.
 */
package it.saga.extern.finanziaria.ooo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.sicra.SICRADataProvider;
import it.saga.extern.finanziaria.ooo.uno.DataSourceImpl;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SICRA (source 1) through the ODBC DSN of stubs/odbc.ini. Its licence check
 * stays in force: the jobs are tested behind it, with a provider whose check passes.
 */
public class SicraSourceTest {
    /**
     * The fields are split on semicolons. The tests show that the fourth field picks the ente,
     * with 1 giving COMUNE DI SICRA and 2 giving ALTRO ENTE. An unknown third field fails with
     * DataConnectionException.
     */
    static final String CONFIGURATION = "BIL;2020;SICRA;1;finanziaria;finanziaria";

    /** The test's own provider: the licence check answers yes */
    static class ActivatedSicra extends SICRADataProvider {
        ActivatedSicra(String configurationString) throws DataConnectionException, ActivationException {
            super(configurationString);
        }

        @Override
        protected boolean checkActivation(String functionName, int year) {
            return true;
        }
    }

    /**
     * Runs once before all tests; load first deletes every listed table, so each run starts from
     * exactly these rows whatever an earlier run left.
     */
    @BeforeClass
    public static void rows() throws Exception {
        // Peg row 3 (999) and mandato 2 with importo 500 both belong to ente 2, so any ente 1
        // total that wrongly took them in would show up in the assertions.
        StandInDatabase.load("sicra",
                new String[] {"ser_prot_lvl1", "f77_enti", "f77_titoli", "f77_funzioni", "f77_servizi", "f77_interventi",
                    "f77_categorie", "f77_programmi", "f77_progetti", "f77_voci_economiche", "f77_peg", "f77_mandati", "f77_man_importi"},
                "INSERT INTO f77_enti VALUES (1, 'COMUNE DI SICRA'), (2, 'ALTRO ENTE')",
                "INSERT INTO f77_titoli VALUES (1, 1), (2, 2)",
                "INSERT INTO f77_funzioni VALUES (1, 0), (2, 1)",
                "INSERT INTO f77_servizi VALUES (1, 0)",
                "INSERT INTO f77_interventi VALUES (1, 0)",
                "INSERT INTO f77_categorie VALUES (1, 0), (2, 3)",
                "INSERT INTO f77_voci_economiche VALUES (1, 9)",
                "INSERT INTO f77_programmi VALUES (5, 1, 'Programma con movimenti'), (6, 2, 'Programma senza movimenti')",
                "INSERT INTO f77_progetti VALUES (50, 5, 1, 'Progetto del programma')",
                "INSERT INTO f77_peg (codice, cod_ente, anno, eu, cod_titolo, cod_funzione, cod_servizio, cod_intervento, cod_categoria,"
                        + " cod_programma, cod_progetto, consolidato_0, sviluppo_0, cons_var_0_meno, comp_previsione, consolidato_1) VALUES "
                        + "(1, 1, 2020, 'E', 1, 1, 1, 1, 2, 0, 0, 100, 20, -10, 0, 0),"
                        + "(2, 1, 2020, 'U', 2, 2, 1, 1, 1, 5, 50, 40, 0, 0, 40, 35),"
                        + "(3, 2, 2020, 'E', 1, 1, 1, 1, 2, 0, 0, 999, 0, 0, 0, 0)",
                "INSERT INTO f77_mandati VALUES (1, 1, 2020, 'U', 7, 1, 2), (2, 2, 2020, 'U', 8, 1, 2)",
                "INSERT INTO f77_man_importi VALUES (1, 1, 1101, 40, 4), (2, 1, 1101, 500, 0)");
    }

    /**
     * The expected text is compared exactly, so rewording the refusal message breaks this test.
     */
    @Test
    public void licenceCheckRefusesWithoutKey() throws Exception {
        try {
            new DataSourceImpl(null).setSource(Source.SOURCETYPE_SICRA, CONFIGURATION);
            fail("SICRA needs its activation key");
        } catch (com.sun.star.uno.Exception expected) {
            assertEquals("La funzione non risulta abilitata per l'anno 2020", expected.getMessage());
        }
    }

    @Test
    public void customerOfTheEnte() throws Exception {
        assertEquals("COMUNE DI SICRA", new ActivatedSicra(CONFIGURATION).getCustomerDes());
        assertEquals("ALTRO ENTE", new ActivatedSicra("BIL;2020;SICRA;2;finanziaria;finanziaria").getCustomerDes());
    }

    @Test
    public void bilancioOfTheEnte() throws Exception {
        ActivatedSicra sicra = new ActivatedSicra(CONFIGURATION);
        // Worked: peg row 1 is the only ente 1 entrata of 2020, so 100 + 20 + (-10) gives 110, and
        // ente 2's 999 stays out.
        Bilancio bilancio = new Bilancio(sicra.getVociBilancio(2020));
        // assestato = consolidato + sviluppo + the variations
        assertEquals(110, bilancio.getSumEntrate().getAssestato(), 0.001);
        // Row 1 is still the only match for these filters, so the total stays 110; the tests pass
        // -1 where a code is not filtered.
        assertEquals(110, bilancio.getSumEntrate(1, 3, -1, -1).getAssestato(), 0.001);
        // Row 2 is the only uscita: 40 consolidato with no sviluppo or variation gives 40, and it
        // carries programma 5 and progetto 50.
        assertEquals(40, bilancio.getSumUscite(2, 1, -1, -1, 5, 50).getAssestato(), 0.001);
        // For 2021 the expected 35 is row 2's consolidato_1, the only non-zero consolidato_1 in
        // the rows.
        assertEquals(35, new Bilancio(sicra.getVociBilancio(2021)).getSumUscite().getConsolidato(), 0.001);
    }

    @Test
    public void cassaOfTheEnte() throws Exception {
        // Mandato 1 of ente 1 has the importo row of 40 with 4 ritenute; the 500 row hangs off
        // mandato 2 of ente 2, so the sums are 40 and 4.
        Cassa cassa = new Cassa(new ActivatedSicra(CONFIGURATION).getOrdinativi(2020));
        Ordinativo sum = cassa.getSumCassa("U", 2, -1, 1, -1, -1, 5, 50, 9, 1101);
        assertEquals(40, sum.getImporto(), 0.001);
        assertEquals(4, sum.getRitenute(), 0.001);
    }

    @Test
    public void programmiWithMovements() throws Exception {
        // Programma 6 has no peg row, so only programma 5 comes back, with its one progetto 50.
        ArrayList programmi = new ActivatedSicra(CONFIGURATION).getProgrammi(2020);
        assertEquals(1, programmi.size());
        Programma programma = (Programma) programmi.get(0);
        assertEquals("Programma con movimenti", programma.getDes());
        assertEquals(1, programma.getProgetti().size());
        assertEquals("Progetto del programma", ((Progetto) programma.getProgetti().get(0)).getDes());
    }

    @Test
    public void unknownDsnIsAConnectionError() {
        try {
            new ActivatedSicra("BIL;2020;NESSUNO;1;finanziaria;finanziaria");
            fail("no such DSN");
        } catch (Exception expected) {
            // The class is compared with equals, so a subclass of DataConnectionException thrown
            // here would fail the test.
            assertEquals(DataConnectionException.class, expected.getClass());
        }
    }
}
