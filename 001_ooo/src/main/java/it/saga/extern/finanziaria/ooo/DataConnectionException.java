package it.saga.extern.finanziaria.ooo;

/**
 * Errore di connessione col software di contabilità.
 */
public class DataConnectionException extends Exception {
    public DataConnectionException() {
        super();
        Logger.logException(this);
    }

    public DataConnectionException(String msg) {
        super(msg);
        Logger.logException(this);
    } 
}
