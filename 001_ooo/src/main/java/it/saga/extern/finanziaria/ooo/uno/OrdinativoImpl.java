/*
 * Wraps an Ordinativo as a UNO component implementing XOrdinativo, forwarding each getter to the
 * wrapped object. The wrapped object comes from the two-argument constructor or from
 * setOrdinativo, and must be set before any getter runs, or the getter throws
 * NullPointerException.
 */
package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.Ordinativo;

/**
 * Implementazione dei metodi relativi agli ordinativi
 * @see it.saga.extern.finanziaria.ooo.uno.XOrdinativo
 */
public final class OrdinativoImpl extends WeakBase implements XOrdinativo {
	
	/**
	 * The context is kept so that the wrappers built by getVoceBilancio share the same component
	 * context.
	 */
	private final XComponentContext m_xContext;
	private final static String m_implementationName = OrdinativoImpl.class.getName();

	/**
	 * Stays null after the one-argument constructor until setOrdinativo is called.
	 */
	private Ordinativo ordinativo = null;

	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 */
	public OrdinativoImpl(XComponentContext context) {
		m_xContext = context;
	}
	
	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 * @param ord Ordinativo
	 */
	public OrdinativoImpl(XComponentContext context, Ordinativo ord) {
		m_xContext = context;
		this.ordinativo = ord;
	}
	
	/**
	 * Imposta l'ordinativo
	 * @param ord Ordinativo
	 */
	public void setOrdinativo(Ordinativo ord) {
		this.ordinativo = ord;
	}
	
	public Ordinativo getOrdinativo() {
		return this.ordinativo;
	}

	public String getEu() {
		return this.ordinativo.getEu();
	}

	public int getAnno() {
		return this.ordinativo.getAnno();
	}

	public int getNumero() {
		return this.ordinativo.getNumero();
	}

	public int getSub() {
		return this.ordinativo.getSub();
	}

	public int getSiope() {
		return this.ordinativo.getSiope();
	}

	public int getVoceEconomica() {
		return this.ordinativo.getVoceEconomica();
	}

	public double getImporto() {
		return this.ordinativo.getImporto();
	}

	public double getRitenute() {
		return this.ordinativo.getRitenute();
	}

	public VoceBilancioImpl getVoceBilancio() {
		// Each call builds a new VoceBilancioImpl, so two calls return distinct wrapper objects
		// around the same source value.
		return new VoceBilancioImpl(m_xContext,this.ordinativo.getVoceBilancio());
	}
}
