/*
 * Drives the web service provider over SOAP against a local FinWBSGateway server. @BeforeClass
 * loads the wsgateway rows, then starts the server and stores its address in url, from which every
 * test builds its configuration. Most tests use ActivatedWebService, whose activation check always
 * answers true, so the calls reach the server's data operations. The refusal and error tests go
 * through DataSourceImpl.setSource instead. Expected values are traced from the rows written by
 * StandInDatabase.loadGateway.
 */
package it.saga.extern.finanziaria.ooo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.uno.DataSourceImpl;
import it.saga.extern.finanziaria.ooo.uno.IndicatoriRowImpl;
import it.saga.extern.finanziaria.ooo.webservice.WebServiceDataProvider;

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
     * Set once by server() and null until then; every configuration string the tests build embeds
     * it.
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
        StandInDatabase.loadGateway();
        url = StandInDatabase.startGateway("FinWBSGateway001");
    }

    /**
     * The third semicolon field is the service address, as errorPaths shows by failing on an
     * unreachable port and on a malformed address.
     */
    private static ActivatedWebService provider() throws Exception {
        return new ActivatedWebService("BIL;2020;" + url + ";utente;segreto");
    }

    /**
     * GregorianCalendar counts months from 0, so December, 12, becomes 11; the time is fixed at
     * 12:00 rather than midnight.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth, 12, 0).getTime();
    }

    @Test
    public void licenceCheckOfTheServerRefuses() {
        try {
            new DataSourceImpl(null).setSource(Source.SOURCETYPE_WEBSERVICE, "BIL;2020;" + url + ";utente;segreto");
            fail("the stand-in never activates");
        } catch (com.sun.star.uno.Exception expected) {
            assertEquals("La funzione non risulta abilitata per l'anno 2020", expected.getMessage());
        }
    }

    /**
     * getDocument returns a file path. The file's bytes, read as UTF-8, must equal the text the
     * row stored through convert_to, and an unknown tag raises DocumentExtractionException.
     */
    @Test
    public void customerAndDocument() throws Exception {
        ActivatedWebService service = provider();
        assertEquals("COMUNE WS", service.getCustomerDes());
        assertEquals("TORINO", service.getCustomerProv());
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
        Bilancio bilancio = new Bilancio(service.getVociBilancio(2020));
        // Worked: 100 from the titolo 1 row plus 5 from the isfpv row gives 105. Filtering titolo
        // 1 and categoria 2 leaves 100. The uscita of titolo 1, funzione 1 and programma 7 is 60.
        // Year 2021 reads only its row of 11.
        assertEquals(105, bilancio.getSumEntrate().getAssestato(), 0.001);
        assertEquals(100, bilancio.getSumEntrate(1, 2, -1, -1).getAssestato(), 0.001);
        assertEquals(60, bilancio.getSumUscite(1, 1, -1, -1, 7, -1).getAssestato(), 0.001);
        assertEquals(11, new Bilancio(service.getVociBilancio(2021)).getSumEntrate().getAssestato(), 0.001);

        Cassa cassa = new Cassa(service.getOrdinativi(2020));
        // Titolo 1 with voce 5 matches the row of 30 with 3 ritenute. With every filter at -1 the
        // 2020 rows give 30 + 20 = 50, and the 2019 row of 99 stays out.
        Ordinativo titolo1 = cassa.getSumCassa("U", 1, -1, -1, -1, -1, -1, -1, 5, -1);
        assertEquals(30, titolo1.getImporto(), 0.001);
        assertEquals(3, titolo1.getRitenute(), 0.001);
        assertEquals(50, cassa.getSumCassa("U", -1, -1, -1, -1, -1, -1, -1, -1, -1).getImporto(), 0.001);

        // Programma 8 is a 2019 row, so 2020 yields only programma 7; progetto 80 belongs to
        // programma 8, leaving progetto 70 alone.
        List programmi = service.getProgrammi(2020);
        assertEquals(1, programmi.size());
        Programma programma = (Programma) programmi.get(0);
        assertEquals("Programma WS", programma.getDes());
        assertEquals(1, programma.getProgetti().size());
        assertEquals("Progetto WS", ((Progetto) programma.getProgetti().get(0)).getDes());
    }

    @Test
    public void demografico() throws Exception {
        ActivatedWebService service = provider();
        Date endOf2020 = day(2020, 12, 31);
        // Residents at the end of 2020 are persons 1, 2, 3, 6 and 7, so males are 1 and 7 and
        // females are 2, 3 and 6. Persons 1, 2, 3 and 7 share family 1, and person 6 is the one
        // cohabitation.
        assertEquals(5, service.getPopulation(endOf2020));
        assertEquals(2, service.getMalePopulation(endOf2020));
        assertEquals(3, service.getFemalePopulation(endOf2020));
        assertEquals(1, service.getFamilies(endOf2020));
        assertEquals(1, service.getCohabitations(endOf2020));
        // At the end of 2019 the residents are persons 1 to 5, in families 1, 2 and 3.
        assertEquals(3, service.getFamilies(day(2019, 12, 31)));
        assertEquals(1, service.getImmigrations(2020));
        assertEquals(1, service.getEmigrations(2020));
        assertEquals(1, service.getBirths(2020));
        assertEquals(1, service.getDeaths(2020));
        assertEquals(0, service.getDeaths(2019));
        // Ages at the end of 2020: person 7 is 0, person 1 is 40 and person 6 is 80, so the array
        // holds ages 0 to 80, 81 entries. The male array stops at 40, the oldest male, and person
        // 2 is the woman aged 38.
        int[] people = service.getPeopleByAge(endOf2020);
        assertEquals(81, people.length);
        assertEquals(1, people[0]);
        assertEquals(1, people[40]);
        assertEquals(1, people[80]);
        assertEquals(41, service.getMalesByAge(endOf2020).length);
        assertEquals(1, service.getFemalesByAge(endOf2020)[38]);
        // Family 1 has four resident members (1, 2, 3 and 7), so index 4 holds its one family.
        assertArrayEquals(new int[] {0, 0, 0, 0, 1}, service.getFamiliesByMembers(endOf2020));
    }

    @Test
    public void indicatori() throws Exception {
        ActivatedWebService service = provider();
        List<IndicatoreRow> entrata = service.getIndEntrata(2020);
        // Entrata 2020 has codes 1 and 2, and the 2019 row is left out. Code 1 has cells at
        // columns 0 and 2, giving 3 columns with column 1 empty, and Pressione's third-year value
        // is the 3 of its 1, 2 and 3.
        assertEquals(2, entrata.size());
        IndicatoriRowImpl row = new IndicatoriRowImpl(null, entrata.get(0));
        assertEquals(1, row.getCod());
        assertEquals(3, row.getColsCount());
        assertEquals("Autonomia", row.getCol(0).getDes());
        // a cell with neither numerator nor denominator is no indicator
        assertNull(row.getCol(1));
        assertEquals("Pressione", row.getCol(2).getDes());
        assertEquals(3, row.getCol(2).getValYear3(), 0.001);
        assertEquals(3, service.getIndFinanziariEconomici(2020).get(0).getCod());
        assertEquals(4, service.getIndServiziIndispensabili(2020).get(0).getCod());
        assertEquals(5, service.getIndSDI(2020).get(0).getCod());
        assertEquals(6, service.getIndServDiversi(2020).get(0).getCod());
    }

    @Test
    public void errorPaths() throws Exception {
        // Nothing listens on port 1. Through setSource the activation call is the first to fail,
        // while ActivatedWebService skips that call and fails on its first query with
        // DataQueryException. A configuration whose address is not a URL is refused with its own
        // message.
        assertRefused("BIL;2020;http://localhost:1/axis/services/FinWBSGateway001;utente;segreto",
                "controllo dell'attivazione ha generato un errore");
        assertRefused("BIL;2020;non un indirizzo;utente;segreto", "URL del webservice non corretto");
        try {
            new ActivatedWebService("BIL;2020;http://localhost:1/axis/services/FinWBSGateway001;utente;segreto").getCustomerDes();
            fail("nothing listens on port 1");
        } catch (DataQueryException expected) {
            assertTrue(expected.getMessage().contains("ha generato un errore"));
        }
    }

    /**
     * The actual message is passed as the assertion text, so a failure shows what came back.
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
