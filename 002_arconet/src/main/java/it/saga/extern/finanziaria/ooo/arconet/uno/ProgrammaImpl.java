/*
 * Exposes a Programma over UNO together with its projects: the scalar getters forward to the
 * wrapped object, and getProgetti turns its project list into an ArrayImpl of ProgettoImpl
 * wrappers that share this component context.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Progetto;
import it.saga.extern.finanziaria.ooo.arconet.Programma;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.ArrayImpl;

import java.util.ArrayList;

/**
* Interfaccia UNO che espone un Programma e i suoi progetti
*/
public final class ProgrammaImpl extends WeakBase
    implements it.saga.extern.finanziaria.ooo.arconet.uno.XProgramma
{

    /**
    * Il riferimento al contesto di componente
    */
    private final XComponentContext m_xContext;
    
    /**
    * Il nome di implementazione del servizio
    */    
    private static final String m_implementationName = ProgrammaImpl.class.getName();
    
    private Programma programma = null;

    public ProgrammaImpl( XComponentContext context ){
        m_xContext = context;
        programma = new Programma();
    }
    
    public ProgrammaImpl( XComponentContext context, Programma programma){
        m_xContext = context;
        this.programma = programma;
    }
    
    public int getId(){
        return programma.getId();
    }
    
    public int getCod(){
        return programma.getCod();
    }
    
    public String getDes(){
        return programma.getDes();
    }
    
    @Override
    public ArrayImpl getProgetti() throws com.sun.star.uno.Exception{ 
        // Each element is cast to Progetto, so a list holding any other type fails with
        // ClassCastException; an empty list yields an empty ArrayImpl.
        ArrayList<Object> proj = new ArrayList<>();
        int indice = 0;

        // Order is kept: with three projects, indices 0, 1 and 2 become the first, second and
        // third wrapper in the returned array.
        for(indice = 0; indice < programma.getProgetti().size(); indice++){
            proj.add(new ProgettoImpl(m_xContext, (Progetto)programma.getProgetti().get(indice)) );
        }
        return new ArrayImpl(m_xContext, proj);
    }
}
