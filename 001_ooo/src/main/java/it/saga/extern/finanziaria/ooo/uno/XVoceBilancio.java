/*
 * Declares the read-only UNO interface implemented by VoceBilancioImpl and returned by
 * XOrdinativo.getVoceBilancio. It exposes one text field, nine integers, thirteen boolean flags
 * and eight double amounts. Only getters are declared, so a UNO client cannot change an entry
 * through it.
 */
package it.saga.extern.finanziaria.ooo.uno;

public interface XVoceBilancio  extends com.sun.star.uno.XInterface
{
    /**
     * Indices run from 0 to 30 without gaps and must stay unique. The last three entries list
     * getResIniziale, getResSpeso and getCompSpeso, matching the declarations below but not the
     * method order in VoceBilancioImpl; it is the indices, not Java declaration order, that set
     * each method's slot.
     */
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEu", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAnno", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getTitolo", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFunzione", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getServizio", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getIntervento", 5, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCategoria", 6, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getRisorsa", 7, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getProgramma", 8, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getProgetto", 9, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isAvanzoAmm", 10, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isDisavanzoAmm", 11, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isOneriUrbanizzazione", 12, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isAddizionaleIrpef", 13, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isAmmortamento", 14, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isRiscossioneCrediti", 15, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isPartecipazioni", 16, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isRilevanteIva", 17, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isAnticipazioni", 18, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isRimborsoMutui", 19, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isEntrateUnaTantum", 20, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isFunDelegate", 21, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("isUtContributi", 22, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getConsolidato", 23, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSviluppo", 24, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCompImpegnato", 25, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getResImpegnato", 26, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAssestato", 27, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getResIniziale", 28, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getResSpeso", 29, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCompSpeso", 30, 0)
            
    };

    String getEu();
    
    int getAnno();
    int getTitolo();  
    int getFunzione();  
    int getServizio();
    int getIntervento();
    int getCategoria();
    int getRisorsa();
    /**
     * getProgramma and getProgetto return ids as int, not XProgramma or XProgetto objects;
     * VoceBilancioImpl fills them from the model's id getters.
     */
    int getProgramma();
    int getProgetto();
    
    /**
     * Thirteen flags, at indices 10 to 22, each forwarded by VoceBilancioImpl from the model's
     * boolean of the same name.
     */
    boolean isAvanzoAmm();        
    boolean isDisavanzoAmm();     
    boolean isOneriUrbanizzazione();
    boolean isAddizionaleIrpef();    
    boolean isAmmortamento();        
    boolean isRiscossioneCrediti();  
    boolean isPartecipazioni();      
    boolean isRilevanteIva();        
    boolean isAnticipazioni();       
    boolean isRimborsoMutui();       
    boolean isEntrateUnaTantum();    
    boolean isFunDelegate();         
    boolean isUtContributi();
    /**
     * Eight amounts, at indices 23 to 30, held as double, so values carry binary floating-point
     * rounding rather than exact decimal values.
     */
    double getConsolidato();
    double getSviluppo();
    double getCompImpegnato();
    double getResImpegnato();
    double getAssestato();
    double getResIniziale();
    double getResSpeso();
    double getCompSpeso();

}
