/*
 * Declares the remote calls through which the program reads one customer's finance data (budget,
 * PEG, commitments, payment orders, 118 classifications, indicators, surplus and deficit) and
 * registry figures such as population, families, births and deaths. Because the interface extends
 * java.rmi.Remote, every method declares RemoteException, so each call can fail in transport and
 * callers must handle that. Most calls take the credentials string first. checkActivation instead
 * takes an eu string, a code and a year, and getTitoli118 adds an eu string after the year.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Web service interface giving access to the data of a customer (the ente):
 * the first argument of every call is the credentials, as user;password.
 */
public interface FinWBSGateway extends java.rmi.Remote {

    /**
     * Returns the deficit applied.
     *
     * @param auth Credentials.
     * @param anno Year.
     * @param annoRiferimento Reference year of the deficit.
     */
    public double getDisavanzo(String auth, int anno, int annoRiferimento) throws java.rmi.RemoteException;

    /**
     * Returns a stored document.
     *
     * @param auth Credentials.
     * @param tag Document tag.
     * @param anno Year.
     */
    public String getDocument(String auth, String tag, int anno) throws java.rmi.RemoteException;

    /**
     * Returns the programmes of a year.
     *
     * @param auth Credentials.
     * @param anno Year
     */
    public FinWBSProgrammiResult[] getProgrammi(String auth, int anno) throws java.rmi.RemoteException;

    /**
     * Returns the projects of a programme.
     *
     * @param auth Credentials.
     * @param anno Year
     * @param idProgramma Id of the programme.
     */
    public FinWBSProgettiResult[] getProgetti(String auth, int anno, int idProgramma) throws java.rmi.RemoteException;

    /**
     * Unlike the year-based calls, the PEG and commitment queries take their filters in a request
     * object rather than as loose arguments.
     */
    public FinWBSPegResult[] getPeg(String auth, FinWBSPegRequest request) throws java.rmi.RemoteException;

    public FinWBSCentriCostoResult[] getCentriCosto(String auth) throws java.rmi.RemoteException;

    public FinWBSPianoContiResult[] getPianoConti(String auth) throws java.rmi.RemoteException;

    public FinWBSResponsabiliResult[] getResponsabili(String auth) throws java.rmi.RemoteException;

    public FinWBSImpegniResult[] getImpegni(String auth, FinWBSImpegniRequest request) throws java.rmi.RemoteException;

    /**
     * The population total is returned as a long, while the male, female, family and cohabitation
     * counts below come back as int. All five are read at a given reference date.
     */
    public long getPopulation(String auth, java.util.Calendar dataRiferimento) throws java.rmi.RemoteException;

    public int getMalePopulation(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getFemalePopulation(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getFamilies(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getCohabitations(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    /**
     * Migration, death and birth counts are keyed by a whole year, not by a date like the stock
     * figures above.
     */
    public int getImmigrations(String auth, int anno) throws java.rmi.RemoteException;

    public int getEmigrations(String auth, int anno) throws java.rmi.RemoteException;

    public int getDeaths(String auth, int anno) throws java.rmi.RemoteException;

    public int getBirths(String auth, int anno) throws java.rmi.RemoteException;

    /**
     * The age and family-size breakdowns return a whole int array per call, read at a given date,
     * rather than a single count.
     */
    public int[] getPeopleByAge(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    public int[] getFemalesByAge(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    public int[] getMalesByAge(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    public int[] getFamiliesByMembers(String auth, java.util.Calendar data) throws java.rmi.RemoteException;

    /**
     * The five indicator calls share the FinWBSIndicatoreRow row type and differ only in which
     * indicator set they return for the year.
     */
    public FinWBSIndicatoreRow[] getIndEntrata(String auth, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndFinanziariEconomici(String auth, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndServiziIndispensabili(String auth, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndSDI(String auth, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndServDiversi(String auth, int anno) throws java.rmi.RemoteException;

    /**
     * Returns the customer name
     *
     * @param auth Credentials.
     *
     */
    public String getCustomerDes(String auth) throws java.rmi.RemoteException;

    /**
     * Returns the customer province
     *
     * @param auth Credentials.
     *
     */
    public String getCustomerProv(String auth) throws java.rmi.RemoteException;

    /**
     * The flags value goes to the service as given; its bits are not interpreted on this side.
     */
    public FinWBSBilancioPegResult[] getBilancioPeg(String auth, int anno, int flags) throws java.rmi.RemoteException;

    public FinWBSOrdinativiResult[] getOrdinativi(String auth, int anno) throws java.rmi.RemoteException;

    /**
     * getAvanzo mirrors getDisavanzo: the same year and reference-year pair, returning a double
     * amount.
     */
    public double getAvanzo(String auth, int anno, int annoRiferimento) throws java.rmi.RemoteException;

    public FinWBSBilancioResult[] getBilancio(String auth, int anno, int annoRif) throws java.rmi.RemoteException;

    public double getFondoInizialeCassa(String auth, int anno) throws java.rmi.RemoteException;

    /**
     * The only call without the credentials argument, so a caller can use it before holding any
     * credentials.
     */
    public boolean checkActivation(String eu, String code, int anno) throws java.rmi.RemoteException;

    public FinWBSMissioni118Result[] getMissioni118(String auth, int year) throws java.rmi.RemoteException;

    public FinWBSProgrammi118Result[] getProgrammi118(String auth, int year) throws java.rmi.RemoteException;

    /**
     * Of the 118 classification lookups, this is the only one that is also filtered by the eu
     * string.
     */
    public FinWBSTitoli118Result[] getTitoli118(String auth, int year, String eu) throws java.rmi.RemoteException;

    public FinWBSMacroaggregati118Result[] getMacroaggregati118(String auth, int year) throws java.rmi.RemoteException;

    public FinWBSTipologie118Result[] getTipologie118(String auth, int year) throws java.rmi.RemoteException;

    public FinWBSCategorie118Result[] getCategorie118(String auth, int year) throws java.rmi.RemoteException;

    /**
     * The 118 balance calls mirror getBilancio and getBilancioPeg, taking the same year with
     * either a reference year or flags.
     */
    public FinWBSBilancioResult[] getBilancioDPR118(String auth, int year, int annoRif) throws java.rmi.RemoteException;

    public FinWBSBilancioPegResult[] getBilancioDPR118Peg(String auth, int year, int flags) throws java.rmi.RemoteException;

    /**
     * The planned surplus and deficit take only the year, with no reference year as in getAvanzo
     * and getDisavanzo.
     */
    public double getAvanzoPrevisto(String auth, int anno) throws java.rmi.RemoteException;

    public double getDisavanzoPrevisto(String auth, int anno) throws java.rmi.RemoteException;

    /**
     * Narrows getProgrammi118 to a single mission, just as the call below narrows macro-aggregates
     * to a single title.
     */
    public FinWBSProgrammi118Result[] getProgrammiMissione118(String auth, int year, int missioneId) throws java.rmi.RemoteException;

    public FinWBSMacroaggregati118Result[] getMacroaggregatiTitolo118(String auth, int year, int titoloId) throws java.rmi.RemoteException;
}
