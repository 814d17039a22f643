/*
 * Base for data sources that keeps a configuration string plus customer and year fields for
 * subclasses to fill.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public abstract class DataProvider
{
protected String configurationString=null;
protected String customerDes=null;
protected String customerProv=null;
protected String functionName=null;
/**
 * Holds 9999 until a subclass assigns a real year, and getYear returns it unchanged.
 */
protected int year=9999;

public DataProvider(String configurationString) throws DataConnectionException
{
// Any subclass must pass the configuration string up through this constructor.
setConfigurationString(configurationString);
}

public String getConfigurationString()
{
return configurationString;
}

public void setConfigurationString(String configurationString)
{
this.configurationString = configurationString;
}

/**
 * The base answer is false for every function and year.
 */
protected boolean checkActivation(String function,int year) throws DataQueryException
{
return false;
}


public String getCustomerDes() throws DataQueryException
{
return this.customerDes;
}

public String getCustomerProv() throws DataQueryException
{
return this.customerProv;
}

public int getYear() { return this.year; }

}
