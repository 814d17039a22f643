/*
 * Declares a UNO interface for id, code and description, plus getProgetti, which returns the
 * projects as an XArray and may throw a UNO exception.
 */
package it.saga.extern.finanziaria.ooo.uno;

import it.saga.extern.finanziaria.ooo.uno.util.XArray;

public interface XProgramma  extends com.sun.star.uno.XInterface {

    /**
     * Slot indices 0 to 3 match the four methods below.
     */
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getId", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCod", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDes", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getProgetti", 3, 0)
    };

    int getId();
    int getCod();
    String getDes();
    
    
    public XArray getProgetti() throws com.sun.star.uno.Exception;
    
   
}
