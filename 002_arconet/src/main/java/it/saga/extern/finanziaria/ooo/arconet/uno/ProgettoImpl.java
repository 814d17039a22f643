/*
 * Wraps a Progetto for UNO; ProgrammaImpl.getProgetti creates one of these per project, and each
 * getter reads from the wrapped object at call time.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Progetto;

/**
* Interfaccia UNO che espone un Progetto
*/
public final class ProgettoImpl extends WeakBase implements it.saga.extern.finanziaria.ooo.arconet.uno.XProgetto {

    /**
    * Il riferimento al contesto di componente
    */
    private final XComponentContext m_xContext;
    
    /**
    * Il nome di implementazione del servizio
    */    
    private static final String m_implementationName = ProgettoImpl.class.getName();
    
    private Progetto progetto = null;

    /**
     * Starts from a freshly constructed Progetto, so the getters return whatever that type holds
     * once built.
     */
    public ProgettoImpl( XComponentContext context ){
        m_xContext = context;
        progetto = new Progetto();
    }
    
    /**
     * Keeps the given reference rather than a copy; null here makes every getter throw
     * NullPointerException.
     */
    public ProgettoImpl( XComponentContext context, Progetto progetto){
        m_xContext = context;
        this.progetto = progetto;
    }
    
    public int getId(){
        return progetto.getId();
    }
    
    public int getCod(){
        return progetto.getCod();
    }
    
    public String getDes(){
        return progetto.getDes();
    }
}
