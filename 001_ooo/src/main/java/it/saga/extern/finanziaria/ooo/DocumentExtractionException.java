package it.saga.extern.finanziaria.ooo;

/**
 * Errore di recupero documento da provider esterno.
 */
public class DocumentExtractionException extends Exception {
    public DocumentExtractionException() {
        super();
        Logger.logException(this);
    }

    public DocumentExtractionException(String msg) {
        super(msg);
        Logger.logException(this);
    }
}
