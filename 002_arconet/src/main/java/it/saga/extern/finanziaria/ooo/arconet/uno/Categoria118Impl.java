package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

public final class Categoria118Impl extends WeakBase implements XCategoria118
{
  // the component context
  private final XComponentContext m_xContext;
  
  // the implementation name of the component
  private static final String m_implementationName = Categoria118Impl.class.getName();

  /**
   * This is the constructor. It gets a reference to the component context which is e.g. needed
   * to instantiate additional services
   */
  public Categoria118Impl( final XComponentContext context )
  {
    super();
    
    // store the component context
    m_xContext = context;
  }

  public int getId() {
    return 0;
  }

  public int getCod() {
    return 0;
  }

  public String getDes() {
    return new String();
  }
}
