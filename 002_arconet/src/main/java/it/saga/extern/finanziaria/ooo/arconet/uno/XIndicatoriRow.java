/*
 * Declares a UNO interface with an int from getCod and a set of XIndicatore objects, counted by
 * getColsCount and fetched by index through getCol.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.uno.XInterface;

//////////////////////////////////////////////////////////////////////////////////
// Interfaccia set di indicatori
//////////////////////////////////////////////////////////////////////////////////
public interface XIndicatoriRow extends XInterface
{
    /**
     * Indexes 0 to 2 follow the order in which the methods are declared below.
     */
    public com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCod", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getColsCount", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCol", 2, 0)
    };

    
    int getCod();
    int getColsCount();
    XIndicatore getCol( int index);
}
