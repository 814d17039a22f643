/*
 * Declares a UNO interface for showing and hiding a log window and for logging text at info,
 * error, debug and query levels. UNOTYPEINFO lists the six methods in declaration order, with
 * indexes 0 to 5.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XLogger extends XInterface
{
// Methods
  void showWindow() ;
  void hideWindow() ;
  void logInfo( /*IN*/java.lang.String message ) ;
  void logError( /*IN*/java.lang.String message ) ;
  void logDebug( /*IN*/java.lang.String message ) ;
  void logQuery( /*IN*/java.lang.String message ) ;

public static final TypeInfo UNOTYPEINFO[] = {
	new MethodTypeInfo( "showWindow", 0, 0 ),
	new MethodTypeInfo( "hideWindow", 1, 0 ),
	new MethodTypeInfo( "logInfo", 2, 0 ),
	new MethodTypeInfo( "logError", 3, 0 ),
	new MethodTypeInfo( "logDebug", 4, 0 ),
	new MethodTypeInfo( "logQuery", 5, 0 ) };
}
