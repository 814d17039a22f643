/*
 * Checked exception for failed queries that logs itself through Logger.logException when created.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class DataQueryException extends Exception
{

public DataQueryException()
{
super();
Logger.logException(this);
}

public DataQueryException(String msg)
{
super(msg);
Logger.logException(this);
}
}
