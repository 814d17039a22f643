package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.Cassa;

/**
 * Implementazione dei metodi relativi alla cassa
 * @see it.saga.extern.finanziaria.ooo.uno.XCassa
 */
public final class CassaImpl extends WeakBase implements XCassa {
	
	private final XComponentContext m_xContext;
	private final static String m_implementationName = CassaImpl.class.getName();

	/**
	 * Stays null until set by the second constructor or setCassa; getSumCassa dereferences it, so
	 * one of those must run first.
	 */
	private Cassa cassa = null;

	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 */
	public CassaImpl(XComponentContext context) {
		m_xContext = context;
	}
	
	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 * @param cassa Cassa
	 */
	public CassaImpl(XComponentContext context, Cassa cassa) {
		m_xContext = context;
		this.cassa = cassa;
	}
	
	/**
	 * Imposta la cassa
	 * @param cassa Cassa
	 */
	public void setCassa(Cassa cassa) {
		this.cassa = cassa;
	}

	/**
	 * Returns the concrete OrdinativoImpl, built anew on each call around the Cassa result and
	 * this context.
	 */
	public OrdinativoImpl getSumCassa(String eu, int titolo,
			int categoria, int funzione, int servizio,
			int intervento, int idProgramma, int idProgetto,
			int voceEconomica, int siope) {
		return new OrdinativoImpl(m_xContext,cassa.getSumCassa(eu, titolo,
				categoria, funzione, servizio,
				intervento, idProgramma, idProgetto,
				voceEconomica, siope));
	}
}
