package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Web service interface giving access to the data of an Economic Unit.
 */
public interface FinWBSGateway extends java.rmi.Remote {

    /**
     * Returns the deficit for an Economic Unit.
     *
     * @param eu Economic Unit.
     * @param anno Year.
     * @param flags Combination of flags.
     */
    public double getDisavanzo(String eu, int anno, int flags) throws java.rmi.RemoteException;

    /**
     * Returns a stored document.
     *
     * @param eu Economic Unit.
     * @param tag Document tag.
     * @param anno Year.
     */
    public String getDocument(String eu, String tag, int anno) throws java.rmi.RemoteException;

    /**
     * Returns the programmes of an Economic Unit.
     *
     * @param eu Economic Unit.
     * @param anno Year
     */
    public FinWBSProgrammiResult[] getProgrammi(String eu, int anno) throws java.rmi.RemoteException;

    /**
     * Returns the projects of an Economic Unit.
     *
     * @param eu Economic Unit.
     * @param anno Year
     * @param flags Combination of flags.
     */
    public FinWBSProgettiResult[] getProgetti(String eu, int anno, int flags) throws java.rmi.RemoteException;

    public FinWBSPegResult[] getPeg(String eu, FinWBSPegRequest request) throws java.rmi.RemoteException;

    public FinWBSCentriCostoResult[] getCentriCosto(String eu) throws java.rmi.RemoteException;

    public FinWBSPianoContiResult[] getPianoConti(String eu) throws java.rmi.RemoteException;

    public FinWBSResponsabiliResult[] getResponsabili(String eu) throws java.rmi.RemoteException;

    public FinWBSImpegniResult[] getImpegni(String eu, FinWBSImpegniRequest request) throws java.rmi.RemoteException;

    public long getPopulation(String eu, java.util.Calendar dataRiferimento) throws java.rmi.RemoteException;

    public int getMalePopulation(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getFemalePopulation(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getFamilies(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getCohabitations(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int getImmigrations(String eu, int anno) throws java.rmi.RemoteException;

    public int getEmigrations(String eu, int anno) throws java.rmi.RemoteException;

    public int getDeaths(String eu, int anno) throws java.rmi.RemoteException;

    public int getBirths(String eu, int anno) throws java.rmi.RemoteException;

    public int[] getPeopleByAge(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int[] getFemalesByAge(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int[] getMalesByAge(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public int[] getFamiliesByMembers(String eu, java.util.Calendar data) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndEntrata(String eu, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndFinanziariEconomici(String eu, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndServiziIndispensabili(String eu, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndSDI(String eu, int anno) throws java.rmi.RemoteException;

    public FinWBSIndicatoreRow[] getIndServDiversi(String eu, int anno) throws java.rmi.RemoteException;

    /**
     * Returns the economic unit name
     *
     * @param eu Economic Unit.
     *
     */
    public String getCustomerDes(String eu) throws java.rmi.RemoteException;

    /**
     * Returns the economic unit province
     *
     * @param eu Economic Unit.
     *
     */
    public String getCustomerProv(String eu) throws java.rmi.RemoteException;

    public FinWBSBilancioPegResult[] getBilancioPeg(String eu, int anno, int flags) throws java.rmi.RemoteException;

    public FinWBSOrdinativiResult[] getOrdinativi(String eu, int anno) throws java.rmi.RemoteException;

    public double getAvanzo(String eu, int anno, int flags) throws java.rmi.RemoteException;

    public FinWBSBilancioResult[] getBilancio(String eu, int anno, int flags) throws java.rmi.RemoteException;

    public double getFondoInizialeCassa(String eu, int anno) throws java.rmi.RemoteException;

    public boolean checkActivation(String eu, String code, int anno) throws java.rmi.RemoteException;

    public FinWBSMissioni118Result[] getMissioni118(String eu, int year) throws java.rmi.RemoteException;

    public FinWBSProgrammi118Result[] getProgrammi118(String eu, int year) throws java.rmi.RemoteException;

    public FinWBSTitoli118Result[] getTitoli118(String eu, int year, String tipo) throws java.rmi.RemoteException;

    public FinWBSMacroaggregati118Result[] getMacroaggregati118(String eu, int year) throws java.rmi.RemoteException;

    public FinWBSTipologie118Result[] getTipologie118(String eu, int year) throws java.rmi.RemoteException;

    public FinWBSCategorie118Result[] getCategorie118(String eu, int year) throws java.rmi.RemoteException;

    public FinWBSBilancioResult[] getBilancioDPR118(String eu, int year, int missioni118) throws java.rmi.RemoteException;

    public FinWBSBilancioPegResult[] getBilancioDPR118Peg(String eu, int year, int flags) throws java.rmi.RemoteException;

    public double getAvanzoPrevisto(String eu, int anno) throws java.rmi.RemoteException;

    public double getDisavanzoPrevisto(String eu, int anno) throws java.rmi.RemoteException;

    public FinWBSProgrammi118Result[] getProgrammiMissione118(String eu, int year, int missioneId) throws java.rmi.RemoteException;

    public FinWBSMacroaggregati118Result[] getMacroaggregatiTitolo118(String eu, int year, int titoloId) throws java.rmi.RemoteException;
}
