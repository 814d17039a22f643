package it.saga.extern.finanziaria.ooo;

/**
 * Rappresenta l'interfaccia da implementare per i provider di documenti 
 * esterni per i modelli di report
 */
public interface DocumentProvider {

    /**
     * Ritorna il documento identificato da codice e anno.
     */
    public String getDocument(String codice,
                                                  int year) 
            throws DocumentExtractionException;

}
