package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Categoria118;

public final class Categoria118Impl extends WeakBase implements XCategoria118
{
  // the component context
  private final XComponentContext m_xContext;
  
  // the implementation name of the component
  private static final String m_implementationName = Categoria118Impl.class.getName();

  private Categoria118 categoria118 = null;

  /**
   * This is the constructor. It gets a reference to the component context which is e.g. needed
   * to instantiate additional services
   */
  public Categoria118Impl( final XComponentContext context )
  {
    super();
    
    // store the component context
    m_xContext = context;
    categoria118 = new Categoria118();
  }

  public Categoria118Impl( final XComponentContext context, Categoria118 categoria118 )
  {
    super();
    
    // store the component context
    m_xContext = context;
    this.categoria118 = categoria118;
  }

  public int getId() {
    return categoria118.getId();
  }

  public int getCod() {
    return categoria118.getCod();
  }

  public String getDes() {
    return categoria118.getDes();
  }
}
