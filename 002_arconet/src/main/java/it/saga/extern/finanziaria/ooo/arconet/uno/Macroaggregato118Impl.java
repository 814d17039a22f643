package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Macroaggregato118;

/**
 * UNO wrapper around a {@code Macroaggregato118}.
 */
public final class Macroaggregato118Impl extends WeakBase implements XMacroaggregato118 {

    private final XComponentContext m_xContext;
    private static final String m_implementationName = Macroaggregato118Impl.class.getName();

    private Macroaggregato118 macroaggregato118;

    public Macroaggregato118Impl(XComponentContext context) {
        m_xContext = context;
        macroaggregato118 = new Macroaggregato118();
    }

    public Macroaggregato118Impl(XComponentContext context, Macroaggregato118 macroaggregato118) {
        m_xContext = context;
        this.macroaggregato118 = macroaggregato118;
    }

    /**
     * @return the value of the property <b>id</b>
     */
    public int getId() {
        return macroaggregato118.getId();
    }

    /**
     * @return the value of the property <b>cod</b>
     */
    public int getCod() {
        return macroaggregato118.getCod();
    }

    /**
     * @return the value of the property <b>des</b>
     */
    public String getDes() {
        return macroaggregato118.getDes();
    }
}
