/*
 * Declares XArray, a UNO interface over elements addressed by int index. add takes an element and
 * returns a boolean, clear and size take no argument, and get, remove and set each take an index
 * and may throw a UNO Exception. UNOTYPEINFO lists the methods alphabetically, so their slot
 * indices differ from the declaration order.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XArray extends com.sun.star.uno.XInterface
{
	// UNO type information, one entry per method in interface order
	public static final TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "add", 0, 0 ),
		new MethodTypeInfo( "clear", 1, 0 ),
		new MethodTypeInfo( "get", 2, 64 ),
		new MethodTypeInfo( "remove", 3, 64 ),
		new MethodTypeInfo( "set", 4, 64 ),
		new MethodTypeInfo( "size", 5, 0 )
	};

	// Methods
	public void clear();

	public int size();

	public boolean add( java.lang.Object the_element );

	public java.lang.Object remove( int the_index ) throws com.sun.star.uno.Exception;

	public java.lang.Object get( int the_index ) throws com.sun.star.uno.Exception;

	public java.lang.Object set( int the_index, java.lang.Object the_element ) throws com.sun.star.uno.Exception;
}
