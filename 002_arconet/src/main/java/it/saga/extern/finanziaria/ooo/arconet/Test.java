/*
 * Calls each Logger level once, in a fixed order with an info entry between them, and sends any
 * exception to the error log and the stack trace to standard error.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class Test
{
	public static void main( String[] args )
	{
		try
		{
                    Logger.logInfo("Bla");
                    Logger.logDebug("Debug "); 
                    Logger.logInfo("Bla");
                    Logger.logError("Error");
                    Logger.logInfo("Bla");
                    Logger.logQuery("Query");
                    Logger.logInfo("Bla"); 
		}
		catch( Exception ex )
		{
                    Logger.logError( ex.getMessage() );
                    ex.printStackTrace();
		}
	}
}
