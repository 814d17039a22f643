/*
 * Exposes a Titolo118 over UNO by forwarding id, code and description reads to the wrapped object.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Titolo118;

/**
* Interfaccia UNO che espone un Titolo118
*/
public final class Titolo118Impl extends WeakBase implements it.saga.extern.finanziaria.ooo.arconet.uno.XTitolo118 {

    /**
    * Il riferimento al contesto di componente
    */
    private final XComponentContext m_xContext;
    
    /**
    * Il nome di implementazione del servizio
    */    
    private static final String m_implementationName = Titolo118Impl.class.getName();
    
    private Titolo118 titolo118 = null;

    /**
     * Wraps a freshly built Titolo118, so the getters read whatever that type holds on
     * construction.
     */
    public Titolo118Impl( XComponentContext context ){
        m_xContext = context;
        titolo118 = new Titolo118();
    }
    
    /**
     * Keeps the passed reference, not a copy, so later changes to that object appear in the
     * getters; null makes each getter throw NullPointerException.
     */
    public Titolo118Impl( XComponentContext context, Titolo118 titolo118 ){
        m_xContext = context;
        this.titolo118 = titolo118;
    }
    
    public int getId(){
        return titolo118.getId();
    }
    
    public int getCod(){
        return titolo118.getCod();
    }
    
    public String getDes(){
        return titolo118.getDes();
    }
}
