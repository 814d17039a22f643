/*
 * Wraps a Progetto model object as a UNO component implementing XProgetto. Each getter forwards to
 * the wrapped object, which is either created empty here or supplied by the caller.
 */
package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.Progetto;

public final class ProgettoImpl extends WeakBase
                                             implements XProgetto {
    private final XComponentContext m_xContext;
    private static final String m_implementationName = ProgettoImpl.class.getName();
    private Progetto progetto = null;

    public ProgettoImpl(XComponentContext xContext) {
        m_xContext = xContext;
        progetto = new Progetto();
    }
    
    /**
     * Stores the given reference rather than a copy, so the getters reflect later changes to it; a
     * null progetto makes each getter throw NullPointerException.
     */
    public ProgettoImpl(XComponentContext xContext, Progetto progetto) {
        m_xContext = xContext;
        this.progetto = progetto;
    }    
    
    public int getId() {
        return progetto.getId();
    }
    
    
    public int getCod() {
        return progetto.getCod();
    }
    
    public String getDes() {
        return progetto.getDes();
    }
    
}
