/*
 * Declares a UNO interface with three String getters, getDes, getNum and getDen, and three double
 * getters, getValYear1 to getValYear3.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.uno.XInterface;

//////////////////////////////////////////////////////////////////////////////////
// Interfaccia Indicatore
//////////////////////////////////////////////////////////////////////////////////
public interface XIndicatore extends XInterface
{
    /**
     * Each entry pairs a method name with its position in declaration order, 0 to 5, so a new
     * method needs an entry with the next index.
     */
    public com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDes", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getNum", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDen", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValYear1", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValYear2", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValYear3", 5, 0)
    };
    
    String getDes();
    String getNum();
    String getDen();
    double getValYear1();
    double getValYear2();
    double getValYear3();
}
