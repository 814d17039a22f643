/*
 * Exposes a Programma model object as a UNO XProgramma component. Id, code and description are
 * forwarded directly, while getProgetti turns the model's project list into a UNO array of
 * ProgettoImpl wrappers that share this object's component context.
 */
package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.Progetto;
import it.saga.extern.finanziaria.ooo.Programma;
import it.saga.extern.finanziaria.ooo.uno.util.ArrayImpl;

import java.util.ArrayList;

public final class ProgrammaImpl extends WeakBase
                                             implements XProgramma {
    private final XComponentContext m_xContext;
    private static final String m_implementationName = ProgrammaImpl.class.getName();
    private Programma programma = null;

    public ProgrammaImpl(XComponentContext xContext) {
        m_xContext = xContext;
        programma = new Programma();
    }
    
    public ProgrammaImpl(XComponentContext xContext, Programma programma) {
        m_xContext = xContext;
        this.programma = programma;
    }
    
    public int getId() {
        return programma.getId();
    }
    
    public int getCod() {
        return programma.getCod();
    }
    
    public String getDes() {
        return programma.getDes();
    }
    
    
    /**
     * Builds one ProgettoImpl per list element, in list order, casting each element to Progetto,
     * so any other element type raises ClassCastException. For example, a Programma with three
     * projects yields a three-element ArrayImpl, and an empty list yields an empty one.
     */
    public ArrayImpl getProgetti() throws com.sun.star.uno.Exception {
        int indice;
        ArrayList result = new ArrayList();
        
        for( indice = 0; indice < this.programma.getProgetti().size(); indice++ ) {
            result.add(new ProgettoImpl(m_xContext, (Progetto)this.programma.getProgetti().get(indice)));
        }
        
        return new ArrayImpl(m_xContext, result);
    }

}
