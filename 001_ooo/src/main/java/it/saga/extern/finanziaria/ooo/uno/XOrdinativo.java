/*
 * Declares a UNO interface with a text getter, five integer getters and two double amounts. It
 * also declares getVoceBilancio, which returns another UNO interface, implemented by
 * VoceBilancioImpl, rather than a plain value.
 */
package it.saga.extern.finanziaria.ooo.uno;

public interface XOrdinativo extends com.sun.star.uno.XInterface {

    /**
     * Indices 0 to 8 follow the order of the getters below. Each index fixes a method's slot in
     * the UNO interface, so an added method needs the next free index rather than a reused one.
     */
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEu", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAnno", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getNumero", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSub", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSiope", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVoceEconomica", 5, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getImporto", 6, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getRitenute", 7, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVoceBilancio", 8, 0)
    };
    
    public String getEu();
    
    public int getAnno();
    public int getNumero();  
    public int getSub();  
    public int getSiope();
    public int getVoceEconomica();
    
    public double getImporto();  
    public double getRitenute();
    
    public XVoceBilancio getVoceBilancio();
 
    
}
