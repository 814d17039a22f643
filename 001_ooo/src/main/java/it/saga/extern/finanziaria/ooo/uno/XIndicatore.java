/*
 * Declares a UNO interface exposing a description, two strings from getNum and getDen, and three
 * doubles from getValYear1 to getValYear3.
 */
package it.saga.extern.finanziaria.ooo.uno;

public interface XIndicatore  extends com.sun.star.uno.XInterface {

    /**
     * UNO type info giving each method its slot index, 0 to 5, in declaration order, with flags 0
     * on every entry.
     */
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDes", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getNum", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDen", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValYear1", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValYear2", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getValYear3", 5, 0)
    };

    public String getDes();
    public String getNum();
    public String getDen();
    public double getValYear1();
    public double getValYear2();
    public double getValYear3();

    
}
