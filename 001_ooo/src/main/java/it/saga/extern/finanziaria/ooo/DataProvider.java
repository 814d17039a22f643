/*
 * Abstract base for providers of accounting data: it stores the configuration string given at
 * construction, and offers customerDes, customerProv and year fields that no shown code assigns,
 * so they stay at their defaults unless a subclass sets them.
 */
package it.saga.extern.finanziaria.ooo;

/**
 * Classe che fornisce i metodi di accesso generici al db di contabilità
 */
abstract public class DataProvider  {
    protected String configurationString = null;
    protected String customerDes = null;
    protected String customerProv = null;
    protected String functionName = null;
    /**
     * Starts at 9999; getYear returns it unchanged unless a subclass assigns another value.
     */
    protected int year = 9999;

    /**
     * The body only stores the string; nothing here throws the declared DataConnectionException.
     */
    public DataProvider(String configurationString)  throws DataConnectionException {
        setConfigurationString(configurationString);
    }

    public String getConfigurationString() {
        return configurationString;
    }

    public void setConfigurationString(String configurationString) {
        this.configurationString = configurationString;
    }

    /**
     * Al momento non esegue alcun controllo e ritorna sempre false.
     */
    protected boolean checkActivation(String function, int year) throws DataQueryException {
        boolean retValue = false;

        return retValue;
    }

    public String getCustomerDes() throws DataQueryException {
        return customerDes;
    }

    public String getCustomerProv() throws DataQueryException {
        return customerProv;
    }

    public int getYear() {
        return year;
    }
}
