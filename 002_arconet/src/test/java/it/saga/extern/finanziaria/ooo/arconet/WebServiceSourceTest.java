package it.saga.extern.finanziaria.ooo.arconet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.arconet.dataproviders.WebServiceDataProvider;
import it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.IndicatoriRowImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web service (source 2) against the stand-in FinWBSGateway of stubs/,
 * talking SOAP on a local port. The server's licence check stays in force:
 * the jobs are tested behind it, with a provider whose check passes.
 */
public class WebServiceSourceTest {
    /**
     * Holds the address returned by startGateway. It is set once in server() and stays null until
     * that method has run.
     */
    private static String url;

    /** The test's own provider: the licence check answers yes */
    static class ActivatedWebService extends WebServiceDataProvider {
        ActivatedWebService(String configurationString) throws DataConnectionException, ActivationException {
            super(configurationString);
        }

        @Override
        protected boolean checkActivation(String functionName, int year) {
            return true;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        // Fills the five tables that loadGateway empties but leaves blank. Two ws_avanzo rows of
        // type AVANZO share anno 2020 but differ in the second year, 2019 with 700 and 2020 with
        // 500, so getAvanzo(2020, 2020) must pick 500. The previsto rows have NULL as their second
        // year.
        StandInDatabase.loadGateway(
                "INSERT INTO ws_avanzo VALUES ('AVANZO', 2020, 2019, 700), ('AVANZO', 2020, 2020, 500),"
                        + " ('DISAVANZO', 2020, 2020, 60), ('AVANZO_PREVISTO', 2021, NULL, 80), ('DISAVANZO_PREVISTO', 2021, NULL, 8)",
                "INSERT INTO ws_missioni118 VALUES (2020, 1, 1, 'Servizi istituzionali'), (2020, 2, 2, 'Giustizia')",
                "INSERT INTO ws_programmi118 VALUES (2020, 1, 11, 1, 'Organi istituzionali'), (2020, 1, 12, 2, 'Segreteria'),"
                        + " (2020, 2, 21, 1, 'Uffici giudiziari')",
                "INSERT INTO ws_titoli118 VALUES (2020, 'U', 1, 1, 'Spese correnti'), (2020, 'E', 2, 1, 'Entrate correnti')",
                "INSERT INTO ws_macroaggregati118 VALUES (2020, 1, 101, 101, 'Redditi'), (2020, 2, 202, 202, 'Investimenti')");
        // The server starts only after the rows are in place.
        url = StandInDatabase.startGateway("FinWBSGateway");
    }

    private static ActivatedWebService provider() throws Exception {
        // The configuration names job BIL, year 2020, the running server's address, a user and a
        // password.
        return new ActivatedWebService("BIL;2020;" + url + ";utente;segreto");
    }

