package it.saga.extern.finanziaria.ooo.arconet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.arconet.dataproviders.SICRADataProvider;
import it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceImpl;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SICRA (source 1) through the ODBC DSN of stubs/odbc.ini. Its licence check
 * stays in force: the jobs are tested behind it, with a provider whose check passes.
 */
public class SicraSourceTest {
    /**
     * assertRefused expects its refusal message to name the second token, 2020.
     */
    static final String CONFIGURATION = "BIL;2020;SICRA;1;finanziaria;finanziaria";

    /** The test's own provider: the licence check answers yes */
    static class ActivatedSicra extends SICRADataProvider {
        ActivatedSicra(String configurationString) throws DataConnectionException, ActivationException {
            super(configurationString);
        }

        /**
         * Answers yes for every function and year, so construction and the later calls reach the
         * queries.
         */
        @Override
        protected boolean checkActivation(String functionName, int year) {
            return true;
        }
    }

    @BeforeClass
    public static void rows() throws Exception {
        // The single f77_peg row has consolidato_0 100 and sviluppo_0 20, which give the 120
        // expected in bilancioOfTheEnte.
        StandInDatabase.load("sicra", new String[] {"ser_prot_lvl1", "f77_enti", "f77_titoli", "f77_funzioni",
                    "f77_servizi", "f77_interventi", "f77_categorie", "f77_peg"},
                "INSERT INTO f77_enti VALUES (1, 'COMUNE DI SICRA')",
                "INSERT INTO f77_titoli VALUES (1, 1)",
                "INSERT INTO f77_funzioni VALUES (1, 0)",
                "INSERT INTO f77_servizi VALUES (1, 0)",
                "INSERT INTO f77_interventi VALUES (1, 0)",
                "INSERT INTO f77_categorie VALUES (1, 2)",
                "INSERT INTO f77_peg (codice, cod_ente, anno, eu, cod_titolo, cod_funzione, cod_servizio, cod_intervento,"
                        + " cod_categoria, consolidato_0, sviluppo_0) VALUES (1, 1, 2020, 'E', 1, 1, 1, 1, 1, 100, 20)");
        // the DPR 118 views of SICRA hold the rows of every ente: the other ente's copy must not count
        String[] views = {"importi", "avanzo", "missioni", "programmi", "titoli", "macroaggregati", "tipologie", "categorie"};
        // Two slots past the UPDATEs hold the rows of ente 2.
        String[] statements = new String[views.length + 2];
        // Each UPDATE marks the rows of one view as ente 1; the statements are run by load118
        // together with the f77_v01_ prefix.
        for (int i = 0; i < views.length; i++) {
            statements[i] = "UPDATE f77_v01_" + views[i] + " SET cod_ente = 1";
        }
        // If this counted, the uscite of missione 1 would be 1150 instead of the 150 asserted.
        statements[views.length] = "INSERT INTO f77_v01_importi (anno, anno_pluri, eu, cod_titolo, cod_missione, assestato, cod_ente)"
                + " VALUES (2020, 2020, 'U', 1, 1, 1000, 2)";
        // If this counted, getMissioni118(2020) would return 3 instead of 2.
        statements[views.length + 1] = "INSERT INTO f77_v01_missioni (anno, cod, des, cod_ente) VALUES (2020, 9, 'Altro ente', 2)";
        StandInDatabase.load118("sicra", "f77_v01_", statements);
    }

    /**
     * The year in the expected message is taken from the second token of the configuration, so one
     * helper serves every year.
     */
    private static void assertRefused(String configuration) {
        try {
            new DataSourceImpl(null).setSource(Source.SOURCETYPE_SICRA, configuration);
            fail("SICRA needs its activation key for " + configuration);
        } catch (com.sun.star.uno.Exception expected) {
            assertEquals("La funzione non risulta abilitata per l'anno " + configuration.split(";")[1], expected.getMessage());
        }
    }

    @Test
    public void licenceCheck() throws Exception {
        assertRefused(CONFIGURATION);
        // The DUP in 2018 is refused like the BIL in 2020.
        assertRefused("DUP;2018;SICRA;1;finanziaria;finanziaria");
        // the DUP up to 2017 needs no key
        DataSourceImpl dataSource = new DataSourceImpl(null);
        // A DUP year of 2017 gets past the check with the real provider.
        dataSource.setSource(Source.SOURCETYPE_SICRA, "DUP;2017;SICRA;1;finanziaria;finanziaria");
        assertEquals(2017, dataSource.getYear());
    }

    @Test
    public void bilancioOfTheEnte() throws Exception {
        ActivatedSicra sicra = new ActivatedSicra(CONFIGURATION);
        assertEquals("COMUNE DI SICRA", sicra.getCustomerDes());
        // 120 = 100 + 20 from the one peg row of ente 1.
        assertEquals(120, new Bilancio(sicra.getVociBilancio(2020)).getSumEntrate(1, 2, -1, -1).getAssestato(), 0.001);
    }

    @Test
    public void dpr118OfTheEnte() throws Exception {
        ActivatedSicra sicra = new ActivatedSicra(CONFIGURATION);
        Bilancio bilancio = new Bilancio(sicra.getVociBilancioDPR118(2020));
        // Only 150: the row of 1000 for ente 2 is left out.
        assertEquals(150, bilancio.getSumUscite118(1).getAssestato(), 0.001);
        assertEquals(9, bilancio.getFPVCorrente().getAssestato(), 0.001);
        assertEquals(2, sicra.getMissioni118(2020).size());
        assertEquals(1, sicra.getCategorieTipologiaTitolo118(2020, 1, 2).size());
        assertEquals(500, sicra.getAvanzo(2020, 2020), 0.001);
    }
}
