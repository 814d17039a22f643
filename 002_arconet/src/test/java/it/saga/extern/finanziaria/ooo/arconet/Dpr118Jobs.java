package it.saga.extern.finanziaria.ooo.arconet;

import static org.junit.Assert.assertEquals;

import it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.XBilancio;
import it.saga.extern.finanziaria.ooo.arconet.uno.XMacroaggregato118;
import it.saga.extern.finanziaria.ooo.arconet.uno.XMissione118;
import it.saga.extern.finanziaria.ooo.arconet.uno.XProgramma118;
import it.saga.extern.finanziaria.ooo.arconet.uno.XTitolo118;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.XArray;

/**
 * The DPR 118 jobs of a template, on the rows of StandInDatabase.load118.
 */
final class Dpr118Jobs {
    private Dpr118Jobs() {
    }

    /**
     * The same DPR 118 figures are checked for every source that loads its rows with
     * StandInDatabase.load118. A source passes only if it reads those rows into exactly these
     * totals.
     */
    static void assertJobs(DataSourceImpl dataSource) throws Exception {
        XBilancio bilancio = dataSource.getBilancioDPR118(2020);
        // Sums are compared as doubles with 0.001 of tolerance. Of the 180 of uscite, missione 1
        // holds 150.
        assertEquals(180, bilancio.getSumUscite118().getAssestato(), 0.001);
        assertEquals(150, bilancio.getSumMissioniUscite118(1).getAssestato(), 0.001);
        // Programma 2 of missione 1 gives 50 of that missione's 150.
        assertEquals(50, bilancio.getSumProgrammaUscite118(1, 2).getAssestato(), 0.001);
        assertEquals(130, bilancio.getSumTitoloUscite118(1).getAssestato(), 0.001);
        // Macroaggregato 103 of titolo 1 gives 30 of that titolo's 130.
        assertEquals(30, bilancio.getSumTitoloMacroaggregato118(1, 103).getAssestato(), 0.001);
        // the FPV in entrata come from the avanzo view and stay out of the sums of the entrate
        assertEquals(220, bilancio.getSumTitoloEntrate118(1).getAssestato(), 0.001);
        // The FPV corrente of 9 and the FPV capitale of 4 are read on their own.
        assertEquals(9, bilancio.getFPVCorrente().getAssestato(), 0.001);
        assertEquals(4, bilancio.getFPVCapitale().getAssestato(), 0.001);
        // a later year of the pluriennale
        assertEquals(7, dataSource.getBilancioDPR118(2021).getSumUscite118().getAssestato(), 0.001);

        // merged over the classification years: 2019 and 2020 give one missione, 2010 is out of range
        XArray missioni = dataSource.getMissioni118(2020);
        assertEquals(2, missioni.size());
        assertEquals("Servizi istituzionali", ((XMissione118) missioni.get(0)).getDes());
        assertEquals(2, ((XMissione118) missioni.get(1)).getCod());
        XArray programmi = dataSource.getProgrammiMissione118(2020, 1);
        assertEquals(2, programmi.size());
        assertEquals("Segreteria", ((XProgramma118) programmi.get(1)).getDes());
        // the titoli of the side asked for only
        assertEquals(2, dataSource.getTitoli118(2020, "U").size());
        assertEquals("Entrate correnti", ((XTitolo118) dataSource.getTitoli118(2020, "E").get(0)).getDes());
        XArray macroaggregati = dataSource.getMacroaggregatiTitolo118(2020, 1);
        assertEquals(2, macroaggregati.size());
        // The second macroaggregato is 103, the same one summed to 30 above.
        assertEquals(103, ((XMacroaggregato118) macroaggregati.get(1)).getCod());

        // Avanzo and disavanzo are separate figures for the same years: 500 and 60.
        assertEquals(500, dataSource.getAvanzo(2020, 2020), 0.001);
        assertEquals(60, dataSource.getDisavanzo(2020, 2020), 0.001);
    }
}
