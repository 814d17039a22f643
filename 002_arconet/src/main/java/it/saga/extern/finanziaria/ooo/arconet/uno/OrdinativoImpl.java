/*
 * Adapts an Ordinativo for UNO callers: the scalar getters forward to the wrapped object, while
 * getVoceBilancio wraps the nested voce bilancio in a new VoceBilancioImpl that shares this
 * component context.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Ordinativo;

/** Interfaccia UNO che espone un Ordinativo
 *
 */
public final class OrdinativoImpl extends WeakBase
   implements it.saga.extern.finanziaria.ooo.arconet.uno.XOrdinativo
{
    private final XComponentContext m_xContext;
    
    private static final String m_implementationName = OrdinativoImpl.class.getName();
    
    private Ordinativo ordinativo = null;
    
    /**
     * Leaves ordinativo null, so setOrdinativo must run before any getter other than
     * getOrdinativo, or those getters throw NullPointerException.
     */
    public OrdinativoImpl( XComponentContext context ){
        m_xContext = context;
    }

    public OrdinativoImpl( XComponentContext context, Ordinativo ordinativo ){
        m_xContext = context;
        this.ordinativo = ordinativo;
    }
    
    /**
     * Replaces the wrapped object; getter calls made afterwards read from the new one.
     */
    public void setOrdinativo(Ordinativo ordinativo){
        this.ordinativo = ordinativo;
    }
    
    public Ordinativo getOrdinativo(){
        return ordinativo;
    }
    
    public String getEu(){
        return ordinativo.getEu();
    }
    
    public int getAnno(){
        return ordinativo.getAnno();
    }
    
    public int getNumero(){
        return ordinativo.getNumero();
    }
    
    public int getSub(){
        return ordinativo.getSub();
    }
    
    public int getSiope(){
        return ordinativo.getSiope();
    }
    
    public int getVoceEconomica(){
        return ordinativo.getVoceEconomica();
    }
    
    public double getImporto(){
        return ordinativo.getImporto();
    }
    
    public double getRitenute(){
        return ordinativo.getRitenute();
    }
    
    @Override
    public VoceBilancioImpl getVoceBilancio(){
        return new VoceBilancioImpl(m_xContext, ordinativo.getVoceBilancio());
    }
}
