/*
 * Declares a UNO interface with two int getters, getId and getCod, and a String getter, getDes.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.uno.XInterface;

///////////////////////////////////////////////////////////////
// Interfaccia titolo PDC 118
///////////////////////////////////////////////////////////////

public interface XTitolo118 extends XInterface
{
    /**
     * Entries list the methods in declaration order with indexes 0 to 2.
     */
    public com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getId", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCod", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDes", 2, 0)
    };
    
    int getId();
    int getCod();
    String getDes();
}
