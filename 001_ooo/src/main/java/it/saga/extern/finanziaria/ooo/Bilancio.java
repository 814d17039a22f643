/*
 * Sums VoceBilancio entries that match a given "E"/"U" kind and optional classification filters,
 * returning the total as a fresh VoceBilancio. The getSumEntrate and getSumUscite overloads fix
 * the kind to "E" or "U" and pass "don't care" values for the filters their signature omits, so
 * every query ends in getSumBilancio. The entry array comes from the constructor and is only read.
 */
package it.saga.extern.finanziaria.ooo;

public class Bilancio {
  
  /**
   * Set only by the protected constructor, so instances come from this package or from subclasses.
   */
  private VoceBilancio[] voci = null;
  
  protected Bilancio(VoceBilancio[] voci) {
    this.voci = voci;
  }
  
  /**
   * Accumula in un oggetto voce bilancio tutti i valori delle voci di 
   * bilancio che matchano i parametri della ricerca.
   * Se un parametro della ricerca vale < 0 (titolo < 1, flags == 0) non viene
   * utilizzato per la ricerca.
   * Ad esempio, se funzione = -1 tutti i record vengono
   * considerati indipendentemente dal valore che hanno nel campo funzione.
   */
  public VoceBilancio getSumBilancio(String eu, 
                                     int titolo, 
                                     int categoria,
                                     int funzione, 
                                     int servizio, 
                                     int intervento,
                                     int idProgramma,
                                     int idProgetto,
                                     int flags) {
    
    // Each match is folded into this accumulator through add, so when nothing matches the caller
    // gets the freshly built object.
    VoceBilancio result = new VoceBilancio();
    
    for (int i = 0; i < voci.length; i++) {
      // scarta tutte le voci di avanzo e disavanzo d'amministrazione
      if ( voci[i].isDisavanzoAmm() || voci[i].isAvanzoAmm() )
        continue;

      // A filter is skipped when its argument is a "don't care" value: titolo below 1, flags equal
      // to 0, any other code negative. The kind is compared ignoring case. Example:
      // getSumEntrate(2) arrives here as ("E", 2, -1, -1, -1, -1, -1, -1, 0), so only entries
      // whose kind is "E" or "e" and whose title is 2 are added.
      if ( 
          voci[i].getEu().equalsIgnoreCase(eu)                        &&
      (titolo < 1 || voci[i].getTitolo() == titolo)                   &&
      (categoria < 0 || voci[i].getCategoria() == categoria)          &&
      (funzione < 0 || voci[i].getFunzione() == funzione)             &&
      (servizio < 0 || voci[i].getServizio() == servizio)             &&
      (intervento < 0 || voci[i].getIntervento() == intervento)       &&
      (idProgramma < 0 || voci[i].getIdProgramma() == idProgramma)    &&
      (idProgetto < 0 || voci[i].getIdProgetto() == idProgetto)       &&
      (flags == 0 || voci[i].matchFlag(flags))
          )
        result.add( voci[i] );
    }
    
    return result;
  }
  
  
  public VoceBilancio getSumEntrate() {
    // A titolo of 0 turns off the title filter, because getSumBilancio only tests the title when
    // titolo is at least 1.
    return getSumEntrate(0,-1,-1,-1);
  }
  
  public VoceBilancio getSumEntrate(int titolo) {
    return getSumEntrate(titolo,-1,-1,-1);
  }
  
  /**
   * Builds one total by calling the four-argument form once per category and adding the partial
   * sums. An empty array returns the fresh object, and a repeated category is counted once for
   * each time it appears.
   */
  public VoceBilancio getSumEntrate(int titolo, int [] categorie) {
    VoceBilancio result = new VoceBilancio();
    
    int indice = 0;
    
    for (indice = 0; indice < categorie.length; indice++)
      result.add(getSumEntrate(titolo, 
                               categorie[indice], 
                               -1, 
                               -1));
      
    
    return result;
  }
  
  public VoceBilancio getSumEntrate(int titolo, 
                                    int categoria,
                                    int idProgramma,
                                    int idProgetto) {
    // The function, service and intervention filters are turned off, and flags 0 turns off flag
    // matching.
    return getSumBilancio("E",titolo,categoria,-1,-1,-1,idProgramma,idProgetto,0);
  }
  
  public VoceBilancio getSumUscite() {
    return getSumUscite(0,-1,-1,-1,-1,-1);
  }
  
  public VoceBilancio getSumUscite(int titolo) {
    return getSumUscite(titolo,-1,-1,-1,-1,-1);
  }
  
  
  public VoceBilancio getSumUscite(int titolo, 
                                   int funzione, 
                                   int servizio, 
                                   int intervento,
                                   int idProgramma,
                                   int idProgetto) {
    // The category filter is turned off with -1, and flags 0 turns off flag matching.
    return getSumBilancio("U",
                          titolo,
                          -1,
                          funzione,
                          servizio,
                          intervento,
                          idProgramma,
                          idProgetto,
                          0);
  }
  
}
