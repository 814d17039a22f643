/*
 * Declares XLogger, a UNO interface with two parameterless window methods and four methods that
 * each take one String message and return nothing. The UNOTYPEINFO slots 0 to 5 follow the
 * declaration order, all with flag value 0, and no method declares an exception.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XLogger extends com.sun.star.uno.XInterface
{
	// UNO type information, one entry per method in interface order
	public static final TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "showWindow", 0, 0 ),
		new MethodTypeInfo( "hideWindow", 1, 0 ),
		new MethodTypeInfo( "logInfo", 2, 0 ),
		new MethodTypeInfo( "logError", 3, 0 ),
		new MethodTypeInfo( "logDebug", 4, 0 ),
		new MethodTypeInfo( "logQuery", 5, 0 )
	};

	// Methods
	public void showWindow();
	
	public void hideWindow();

	public void logInfo( java.lang.String the_message );

	public void logError( java.lang.String the_message );

	public void logDebug( java.lang.String the_message );

	public void logQuery( java.lang.String the_message );
}
