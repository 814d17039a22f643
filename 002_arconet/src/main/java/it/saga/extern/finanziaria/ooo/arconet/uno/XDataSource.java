/*
 * Declares the UNO entry point through which one object answers budget, cash, programme,
 * population and getInd* queries. It returns scalars, Strings or XArray lists, and hands out
 * XBilancio and XCassa objects per year. setSource is the only method that receives a source type
 * and a configuration string. Stock population figures are asked for by a long timestamp, while
 * births, deaths and migrations are asked for by year. The 118 classification lists take a year,
 * optionally with parent codes to narrow them. Every method except getYear declares
 * com.sun.star.uno.Exception, which reaches the calling UNO client as an error.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.uno.XInterface;

import it.saga.extern.finanziaria.ooo.arconet.uno.util.XArray;

///////////////////////////////////////////////////////////////////////
// Sorgente dei dati
///////////////////////////////////////////////////////////////////////

public interface XDataSource extends XInterface
{
    /**
     * 41 entries, indices 0 to 40 in declaration order, each with flags 0. Keep them in step with
     * the declarations below whenever a method is added, removed or reordered.
     */
    public com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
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
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIndServDiversi", 25, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAvanzo", 26, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDisavanzo", 27, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAvanzoPrevisto", 28, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDisavanzoPrevisto", 29, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getBilancioDPR118", 30, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getMissioni118", 31, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getProgrammi118", 32, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getTitoli118", 33, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getMacroaggregati118", 34, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getProgrammiMissione118", 35, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getMacroaggregatiTitolo118", 36, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getTipologie118", 37, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCategorie118", 38, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getTipologieTitolo118", 39, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCategorieTipologieTitolo118", 40, 0)
    };

    /**
     * The only method that carries configuration. Its two parameters are plain UNO in-values, and
     * a failure surfaces as com.sun.star.uno.Exception.
     */
    void setSource( int sourceType, String configurationString) throws com.sun.star.uno.Exception;
    
    /**
     * The only member that takes no arguments and has no throws clause, so the year it reports
     * comes from the object itself rather than from the caller.
     */
    int getYear();

    String getCustomerDes() throws com.sun.star.uno.Exception;

    String getCustomerProv() throws com.sun.star.uno.Exception;

    /**
     * Both this and getBilancioDPR118 return XBilancio for one year. The signatures alone do not
     * limit which of its two code schemes each result serves.
     */
    XBilancio getBilancio(int year) throws com.sun.star.uno.Exception;
    
    XCassa  getCassa(int year) throws com.sun.star.uno.Exception;
    
    /**
     * Takes anno where its neighbours say year; both are plain int years.
     */
    XArray getProgrammi(int anno) throws com.sun.star.uno.Exception;

    String getDocument( String functionName, int year) throws com.sun.star.uno.Exception;

    /**
     * Returns long while the male, female, family and cohabitation counts return int, so code
     * combining them must widen the int values.
     */
    long    getPopulation(long timestamp) throws com.sun.star.uno.Exception;
    
    int     getMalePopulation(long timestamp) throws com.sun.star.uno.Exception;

    int     getFemalePopulation(long timestamp) throws com.sun.star.uno.Exception;

    int    getFamilies(long timestamp) throws com.sun.star.uno.Exception;

    int    getCohabitations(long timestamp) throws com.sun.star.uno.Exception;

    /**
     * These four flow counts take an int year, not the timestamp used by the stock figures above.
     */
    int    getImmigrations(int year) throws com.sun.star.uno.Exception;

    int    getEmigrations(int year) throws com.sun.star.uno.Exception;

    int    getBirths(int year) throws com.sun.star.uno.Exception;

    int    getDeaths(int year) throws com.sun.star.uno.Exception;

    /**
     * The by-age and by-members lists are returned as XArray, whose signature does not name the
     * element type.
     */
    XArray getPeopleByAge(long timestamp) throws com.sun.star.uno.Exception;

    XArray getMalesByAge(long timestamp) throws com.sun.star.uno.Exception;

    XArray getFemalesByAge(long timestamp) throws com.sun.star.uno.Exception;

    XArray getFamiliesByMembers(long timestamp) throws com.sun.star.uno.Exception;

    XArray getIndEntrata(int year) throws com.sun.star.uno.Exception;

    XArray getIndFinanziariEconomici(int year) throws com.sun.star.uno.Exception;

    XArray getIndServiziIndispensabili(int year) throws com.sun.star.uno.Exception;

    XArray getIndSDI(int year) throws com.sun.star.uno.Exception;

    XArray getIndServDiversi(int year) throws com.sun.star.uno.Exception;

    /**
     * Takes two years, anno and annoRiferimento, whereas getAvanzoPrevisto and
     * getDisavanzoPrevisto take only one.
     */
    double getAvanzo(int anno, int annoRiferimento) throws com.sun.star.uno.Exception;
    
    double getDisavanzo(int anno, int annoRiferimento) throws com.sun.star.uno.Exception;
    
    double getAvanzoPrevisto(int year) throws com.sun.star.uno.Exception;
    
    double getDisavanzoPrevisto(int year) throws com.sun.star.uno.Exception;
    
    XBilancio getBilancioDPR118(int year) throws com.sun.star.uno.Exception;
    
    XArray getMissioni118(int year) throws com.sun.star.uno.Exception;
    
    XArray getProgrammi118(int year) throws com.sun.star.uno.Exception;
    
    /**
     * The only 118 list that takes a String, eu, in addition to the year.
     */
    XArray getTitoli118(int year, String eu) throws com.sun.star.uno.Exception;
    
    XArray getMacroaggregati118(int year) throws com.sun.star.uno.Exception;
    
    /**
     * Filtered variants: this one narrows by missione118, getMacroaggregatiTitolo118 and
     * getTipologieTitolo118 by titolo118, and getCategorieTipologieTitolo118 by titolo118 and
     * tipologia118 together.
     */
    XArray getProgrammiMissione118(int year, int missione118) throws com.sun.star.uno.Exception;

    XArray getMacroaggregatiTitolo118(int year, int titolo118) throws com.sun.star.uno.Exception;

    XArray getTipologie118(int year) throws com.sun.star.uno.Exception;
    
    XArray getCategorie118(int year) throws com.sun.star.uno.Exception;

    XArray getTipologieTitolo118(int year, int titolo118) throws com.sun.star.uno.Exception;

    XArray getCategorieTipologieTitolo118(int year, int titolo118, int tipologia118) throws com.sun.star.uno.Exception;

}
