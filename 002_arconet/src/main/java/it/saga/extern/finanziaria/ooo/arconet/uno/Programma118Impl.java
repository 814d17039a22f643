/*
 * Exposes a Programma118 over UNO by forwarding id, code and description reads to the wrapped
 * object, which is read afresh on each call rather than cached.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Programma118;

/**
* Interfaccia UNO che espone un Programma118
*/
public final class Programma118Impl extends WeakBase implements it.saga.extern.finanziaria.ooo.arconet.uno.XProgramma118 {

    /**
    * Il riferimento al contesto di componente
    */
    private final XComponentContext m_xContext;
    
    /**
    * Il nome di implementazione del servizio
    */    
    private static final String m_implementationName = Programma118Impl.class.getName();
    
    private Programma118 programma118 = null;

    /**
     * Wraps a new Programma118 so the getters have an object to read even when none is supplied.
     */
    public Programma118Impl( XComponentContext context ){
        m_xContext = context;
        programma118 = new Programma118();
    }
    
    /**
     * Stores the caller's object by reference; a null argument makes each getter throw
     * NullPointerException.
     */
    public Programma118Impl( XComponentContext context, Programma118 programma118 ){
        m_xContext = context;
        this.programma118 = programma118;
    }
    
    public int getId(){
        return programma118.getId();
    }
    
    public int getCod(){
        return programma118.getCod();
    }
    
    public String getDes(){
        return programma118.getDes();
    }
}
