/*
 * Declares a UNO interface that gets a source type and configuration string through setSource and
 * answers queries keyed by year or by a long date. Year-keyed calls return XBilancio, XCassa or
 * XArray objects. Date-keyed calls return plain counts or XArray lists. Every method except
 * getYear declares com.sun.star.uno.Exception, so failures reach the UNO caller as that exception.
 */
package it.saga.extern.finanziaria.ooo.uno;

import it.saga.extern.finanziaria.ooo.uno.util.XArray;

public interface XDataSource  extends com.sun.star.uno.XInterface
{
    /**
     * The UNO Java bridge reads this table: 26 entries, indices 0 to 25 in the same order as the
     * declarations below, each with flags 0. Keep it in step when a method is added, removed or
     * moved, or the index no longer matches its method.
     */
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setSource", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getYear", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCustomerDes", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCustomerProv", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getBilancio", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCassa", 5, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getProgrammi", 6, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDocument", 7, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getPopulation", 8, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getMalePopulation", 9, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFemalePopulation", 10, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFamilies", 11, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCohabitations", 12, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getImmigrations", 13, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEmigrations", 14, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getBirths", 15, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDeaths", 16, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getPeopleByAge", 17, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getMalesByAge", 18, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFemalesByAge", 19, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFamiliesByMembers", 20, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIndEntrata", 21, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIndFinanziariEconomici", 22, 0),            
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIndServiziIndispensabili", 23, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIndSDI", 24, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIndServDiversi", 25, 0)            
    };

    /**
     * This is the only setter in the interface. Every other method reads, and none takes a source
     * argument of its own.
     */
    public void setSource(int sourceType, String configurationString) throws com.sun.star.uno.Exception;
    
    public int getYear(); 
    
    public String getCustomerDes() throws com.sun.star.uno.Exception;
    public String getCustomerProv() throws com.sun.star.uno.Exception;
    
    public XBilancio getBilancio(int anno) throws com.sun.star.uno.Exception;
    public XCassa getCassa(int anno) throws com.sun.star.uno.Exception;
    public XArray getProgrammi(int anno) throws com.sun.star.uno.Exception;
    
    /**
     * Takes a function name plus a year and returns text, unlike the other year-keyed methods,
     * which return typed objects or numbers.
     */
    public String getDocument(String functionName, int year) throws com.sun.star.uno.Exception ;
 
    /**
     * getPopulation returns long, while the other counts below return int, so a caller that mixes
     * them must widen the int values.
     */
    public long getPopulation(long date) throws com.sun.star.uno.Exception;
    public int getMalePopulation(long date) throws com.sun.star.uno.Exception;
    public int getFemalePopulation(long date) throws com.sun.star.uno.Exception;
    public int getFamilies(long date) throws com.sun.star.uno.Exception;
    public int getCohabitations(long date) throws com.sun.star.uno.Exception;
    /**
     * From here to getDeaths, counts take an int year rather than a long date.
     */
    public int getImmigrations(int anno) throws com.sun.star.uno.Exception;
    public int getEmigrations(int anno) throws com.sun.star.uno.Exception;
    public int getBirths(int anno) throws com.sun.star.uno.Exception;
    public int getDeaths(int anno) throws com.sun.star.uno.Exception;
    /**
     * Distributions come back as XArray, so a UNO client walks them through that interface rather
     * than as a Java array.
     */
    public XArray getPeopleByAge(long date) throws com.sun.star.uno.Exception;
    public XArray getMalesByAge(long date) throws com.sun.star.uno.Exception;
    public XArray getFemalesByAge(long date) throws com.sun.star.uno.Exception;
    public XArray getFamiliesByMembers(long date) throws com.sun.star.uno.Exception;
    
    /**
     * Every getInd method takes a year and returns an XArray, as getProgrammi does.
     */
    public XArray getIndEntrata(int anno) throws com.sun.star.uno.Exception;
    public XArray getIndFinanziariEconomici(int anno) throws com.sun.star.uno.Exception;
    public XArray getIndServiziIndispensabili(int anno) throws com.sun.star.uno.Exception;
    public XArray getIndSDI(int anno) throws com.sun.star.uno.Exception;
    public XArray getIndServDiversi(int anno) throws com.sun.star.uno.Exception;
    
}
