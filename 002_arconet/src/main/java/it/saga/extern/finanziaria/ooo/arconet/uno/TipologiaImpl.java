package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

/**
* Interfaccia UNO per la Tipologia118: restituisce solo valori vuoti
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

    public TipologiaImpl( XComponentContext context ){
        m_xContext = context;
    }
    
    public int getId(){
        return 0;
    }
    
    public int getCod(){
        return 0;
    }
    
    public String getDes(){
        return new String();
    }
}
