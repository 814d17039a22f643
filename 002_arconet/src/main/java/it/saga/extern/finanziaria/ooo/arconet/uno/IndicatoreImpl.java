/*
 * Exposes one Indicatore to UNO callers as an XIndicatore: each of the six getters forwards
 * straight to the wrapped object, so values are read live rather than copied at construction.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Indicatore;

/**
 * Implementazione UNO di un indicatore
 * @see it.saga.extern.finanziaria.ooo.arconet.uno.XIndicatore
 */
public final class IndicatoreImpl extends WeakBase implements XIndicatore {
    private final XComponentContext m_xContext;
    /**
     * Not checked for null; a null indicatore makes every getter throw NullPointerException on
     * first use.
     */
    private Indicatore indicatore = null;

    public IndicatoreImpl(XComponentContext xContext, Indicatore indicatore) {
        m_xContext = xContext;
        this.indicatore = indicatore;
    }

    public String getDes() {
        return indicatore.getDes();
    }

    public String getNum() {
        return indicatore.getNum();
    }

    public String getDen() {
        return indicatore.getDen();
    }

    public double getValYear1() {
        return indicatore.getValYear1();
    }

    public double getValYear2() {
        return indicatore.getValYear2();
    }

    public double getValYear3() {
        return indicatore.getValYear3();
    }
}