    /**
     * GregorianCalendar months start at 0, so day(2020, 12, 31) passes 11. The time is fixed at
     * 12:00.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth, 12, 0).getTime();
    }

    @Test
    public void licenceCheckOfTheServerRefuses() {
        // Both BIL 2020 and DUP 2018 are refused, and the message names the requested year.
        assertRefused("BIL;2020;" + url + ";utente;segreto", "La funzione non risulta abilitata per l'anno 2020");
        assertRefused("DUP;2018;" + url + ";utente;segreto", "La funzione non risulta abilitata per l'anno 2018");
    }

    @Test
    public void dupUpTo2017NeedsNoServerCheck() throws Exception {
        // The address uses port 1, which errorPaths treats as having no server behind it. This
        // test passes only if setSource accepts DUP 2017 without a successful call to the server.
        DataSourceImpl dataSource = new DataSourceImpl(null);
        dataSource.setSource(Source.SOURCETYPE_WEBSERVICE, "DUP;2017;http://localhost:1/axis/services/FinWBSGateway;utente;segreto");
        assertEquals(2017, dataSource.getYear());
    }

    @Test
    public void customerAndDocument() throws Exception {
        ActivatedWebService service = provider();
        assertEquals("COMUNE WS", service.getCustomerDes());
        assertEquals("TORINO", service.getCustomerProv());
        // getDocument returns a file path. Its bytes, read as UTF-8, must equal the text stored
        // with convert_to in loadGateway.
        String path = service.getDocument("TEMPLATE", 2020);
        assertEquals("contenuto del documento", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
        try {
            service.getDocument("NESSUNO", 2020);
            fail("a document that is not there");
        } catch (DocumentExtractionException expected) {
            assertTrue(expected.getMessage().contains("non esiste"));
        }
    }

    @Test
    public void bilancioCassaProgrammi() throws Exception {
        ActivatedWebService service = provider();
        // The 2020 ws_bilancio rows are: E titolo 1 categoria 2 with 100, U titolo 1 funzione 1
        // idprogramma 7 with 60, and the isfpv E row with 5. A -1 argument acts as no filter, so
        // getSumEntrate(1, 2, -1, -1) finds only the 100 row.
        Bilancio bilancio = new Bilancio(service.getVociBilancio(2020));
        assertEquals(100, bilancio.getSumEntrate(1, 2, -1, -1).getAssestato(), 0.001);
        assertEquals(60, bilancio.getSumUscite(1, 1, -1, -1, 7, -1).getAssestato(), 0.001);
        // the FPV row of the entrate only counts as FPV
        assertEquals(100, bilancio.getSumEntrate().getAssestato(), 0.001);
        // The 5 comes from the E row whose isfpv is 1 and whose titolo is 0.
        assertEquals(5, bilancio.getFPVCorrente().getAssestato(), 0.001);

        // Only the two 2020 U ordinativi count; the 2019 row with 99 does not. Titolo 1 with voce
        // 5 gives 30, which is lordo, not lordo minus ritenute (27). All filters at -1 give 30 +
        // 20 = 50.
        Cassa cassa = new Cassa(service.getOrdinativi(2020));
        assertEquals(30, cassa.getSumCassa("U", 1, -1, -1, -1, -1, -1, -1, 5, -1).getImporto(), 0.001);
        assertEquals(50, cassa.getSumCassa("U", -1, -1, -1, -1, -1, -1, -1, -1, -1).getImporto(), 0.001);

        // Only programma 7 belongs to 2020. Of the two 2020 progetti, only the one carrying 7
        // hangs under it.
        List programmi = service.getProgrammi(2020);
        assertEquals(1, programmi.size());
        assertEquals("Progetto WS", ((Progetto) ((Programma) programmi.get(0)).getProgetti().get(0)).getDes());
    }

    @Test
    public void dpr118() throws Exception {
        ActivatedWebService service = provider();
        // The DPR 118 sums use the ...118 columns. The U row with missione118 1, programma118 2
        // and titolo118 1 gives 60. The E row with titolo118 1 and tipologia118 101 gives 100.
        Bilancio bilancio = new Bilancio(service.getVociBilancioDPR118(2020));
        assertEquals(60, bilancio.getSumUscite118(1).getAssestato(), 0.001);
        assertEquals(60, bilancio.getSumUscite118(1, 2, 1).getAssestato(), 0.001);
        assertEquals(100, bilancio.getSumEntrate118(1, 101).getAssestato(), 0.001);
        assertEquals(5, bilancio.getFPVCorrente().getAssestato(), 0.001);
        // The row with anno 2021 and annorif 2020 gives 11, so the year argument selects by anno.
        assertEquals(11, new Bilancio(service.getVociBilancioDPR118(2021)).getSumEntrate118(1).getAssestato(), 0.001);

        // These counts come from the rows added in server(). Missione 1 has two programmi, in the
        // order Organi istituzionali, Segreteria. Only one 2020 titolo is an entrata, and titolo 2
        // has only macroaggregato 202.
        assertEquals(2, service.getMissioni118(2020).size());
        assertEquals(3, service.getProgrammi118(2020).size());
        List<Programma118> programmi = service.getProgrammiMissione118(2020, 1);
        assertEquals(2, programmi.size());
        assertEquals("Segreteria", programmi.get(1).getDes());
        List<Titolo118> titoli = service.getTitoli118(2020, "E");
        assertEquals(1, titoli.size());
        assertEquals("Entrate correnti", titoli.get(0).getDes());
        assertEquals(2, service.getMacroaggregati118(2020).size());
        assertEquals(202, service.getMacroaggregatiTitolo118(2020, 2).get(0).getCod());

        assertEquals(500, service.getAvanzo(2020, 2020), 0.001);
        assertEquals(60, service.getDisavanzo(2020, 2020), 0.001);
        assertEquals(80, service.getAvanzoPrevisto(2021), 0.001);
        assertEquals(8, service.getDisavanzoPrevisto(2021), 0.001);
    }

    @Test
    public void demografico() throws Exception {
        ActivatedWebService service = provider();
        Date endOf2020 = day(2020, 12, 31);
        // At 2020-12-31 the males are persons 1 and 7, and the females are 2, 3 and 6. Person 6,
        // born 1940-02-02, is 80; person 1, born 1980-05-01, is 40; person 3, born 2010-01-15, is
        // 10. Persons 1, 2, 3 and 7 share 1 in the eighth column, and person 6 has 1 only in the
        // ninth. That matches one family of four members (index 4 of the array) and one
        // cohabitation. In 2020 there is one arrival marked I (6), one E (5), one M (4) and one
        // birth (7).
        assertEquals(5, service.getPopulation(endOf2020));
        assertEquals(2, service.getMalePopulation(endOf2020));
        assertEquals(3, service.getFemalePopulation(endOf2020));
        assertEquals(1, service.getFamilies(endOf2020));
        assertEquals(1, service.getCohabitations(endOf2020));
        assertEquals(1, service.getImmigrations(2020));
        assertEquals(1, service.getEmigrations(2020));
        assertEquals(1, service.getBirths(2020));
        assertEquals(1, service.getDeaths(2020));
        assertEquals(1, service.getPeopleByAge(endOf2020)[80]);
        assertEquals(1, service.getMalesByAge(endOf2020)[40]);
        assertEquals(1, service.getFemalesByAge(endOf2020)[10]);
        assertArrayEquals(new int[] {0, 0, 0, 0, 1}, service.getFamiliesByMembers(endOf2020));
    }

    @Test
    public void indicatori() throws Exception {
        ActivatedWebService service = provider();
        // The 2019 row is left out, and the two ENTRATA 2020 rows group by cod 1 and 2. The cod 1
        // row has columns at positions 0 and 2 only, which gives three columns with a null at 1.
        // Position 0 holds 0.5, 0.6 and 0.7, so the second year value is 0.6.
        List<IndicatoreRow> entrata = service.getIndEntrata(2020);
        assertEquals(2, entrata.size());
        IndicatoriRowImpl row = new IndicatoriRowImpl(null, entrata.get(0));
        assertEquals(3, row.getColsCount());
        assertNull(row.getCol(1));
        assertEquals("Pressione", row.getCol(2).getDes());
        assertEquals(0.6, row.getCol(0).getValYear2(), 0.001);
        assertEquals(3, service.getIndFinanziariEconomici(2020).get(0).getCod());
        assertEquals(4, service.getIndServiziIndispensabili(2020).get(0).getCod());
        assertEquals(5, service.getIndSDI(2020).get(0).getCod());
        assertEquals(6, service.getIndServDiversi(2020).get(0).getCod());
    }

    @Test
    public void errorPaths() throws Exception {
        // The real activation check fails differently in each case. With no server on port 1 the
        // message reports an error during the check. A malformed address is reported as an
        // incorrect web-service URL.
        assertRefused("BIL;2020;http://localhost:1/axis/services/FinWBSGateway;utente;segreto",
                "controllo dell'attivazione ha generato un errore");
        assertRefused("BIL;2020;non un indirizzo;utente;segreto", "URL del webservice non corretto");
        try {
            // Construction succeeds because this subclass skips the activation check. The failure
            // surfaces only at the first query, as a DataQueryException.
            new ActivatedWebService("BIL;2020;http://localhost:1/axis/services/FinWBSGateway;utente;segreto").getMissioni118(2020);
            fail("nothing listens on port 1");
        } catch (DataQueryException expected) {
            assertTrue(expected.getMessage().contains("ha generato un errore"));
        }
    }

    /**
     * Goes through DataSourceImpl.setSource with the web-service source type, so the provider's
     * own activation check applies. It passes only if a UNO exception is thrown whose message
     * contains the given text; otherwise the actual message is shown on failure.
     */
    private static void assertRefused(String configuration, String message) {
        try {
            new DataSourceImpl(null).setSource(Source.SOURCETYPE_WEBSERVICE, configuration);
            fail("accepted " + configuration);
        } catch (com.sun.star.uno.Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }
}
