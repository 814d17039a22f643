/*
 * Exposes an IndicatoreRow to UNO as an XIndicatoriRow, forwarding the code and the column count
 * and wrapping each requested column in an IndicatoreImpl that shares this row's component
 * context.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Indicatore;
import it.saga.extern.finanziaria.ooo.arconet.IndicatoreRow;

/**
 * Implementazione UNO di una riga di indicatori
 * @see it.saga.extern.finanziaria.ooo.arconet.uno.XIndicatoriRow
 */
public final class IndicatoriRowImpl extends WeakBase implements XIndicatoriRow {
    private final XComponentContext m_xContext;
    private IndicatoreRow row = null;

    public IndicatoriRowImpl(XComponentContext xContext, IndicatoreRow row) {
        m_xContext = xContext;
        this.row = row;
    }

    public int getCod() {
        return row.getCod();
    }

    public int getColsCount() {
        return row.getColsCount();
    }

    /**
     * Restituisce l'indicatore della colonna richiesta, null se assente
     */
    public XIndicatore getCol(int indice) {
        Indicatore indicatore = row.getIndicatore(indice);
        if (indicatore == null) return null;
        // Builds a fresh wrapper on every call, so two calls for the same column give distinct
        // objects over the same Indicatore.
        return new IndicatoreImpl(m_xContext, indicatore);
    }
}
