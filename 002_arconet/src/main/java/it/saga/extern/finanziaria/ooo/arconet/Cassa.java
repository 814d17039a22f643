/*
 * Holds an array of Ordinativo records and gathers those that match a set of filters into one new
 * Ordinativo through its add method. Records can be supplied at construction or appended later
 * with add, which builds a merged array. The eu filter is compared ignoring case.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class Cassa 
{

private Ordinativo[] ordinativi=null;

public Cassa()
{}

public Cassa(Ordinativo[] ordinativi)
{
this.ordinativi = ordinativi;
}

  public Ordinativo getSumCassa(String eu, int titolo, int categoria, int funzione, int servizio, int intervento, int idProgramma, int idProgetto, int voceEconomica, int siope)
  {
    Ordinativo result = new  Ordinativo();
    if(ordinativi==null) return result;
    // A titolo below 1, or any other criterion below 0, acts as a wildcard; for example titolo 0
    // with categoria 2 keeps every record of category 2 whose eu matches.
    for(int i = 0; i < ordinativi.length; i++)
      if( ordinativi[i].getEu().equalsIgnoreCase(eu) && 
          (titolo < 1 || ordinativi[i].getVoceBilancio().getTitolo() == titolo) &&
          (categoria < 0 || ordinativi[i].getVoceBilancio().getCategoria() == categoria) &&
          (funzione < 0 || ordinativi[i].getVoceBilancio().getFunzione() == funzione) &&
          (servizio < 0 || ordinativi[i].getVoceBilancio().getServizio() == servizio) &&
          (intervento < 0 || ordinativi[i].getVoceBilancio().getIntervento() == intervento) &&
          (idProgramma < 0 || ordinativi[i].getVoceBilancio().getIdProgramma() == idProgramma) &&
          (idProgetto < 0 || ordinativi[i].getVoceBilancio().getIdProgetto() == idProgetto) &&
          (voceEconomica < 0 || ordinativi[i].getVoceEconomica() == voceEconomica) &&
          (siope < 0 || ordinativi[i].getSiope() == siope) 
        )
        result.add(ordinativi[i]);
    
    return result;
  }

  public void add(Ordinativo[] newElements)
  {
    // The first call takes the given array as it is, even if it is null.
    if(ordinativi==null) 
    {
      this.ordinativi = newElements;
      return;
    }
    
    if(newElements==null) return;
    
    int resultSize = ordinativi.length + newElements.length;
    Ordinativo[] result = new Ordinativo[resultSize];
    // Existing records come first, then the new ones, so their order is kept.
    System.arraycopy(ordinativi,0,result,0,ordinativi.length);
    System.arraycopy(newElements,0,result,ordinativi.length,newElements.length);
    
    ordinativi = result;
  }


}
