/*
 * Exposes a Bilancio to UNO callers: each getter forwards its arguments to the matching sum method
 * of the wrapped Bilancio and wraps the result in a new VoceBilancioImpl built with this object's
 * component context. Entry and expense totals come from overloads of getSumEntrate and
 * getSumUscite chosen by argument count. The Bilancio must be supplied, by the two-argument
 * constructor or setBilancio, before any getter runs, because every getter dereferences it.
 */
package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.Bilancio;

/**
 * Implementazione dei metodi relativi al bilancio
 * @see it.saga.extern.finanziaria.ooo.uno.XBilancio
 */
public final class BilancioImpl extends WeakBase implements XBilancio {
	
	private final XComponentContext m_xContext;
	private final static String m_implementationName = BilancioImpl.class.getName();

	/**
	 * Stays null after the one-argument constructor until setBilancio is called.
	 */
	private Bilancio bilancio = null;

	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 */
	public BilancioImpl(XComponentContext context) {
		m_xContext = context;
	}
	
	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 * @param bilancio Bilancio
	 */
	public BilancioImpl(XComponentContext context, Bilancio bilancio) {
		m_xContext = context;
		this.bilancio = bilancio;
	}
	
	/**
	 * Imposta il bilancio
	 * @param bilancio Bilancio
	 */
	public void setBilancio(Bilancio bilancio) {
		this.bilancio = bilancio;
	}

	public XVoceBilancio getSumBilancio(String eu, int titolo,
			int categoria, int funzione, int servizio,
			int intervento, int idProgramma, int idProgetto,
			int flags) {
		// All nine arguments pass through unchanged, flags included, with no checks here.
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumBilancio(eu, titolo,
				categoria, funzione, servizio,
				intervento, idProgramma, idProgetto,
				flags));		
	}

	public XVoceBilancio getSumEntrate() {
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumEntrate());
	}

	public XVoceBilancio getSumTitoloEntrate(int titolo) {
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumEntrate(titolo));		
	}

	public XVoceBilancio getSumCategorie(int titolo, int[] categorie) {
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumEntrate(titolo,categorie));
	}

	public XVoceBilancio getSumCategoria(int titolo, int categoria) {
		// Same four-argument getSumEntrate overload as getSumCategoriaProgramma, with -1 in the
		// programma position as well as the last.
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumEntrate(titolo, categoria, -1, -1));
	}

	public XVoceBilancio getSumCategoriaProgramma(int titolo, int categoria,
			int programma) {
		// Here -1 fills only the last position.
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumEntrate(titolo, categoria,
				programma, -1));
	}

	public XVoceBilancio getSumUscite() {
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumUscite());
	}

	public XVoceBilancio getSumTitoloUscite(int titolo) {
		return new VoceBilancioImpl(m_xContext,this.bilancio.getSumUscite(titolo));
	}	
}
