/*
 * Checked exception raised when a document cannot be extracted. It logs itself through
 * Logger.logException when constructed.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class DocumentExtractionException extends Exception
{
public DocumentExtractionException()
{
super();
Logger.logException(this);
}

public DocumentExtractionException(String msg)
{
super(msg);
Logger.logException(this);
}
}
