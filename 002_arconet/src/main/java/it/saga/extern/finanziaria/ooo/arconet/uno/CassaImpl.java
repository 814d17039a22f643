package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Cassa;

/**
 * Same pattern as BilancioImpl, but getSumCassa returns the concrete OrdinativoImpl rather than an
 * interface type.
 */
public final class CassaImpl extends WeakBase implements XCassa
{
  // the component context
  private final XComponentContext m_xContext;
  
  // the implementation name of the component
  private static final String m_implementationName = CassaImpl.class.getName();

  /**
   * Null until set by the two-argument constructor or setCassa; getSumCassa dereferences it and
   * throws NullPointerException otherwise.
   */
  private Cassa cassa = null;
  
  /**
   * This is the constructor. It gets a reference to the component context which is e.g. needed
   * to instantiate additional services
   */
  public CassaImpl( final XComponentContext context )
  {
    super();
    
    // store the component context
    m_xContext = context;
  }
  
  public CassaImpl( final XComponentContext context, Cassa cassa )
  {
    super();
    
    // store the component context
    m_xContext = context;
    this.cassa = cassa;
  }

  public void setCassa(Cassa cassa)
  {
    this.cassa = cassa;
  }
  
  public OrdinativoImpl getSumCassa(String eu, int titolo,
      int categoria, int funzione, int servizio, int intervento, int idProgramma, int idProgetto, int voceEconomica, int siope)
  {
    return new OrdinativoImpl(m_xContext,
        cassa.getSumCassa(eu, titolo, categoria, funzione, servizio, intervento, idProgramma, idProgetto, voceEconomica, siope));
  }
}
