/*
 * Declares the UNO map interface that MapImpl implements and MapService obtains. Keys and values
 * are arbitrary objects. UNOTYPEINFO gives the nine methods indexes 0 to 8 in declaration order.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMap extends XInterface
{
// Methods
  java.lang.Object get( /*IN*/Object key)  throws com.sun.star.uno.Exception;
  java.lang.Object put( /*IN*/java.lang.Object key, /*IN*/java.lang.Object value )  throws com.sun.star.uno.Exception;
  void clear() ;
  java.lang.Object remove( /*IN*/java.lang.Object key )  throws com.sun.star.uno.Exception;
  /**
   * contains looks at the stored values, while containsKey looks at the keys.
   */
  boolean contains( /*IN*/java.lang.Object value )  throws com.sun.star.uno.Exception;
  boolean containsKey( /*IN*/java.lang.Object key )  throws com.sun.star.uno.Exception;
  /**
   * In MapImpl, keys and values return arrays copied when the call is made, so later puts and
   * removes do not change them.
   */
  XArray keys()  throws com.sun.star.uno.Exception;
  XArray values()  throws com.sun.star.uno.Exception;
  int size() ;

public static final TypeInfo UNOTYPEINFO[] = {
	new MethodTypeInfo( "get", 0, 64 ),
	new MethodTypeInfo( "put", 1, 64 ),
	new MethodTypeInfo( "clear", 2, 0 ),
	new MethodTypeInfo( "remove", 3, 64 ),
	new MethodTypeInfo( "contains", 4, 0 ),
	new MethodTypeInfo( "containsKey", 5, 0 ),
	new MethodTypeInfo( "keys", 6, 0 ),
	new MethodTypeInfo( "values", 7, 0 ),
	new MethodTypeInfo( "size", 8, 0 ) };
}
