/*
 * Exposes a Tipologia118 through the XTipologia118 UNO interface, forwarding id, code and
 * description reads to the wrapped object at call time.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Tipologia118;

/**
* Interfaccia UNO che espone una Tipologia118
*/
public final class TipologiaImpl extends WeakBase
    implements it.saga.extern.finanziaria.ooo.arconet.uno.XTipologia118
{

    /**
    * Il riferimento al contesto di componente
    */
    private final XComponentContext m_xContext;
    
    /**
    * Il nome di implementazione del servizio
    */    
    private static final String m_implementationName = TipologiaImpl.class.getName();

    /**
     * Set once by a constructor and only read afterwards; it is not copied, so edits to the
     * original object show through the getters.
     */
    private Tipologia118 tipologia118 = null;

    public TipologiaImpl( XComponentContext context ){
        m_xContext = context;
        tipologia118 = new Tipologia118();
    }
    
    /**
     * A null argument leaves nothing to read, and every getter then throws NullPointerException.
     */
    public TipologiaImpl( XComponentContext context, Tipologia118 tipologia118 ){
        m_xContext = context;
        this.tipologia118 = tipologia118;
    }
    
    public int getId(){
        return tipologia118.getId();
    }
    
    public int getCod(){
        return tipologia118.getCod();
    }
    
    public String getDes(){
        return tipologia118.getDes();
    }
}
