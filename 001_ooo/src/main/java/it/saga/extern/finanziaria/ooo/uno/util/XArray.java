/*
 * Declares a UNO interface for an index-based list of objects. UNOTYPEINFO pairs each method name
 * with an index for the UNO runtime. Its entries are in alphabetical order, which is not the order
 * in which the methods are declared.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XArray extends XInterface
{
// Methods
  void clear() ;
  boolean add( /*IN*/java.lang.Object value ) ;
  java.lang.Object set( /*IN*/int index,  /*IN*/java.lang.Object value )  throws com.sun.star.uno.Exception;
  java.lang.Object get( /*IN*/int index )  throws com.sun.star.uno.Exception;
  java.lang.Object remove( /*IN*/int index )  throws com.sun.star.uno.Exception;
  int size() ;

/**
 * The indexes here follow alphabetical order, so add is 0 even though clear is declared first.
 */
public static final TypeInfo UNOTYPEINFO[] = {
	new MethodTypeInfo( "add", 0, 0 ),
	new MethodTypeInfo( "clear", 1, 0 ),
	new MethodTypeInfo( "get", 2, 64 ),
	new MethodTypeInfo( "remove", 3, 64 ),
	new MethodTypeInfo( "set", 4, 64 ),
	new MethodTypeInfo( "size", 5, 0 ) };
}
