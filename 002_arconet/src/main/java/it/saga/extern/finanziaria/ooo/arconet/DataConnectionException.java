/*
 * Checked exception for connection failures that passes itself to Logger.logException when
 * constructed.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class DataConnectionException extends Exception 
{

public DataConnectionException()
{
super();
Logger.logException(this);
}

public DataConnectionException(String msg)
{
super(msg);
Logger.logException(this);
}
}
