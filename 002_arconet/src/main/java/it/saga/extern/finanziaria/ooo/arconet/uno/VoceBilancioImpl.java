/*
 * Wraps a VoceBilancio and exposes it through the XVoceBilancio UNO interface, so callers on the
 * UNO side can read a budget item's codes, flags and amounts. Every getter simply forwards to the
 * wrapped object and returns its value unchanged. The wrapped item must be present, given either
 * to the two-argument constructor or through setVoceBilancio, before any getter is called;
 * otherwise the call on the null field throws NullPointerException.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.VoceBilancio;

/** Interfaccia UNO che espone una VoceBilancio
 *
 */
public final class VoceBilancioImpl extends WeakBase
   implements it.saga.extern.finanziaria.ooo.arconet.uno.XVoceBilancio
{
    private final XComponentContext m_xContext;
    
    private static final String m_implementationName = VoceBilancioImpl.class.getName();
    
    /**
     * Null until a constructor or setVoceBilancio supplies it; every getter below reads this field
     * with no null check.
     */
    private VoceBilancio voce = null;
    
    /**
     * Leaves voce null, so setVoceBilancio has to be called before any getter, or the getter fails
     * with NullPointerException.
     */
    public VoceBilancioImpl( XComponentContext context ){
        m_xContext = context;
    }

    public VoceBilancioImpl( XComponentContext context, VoceBilancio voce ){
        m_xContext = context;
        this.voce = voce;
    }
    
    /**
     * Replaces the wrapped item, so one wrapper can be pointed at another item; later getter calls
     * return the new item's values.
     */
    public void setVoceBilancio(VoceBilancio voce){
        this.voce = voce;
    }
    
    /**
     * Hands back the wrapped object itself, or null if none has been set.
     */
    public VoceBilancio getVoceBilancio(){
        return voce;
    }
    
    public String getEu(){
        return voce.getEu();
    }
    
    public int getAnno(){
        return voce.getAnno();
    }
    
    public int getTitolo(){
        return voce.getTitolo();
    }
    
    public int getFunzione(){
        return voce.getFunzione();
    }
    
    public int getServizio(){
        return voce.getServizio();
    }
    
    public int getIntervento(){
        return voce.getIntervento();
    }
    
    public int getCategoria(){
        return voce.getCategoria();
    }
    
    public int getRisorsa(){
        return voce.getRisorsa();
    }
    
    /**
     * The UNO-side name drops the "Id" prefix: this returns the item's getIdProgramma value.
     */
    public int getProgramma(){
        return voce.getIdProgramma();
    }
    
    /**
     * Likewise returns getIdProgetto under the shorter name getProgetto.
     */
    public int getProgetto(){
        return voce.getIdProgetto();
    }
    
    public boolean isAvanzoAmm(){
        return voce.isAvanzoAmm();
    }
    
    public boolean isDisavanzoAmm(){
        return voce.isDisavanzoAmm();
    }
    
    public boolean isOneriUrbanizzazione(){
        return voce.isOneriUrbanizzazione();
    }
    
    public boolean isAddizionaleIrpef(){
        return voce.isAddizionaleIrpef();
    }
    
    public boolean isAmmortamento(){
        return voce.isAmmortamento();
    }
    
    public boolean isRiscossioneCrediti(){
        return voce.isRiscossioneCrediti();
    }
    
    public boolean isPartecipazioni(){
        return voce.isPartecipazioni();
    }
    
    public boolean isRilevanteIva(){
        return voce.isRilevanteIva();
    }
    
    public boolean isAnticipazioni(){
        return voce.isAnticipazioni();
    }
    
    public boolean isRimborsoMutui(){
        return voce.isRimborsoMutui();
    }
    
    public boolean isEntrateUnaTantum(){
        return voce.isEntrateUnaTantum();
    }
    
    public boolean isFunDelegate(){
        return voce.isFunDelegate();
    }
    
    public boolean isUtContributi(){
        return voce.isUtContributi();
    }
    
    /**
     * The double amounts are returned exactly as the wrapped item holds them, with no rounding or
     * conversion here.
     */
    public double getConsolidato(){
        return voce.getConsolidato();
    }
    
    public double getSviluppo(){
        return voce.getSviluppo();
    }
    
    public double getCompImpegnato(){
        return voce.getCompImpegnato();
    }
    
    public double getResImpegnato(){
        return voce.getResImpegnato();
    }
    
    public double getAssestato(){
        return voce.getAssestato();
    }
    
    public double getCompSpeso(){
        return voce.getCompSpeso();
    }
    
    public double getResSpeso(){
        return voce.getResSpeso();
    }
    
    public double getResIniziale(){
        return voce.getResIniziale();
    }
    
    /**
     * The "118" codes are read from their own getters on voce, separate from getTitolo,
     * getCategoria and the other codes above.
     */
    public int getMissione118(){
        return voce.getMissione118();
    }
    
    public int getProgramma118(){
        return voce.getProgramma118();
    }
    
    public int getTitolo118(){
        return voce.getTitolo118();
    }
    
    public int getMacroaggregato118(){
        return voce.getMacroaggregato118();
    }
    
    public int getTipologia118(){
        return voce.getTipologia118();
    }
    
    public int getCategoria118(){
        return voce.getCategoria118();
    }
    
    public double getPrevCassa(){
        return voce.getPrevCassa();
    }
    
    public double getCassa(){
        return voce.getCassa();
    }
    
    /**
     * Both FPV flags come straight from the wrapped item, like every other boolean here.
     */
    public boolean isFPV(){
        return voce.isFPV();
    }
    
    public boolean isCopFPV(){
        return voce.isCopFPV();
    }
}
