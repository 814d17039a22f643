/*
 * Declares the remote operations of the gateway web service as a java.rmi.Remote interface, so
 * every call can fail with RemoteException and callers must handle network or server errors. Each
 * query takes an auth string as its first argument, and checkActivation is the one exception.
 * Queries are keyed by an int year, by a Calendar day or by a filter object. They return scalars,
 * int arrays or arrays of result types. Implementations come from the service locator, which
 * builds SOAP binding stubs for this interface.
 */
package it.saga.extern.finanziaria.ooo.webservice;

public interface FinWBSGateway extends java.rmi.Remote {
    /**
     * Takes two year values, year and annoRiferimento, so callers must supply both; getAvanzo has
     * the same argument shape.
     */
    public double getDisavanzo(String auth, int year, int annoRiferimento) throws java.rmi.RemoteException;
    public String getDocument(String auth, String documentID, int year) throws java.rmi.RemoteException;
    public FinWBSProgrammiResult[] getProgrammi(String auth, int year) throws java.rmi.RemoteException;
    /**
     * Adds an int idProgramma to the year, so the result is limited to that one value.
     */
    public FinWBSProgettiResult[] getProgetti(String auth, int year, int idProgramma) throws java.rmi.RemoteException;
    /**
     * Filter criteria travel in a request object rather than as separate parameters; getImpegni
     * uses the same pattern.
     */
    public FinWBSPegResult[] getPeg(String auth, FinWBSPegRequest filter) throws java.rmi.RemoteException;
    public FinWBSCentriCostoResult[] getCentriCosto(String auth) throws java.rmi.RemoteException;
    public FinWBSPianoContiResult[] getPianoConti(String auth) throws java.rmi.RemoteException;
    public FinWBSResponsabiliResult[] getResponsabili(String auth) throws java.rmi.RemoteException;
    public FinWBSImpegniResult[] getImpegni(String auth, FinWBSImpegniRequest filter) throws java.rmi.RemoteException;
    /**
     * Returns a long, unlike the int counts from getMalePopulation and getFemalePopulation for the
     * same day argument.
     */
    public long getPopulation(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getMalePopulation(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getFemalePopulation(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getFamilies(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getCohabitations(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    /**
     * These four counts are keyed by an int year, while the population, family and cohabitation
     * counts are keyed by a Calendar day.
     */
    public int getImmigrations(String auth, int year) throws java.rmi.RemoteException;
    public int getEmigrations(String auth, int year) throws java.rmi.RemoteException;
    public int getDeaths(String auth, int year) throws java.rmi.RemoteException;
    public int getBirths(String auth, int year) throws java.rmi.RemoteException;
    /**
     * The interface fixes neither the array length nor what each index means, so callers must not
     * assume a size.
     */
    public int[] getPeopleByAge(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int[] getFemalesByAge(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int[] getMalesByAge(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public int[] getFamiliesByMembers(String auth, java.util.Calendar day) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndEntrata(String auth, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndFinanziariEconomici(String auth, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndServiziIndispensabili(String auth, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndSDI(String auth, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndServDiversi(String auth, int year) throws java.rmi.RemoteException;
    public String getCustomerDes(String auth) throws java.rmi.RemoteException;
    public String getCustomerProv(String auth) throws java.rmi.RemoteException;
    /**
     * Besides auth it takes annoBilancio and a step value; the interface sets no range for step.
     */
    public FinWBSBilancioPegResult[] getBilancioPeg(String auth, int annoBilancio,int step) throws java.rmi.RemoteException;
    public FinWBSOrdinativiResult[] getOrdinativi(String auth, int year) throws java.rmi.RemoteException;
    public double getAvanzo(String auth, int year, int annoRiferimento) throws java.rmi.RemoteException;
    public FinWBSBilancioResult[] getBilancio(String auth, int year, int annoRif) throws java.rmi.RemoteException;
    public double getFondoInizialeCassa(String auth, int year) throws java.rmi.RemoteException;
    /**
     * The only method without an auth argument: it takes a sid, an activation string and a
     * requiredProduct number, and returns a boolean.
     */
    public boolean checkActivation(String sid,String activation,int requiredProduct) throws java.rmi.RemoteException;
}
