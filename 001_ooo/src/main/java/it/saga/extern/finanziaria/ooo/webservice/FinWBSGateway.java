package it.saga.extern.finanziaria.ooo.webservice;

public interface FinWBSGateway extends java.rmi.Remote {
    public double getDisavanzo(String sid, int year, int entityID) throws java.rmi.RemoteException;
    public String getDocument(String sid, String documentID, int year) throws java.rmi.RemoteException;
    public FinWBSProgrammiResult[] getProgrammi(String sid, int year) throws java.rmi.RemoteException;
    public FinWBSProgettiResult[] getProgetti(String sid, int year, int entityID) throws java.rmi.RemoteException;
    public FinWBSPegResult[] getPeg(String sid, FinWBSPegRequest filter) throws java.rmi.RemoteException;
    public FinWBSCentriCostoResult[] getCentriCosto(String sid) throws java.rmi.RemoteException;
    public FinWBSPianoContiResult[] getPianoConti(String sid) throws java.rmi.RemoteException;
    public FinWBSResponsabiliResult[] getResponsabili(String sid) throws java.rmi.RemoteException;
    public FinWBSImpegniResult[] getImpegni(String sid, FinWBSImpegniRequest filter) throws java.rmi.RemoteException;
    public long getPopulation(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getMalePopulation(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getFemalePopulation(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getFamilies(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getCohabitations(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int getImmigrations(String sid, int year) throws java.rmi.RemoteException;
    public int getEmigrations(String sid, int year) throws java.rmi.RemoteException;
    public int getDeaths(String sid, int year) throws java.rmi.RemoteException;
    public int getBirths(String sid, int year) throws java.rmi.RemoteException;
    public int[] getPeopleByAge(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int[] getFemalesByAge(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int[] getMalesByAge(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public int[] getFamiliesByMembers(String sid, java.util.Calendar day) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndEntrata(String sid, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndFinanziariEconomici(String sid, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndServiziIndispensabili(String sid, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndSDI(String sid, int year) throws java.rmi.RemoteException;
    public FinWBSIndicatoreRow[] getIndServDiversi(String sid, int year) throws java.rmi.RemoteException;
    public String getCustomerDes(String sid) throws java.rmi.RemoteException;
    public String getCustomerProv(String sid) throws java.rmi.RemoteException;
    public FinWBSBilancioPegResult[] getBilancioPeg(String sid, int annoBilancio,int step) throws java.rmi.RemoteException;
    public FinWBSOrdinativiResult[] getOrdinativi(String sid, int year) throws java.rmi.RemoteException;
    public double getAvanzo(String sid, int year, int entityID) throws java.rmi.RemoteException;
    public FinWBSBilancioResult[] getBilancio(String sid, int year, int entityID) throws java.rmi.RemoteException;
    public double getFondoInizialeCassa(String sid, int year) throws java.rmi.RemoteException;
    public boolean checkActivation(String sid,String activation,int requiredProduct) throws java.rmi.RemoteException;
}
