/*
 * Declares a UNO map keyed and valued by Object, with lookup, insertion, removal, membership tests
 * by key or by value, and keys and values returned as XArray; UNOTYPEINFO supplies the per-method
 * type data that UNO's Java binding reads.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XMap extends com.sun.star.uno.XInterface
{
	// UNO type information, one entry per method in interface order
	public static final TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "get", 0, 64 ),
		new MethodTypeInfo( "put", 1, 64 ),
		new MethodTypeInfo( "clear", 2, 0 ),
		new MethodTypeInfo( "remove", 3, 64 ),
		new MethodTypeInfo( "contains", 4, 0 ),
		new MethodTypeInfo( "containsKey", 5, 0 ),
		new MethodTypeInfo( "keys", 6, 0 ),
		new MethodTypeInfo( "values", 7, 0 ),
		new MethodTypeInfo( "size", 8, 0 )
	};

	// Methods
	public java.lang.Object get( java.lang.Object the_key ) throws com.sun.star.uno.Exception;

	public java.lang.Object put( java.lang.Object the_key, java.lang.Object the_value ) throws com.sun.star.uno.Exception;

	/**
	 * clear and size are the only methods that declare no com.sun.star.uno.Exception; all seven
	 * others may throw it.
	 */
	public void clear();

	public java.lang.Object remove( java.lang.Object the_key ) throws com.sun.star.uno.Exception;

	public boolean contains( java.lang.Object the_value ) throws com.sun.star.uno.Exception;

	public boolean containsKey( java.lang.Object the_key ) throws com.sun.star.uno.Exception;

	/**
	 * Returns an XArray, the interface that ArrayImpl implements.
	 */
	public XArray keys() throws com.sun.star.uno.Exception;

	public XArray values() throws com.sun.star.uno.Exception;

	public int size();
}
