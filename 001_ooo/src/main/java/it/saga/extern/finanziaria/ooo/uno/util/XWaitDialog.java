/*
 * Declares the UNO contract for a wait dialog that is tied to a document and can show a message or
 * hide.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XWaitDialog extends XInterface
{
// Methods
  void init( /*IN*/java.lang.Object document ) ;
  void show( /*IN*/java.lang.String msg ) ;
  void hide() ;

/**
 * Lists each method with its declaration index for the Java UNO binding.
 */
public static final TypeInfo UNOTYPEINFO[] = {
	new MethodTypeInfo( "init", 0, 0 ),
	new MethodTypeInfo( "show", 1, 0 ),
	new MethodTypeInfo( "hide", 2, 0 ) };
}
