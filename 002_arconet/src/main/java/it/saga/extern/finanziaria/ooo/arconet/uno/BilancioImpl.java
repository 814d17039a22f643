/*
 * Exposes a Bilancio to UNO clients. Each getter forwards its arguments to the wrapped Bilancio
 * and wraps the result in a new VoceBilancioImpl that shares this component's context. A Bilancio
 * must be supplied, through the two-argument constructor or setBilancio, before any getter runs;
 * otherwise the field is null and every getter throws NullPointerException. The getters fall into
 * four groups: the titolo/categoria/funzione breakdown, the 118 section (missions, programmes,
 * titles, macro-aggregates, typologies), and the FPV amounts.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Bilancio;

public final class BilancioImpl extends WeakBase implements XBilancio
{
  // the component context
  private final XComponentContext m_xContext;
  
  // the implementation name of the component
  private static final String m_implementationName = BilancioImpl.class.getName();

  /**
   * Shared by every getter and replaceable at any time. A new value affects only later calls,
   * because the items already returned were built from earlier results.
   */
  private Bilancio bilancio = null;
  
  /**
   * This is the constructor. It gets a reference to the component context which is e.g. needed
   * to instantiate additional services
   */
  public BilancioImpl( final XComponentContext context )
  {
    super();
    
    // store the component context
    m_xContext = context;
  }
  
  /**
   * Leaves the component ready to use at once, with no separate setBilancio call.
   */
  public BilancioImpl( final XComponentContext context, Bilancio bilancio )
  {
    super();
    
    // store the component context
    m_xContext = context;
    this.bilancio = bilancio;
  }

  /**
   * No null check: passing null puts the component back in the state where the getters fail.
   */
  public void setBilancio(Bilancio bilancio)
  {
    this.bilancio = bilancio;
  }
  
  /**
   * Passes every filter and the mask through unchanged in one call. The getters below are fixed
   * shortcuts over narrower Bilancio methods.
   */
  public XVoceBilancio getSumBilancio(String eu, int titolo,
      int categoria, int funzione, int servizio, int intervento, int programmaId, int progettoId, int mask)
  {
    return new VoceBilancioImpl(m_xContext,
        bilancio.getSumBilancio(eu, titolo, categoria, funzione, servizio, intervento, programmaId, progettoId, mask));
  }
  
  // Entrate
  public XVoceBilancio getSumEntrate()
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate());
  }
  
  public XVoceBilancio getSumTitoloEntrate(int titolo)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate(titolo));
  }
  
  public XVoceBilancio getSumCategorie(int titolo, int[] categorie )
  {
    // The array overload sums the listed categories under one title; getSumCategoria below asks
    // for a single category instead.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate(titolo, categorie));
  }
  
  public XVoceBilancio getSumCategoria(int titolo, int categoria)
  {
    // Fills the third and fourth positions of the four-argument getSumEntrate with -1.
    // getSumCategoriaProgramma differs only by putting programmaId in the third position.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate(titolo, categoria, -1, -1));
  }
  
  public XVoceBilancio getSumCategoriaProgramma(int titolo, int categoria, int programmaId)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate(titolo, categoria, programmaId, -1));
  }
  
  // Uscite
  public XVoceBilancio getSumUscite()
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite());
  }
  
  public XVoceBilancio getSumTitoloUscite(int titolo)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite(titolo));
  }
  
  // da qui in poi è per la sezione 118
  public XVoceBilancio getSumBilancio118(String eu, int missione118,
      int programma118, int titolo118, int macroaggregato118,
      int tipologia118, int categoria118, int mask)
  {
    return new VoceBilancioImpl(m_xContext,
        bilancio.getSumBilancio118(eu, missione118, programma118, titolo118,
            macroaggregato118, tipologia118, categoria118, mask));
  }
  
  // Entrate
  public XVoceBilancio getSumEntrate118()
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate118());
  }
  
  public XVoceBilancio getSumTitoloEntrate118(int titolo118)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate118(titolo118));
  }
  
  public XVoceBilancio getSumTipologie118(int titolo118, int[] tipologie118)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate118(titolo118, tipologie118));
  }
  
  public XVoceBilancio getSumTipologia118(int titolo118, int tipologia118)
  {
    // Uses the two-int overload of getSumEntrate118, whereas getSumTipologie118 above goes through
    // the array overload.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumEntrate118(titolo118, tipologia118));
  }
  
  // Uscite
  public XVoceBilancio getSumUscite118()
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite118());
  }
  
  public XVoceBilancio getSumMissioniUscite118(int missione118)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite118(missione118));
  }
  
  public XVoceBilancio getSumProgrammiUscite118(int missione118, int[] programmi118 )
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite118(missione118, programmi118));
  }
  
  public XVoceBilancio getSumProgrammaUscite118(int missione118, int programma118 )
  {
    // Calls the five-argument getSumUscite118 with -1 in the last three positions.
    // getSumMissProgTitUscite118(1, 2, 3) maps to getSumUscite118(1, 2, 3, -1, -1), keeping the
    // title.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite118(missione118, programma118, -1, -1, -1));
  }
  
  public XVoceBilancio getSumTitoliUscite118(int missione118, int programma118, int[] titoli118 )
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite118(missione118, programma118, titoli118));
  }
  
  public XVoceBilancio getSumMissProgTitUscite118(int missione118, int programma118, int titolo118 )
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumUscite118(missione118, programma118, titolo118, -1, -1));
  }
  
  public XVoceBilancio getSumTitoloUscite118(int titolo118)
  {
    // Despite the name pattern, this uses getSumSpeseTitolo118, not a getSumUscite118 overload, so
    // it is filtered by title alone without a mission.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumSpeseTitolo118(titolo118));
  }
  
  public XVoceBilancio getSumTitoloMacroaggregato118(int titolo118, int macroaggregato118)
  {
    return new VoceBilancioImpl(m_xContext, bilancio.getSumTitoloMacroaggregato118(titolo118, macroaggregato118));
  }
  
  public XVoceBilancio getSumMacroaggregato118(int macroaggregato118)
  {
    // Goes through getSumSpeseMacroaggregato118 and filters by macro-aggregate alone.
    // getSumTitoloMacroaggregato118 above pairs it with a title.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumSpeseMacroaggregato118(macroaggregato118));
  }
  
  // FPV
  public XVoceBilancio getSumFPV(String eu, int missione118, int programma118, int macroaggregato118, int titolo118, int isFPV, int isCopFondo)  {
    // Keeps the Bilancio argument order, with the macro-aggregate before the title. isFPV and
    // isCopFondo are passed on as plain ints.
    return new VoceBilancioImpl(m_xContext, bilancio.getSumFPV(eu, missione118, programma118, macroaggregato118, titolo118, isFPV, isCopFondo));
  }
  
  public XVoceBilancio getFPVCorrente()  {
    return new VoceBilancioImpl(m_xContext, bilancio.getFPVCorrente());
  }
  
  public XVoceBilancio getFPVCapitale()  {
    return new VoceBilancioImpl(m_xContext, bilancio.getFPVCapitale());
  }
  
  public XVoceBilancio getFPVUscitaCapitale(int missione118, int programma118, int macroaggregato118)  {
    // The capital and current FPV spending lookups take the same mission, programme and
    // macro-aggregate triple and differ only in the Bilancio method they call.
    return new VoceBilancioImpl(m_xContext, bilancio.getFPVUscitaCapitale(missione118, programma118, macroaggregato118));
  }
  
  public XVoceBilancio getFPVUscitaCorrente(int missione118, int programma118, int macroaggregato118)  {
    return new VoceBilancioImpl(m_xContext, bilancio.getFPVUscitaCorrente(missione118, programma118, macroaggregato118));
  }
  
}
