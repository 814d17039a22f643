/*
 * Declares XVoceBilancio, a UNO interface through which a component exposes one record as
 * parameterless getters: one String, fifteen int codes, fifteen boolean flags and ten double
 * amounts. No method takes an argument or declares an exception, so every value is only read,
 * never set, through this interface. The UNOTYPEINFO table gives the UNO runtime each method's
 * name and slot index, running 0 to 40 in the same order as the declarations, all with flag value
 * 0. A method added here needs a matching table entry with the next free index so the two stay
 * aligned.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XVoceBilancio extends XInterface
{
    // UNO type information, one entry per method in interface order
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getEu", 0, 0 ),
        new MethodTypeInfo( "getAnno", 1, 0 ),
        new MethodTypeInfo( "getTitolo", 2, 0 ),
        new MethodTypeInfo( "getFunzione", 3, 0 ),
        new MethodTypeInfo( "getServizio", 4, 0 ),
        new MethodTypeInfo( "getIntervento", 5, 0 ),
        new MethodTypeInfo( "getCategoria", 6, 0 ),
        new MethodTypeInfo( "getRisorsa", 7, 0 ),
        new MethodTypeInfo( "getProgramma", 8, 0 ),
        new MethodTypeInfo( "getProgetto", 9, 0 ),
        new MethodTypeInfo( "isAvanzoAmm", 10, 0 ),
        new MethodTypeInfo( "isDisavanzoAmm", 11, 0 ),
        new MethodTypeInfo( "isOneriUrbanizzazione", 12, 0 ),
        new MethodTypeInfo( "isAddizionaleIrpef", 13, 0 ),
        new MethodTypeInfo( "isAmmortamento", 14, 0 ),
        new MethodTypeInfo( "isRiscossioneCrediti", 15, 0 ),
        new MethodTypeInfo( "isPartecipazioni", 16, 0 ),
        new MethodTypeInfo( "isRilevanteIva", 17, 0 ),
        new MethodTypeInfo( "isAnticipazioni", 18, 0 ),
        new MethodTypeInfo( "isRimborsoMutui", 19, 0 ),
        new MethodTypeInfo( "isEntrateUnaTantum", 20, 0 ),
        new MethodTypeInfo( "isFunDelegate", 21, 0 ),
        new MethodTypeInfo( "isUtContributi", 22, 0 ),
        new MethodTypeInfo( "getConsolidato", 23, 0 ),
        new MethodTypeInfo( "getSviluppo", 24, 0 ),
        new MethodTypeInfo( "getCompImpegnato", 25, 0 ),
        new MethodTypeInfo( "getResImpegnato", 26, 0 ),
        new MethodTypeInfo( "getAssestato", 27, 0 ),
        new MethodTypeInfo( "getResIniziale", 28, 0 ),
        new MethodTypeInfo( "getResSpeso", 29, 0 ),
        new MethodTypeInfo( "getCompSpeso", 30, 0 ),
        new MethodTypeInfo( "getMissione118", 31, 0 ),
        new MethodTypeInfo( "getProgramma118", 32, 0 ),
        new MethodTypeInfo( "getTitolo118", 33, 0 ),
        new MethodTypeInfo( "getMacroaggregato118", 34, 0 ),
        new MethodTypeInfo( "getTipologia118", 35, 0 ),
        new MethodTypeInfo( "getCategoria118", 36, 0 ),
        new MethodTypeInfo( "getPrevCassa", 37, 0 ),
        new MethodTypeInfo( "getCassa", 38, 0 ),
        new MethodTypeInfo( "isFPV", 39, 0 ),
        new MethodTypeInfo( "isCopFPV", 40, 0 )
    };

    // Methods
    public java.lang.String getEu();
    
    /**
     * getAnno through getProgetto return nine int values at slots 1 to 9. The interface fixes no
     * range for them, so zero or negative results are not excluded by anything shown here.
     */
    public int getAnno();
    
    public int getTitolo();
    
    public int getFunzione();
    
    public int getServizio();
    
    public int getIntervento();
    
    public int getCategoria();
    
    public int getRisorsa();
    
    public int getProgramma();
    
    public int getProgetto();
    
    /**
     * Thirteen boolean flags occupy slots 10 to 22. Two more flags, isFPV and isCopFPV, sit at the
     * end of the table instead of in this group.
     */
    public boolean isAvanzoAmm();
    
    public boolean isDisavanzoAmm();
    
    public boolean isOneriUrbanizzazione();
    
    public boolean isAddizionaleIrpef();
    
    public boolean isAmmortamento();
    
    public boolean isRiscossioneCrediti();
    
    public boolean isPartecipazioni();
    
    public boolean isRilevanteIva();
    
    public boolean isAnticipazioni();
    
    public boolean isRimborsoMutui();
    
    public boolean isEntrateUnaTantum();
    
    public boolean isFunDelegate();
    
    public boolean isUtContributi();
    
    /**
     * Eight double amounts occupy slots 23 to 30. Because they are binary doubles, summing many of
     * them can drift slightly from an exact decimal total.
     */
    public double getConsolidato();
    
    public double getSviluppo();
    
    public double getCompImpegnato();
    
    public double getResImpegnato();
    
    public double getAssestato();
    
    public double getResIniziale();
    
    public double getResSpeso();
    
    public double getCompSpeso();
    
    /**
     * A second group of six int codes, all ending in 118, occupies slots 31 to 36.
     */
    public int getMissione118();
    
    public int getProgramma118();
    
    public int getTitolo118();
    
    public int getMacroaggregato118();
    
    public int getTipologia118();
    
    public int getCategoria118();
    
    /**
     * Two more double amounts occupy slots 37 and 38, apart from the first amount group.
     */
    public double getPrevCassa();
    
    public double getCassa();
    
    /**
     * The last two boolean flags occupy slots 39 and 40, so a newly added method would take slot
     * 41.
     */
    public boolean isFPV();
    
    public boolean isCopFPV();
}
