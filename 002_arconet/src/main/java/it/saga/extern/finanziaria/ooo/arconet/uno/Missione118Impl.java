/*
 * Wraps a Missione118 so it can be handed out over UNO; each getter reads straight through to the
 * wrapped object at call time, so later changes to that object show up in the results.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Missione118;

/**
* Interfaccia UNO che espone una Missione118
*/
public final class Missione118Impl extends WeakBase implements it.saga.extern.finanziaria.ooo.arconet.uno.XMissione118 {

    /**
    * Il riferimento al contesto di componente
    */
    private final XComponentContext m_xContext;
    
    /**
    * Il nome di implementazione del servizio
    */    
    private static final String m_implementationName = Missione118Impl.class.getName();
    
    /**
     * Assigned once by a constructor; each getter dereferences it, so passing null to the second
     * constructor makes every getter throw NullPointerException.
     */
    private Missione118 missione118 = null;

    public Missione118Impl( XComponentContext context ){
        m_xContext = context;
        missione118 = new Missione118();
    }
    
    public Missione118Impl( XComponentContext context, Missione118 missione118 ){
        m_xContext = context;
        this.missione118 = missione118;
    }
    
    public int getId(){
        return missione118.getId();
    }
    
    public int getCod(){
        return missione118.getCod();
    }
    
    public String getDes(){
        return missione118.getDes();
    }
}
