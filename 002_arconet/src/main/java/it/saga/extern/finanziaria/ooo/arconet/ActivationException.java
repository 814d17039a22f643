/*
 * Checked exception that hands itself to Logger.logException as soon as either constructor builds
 * it.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class ActivationException extends Exception
{
public ActivationException()
{
super();
Logger.logException(this);
}

public ActivationException(String msg)
{
super(msg);
Logger.logException(this);
}
}
