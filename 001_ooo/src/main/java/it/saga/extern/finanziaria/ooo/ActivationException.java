package it.saga.extern.finanziaria.ooo;

/**
 * Errore di attivazione del software di contabilità.
 */
public class ActivationException extends Exception  {
    public ActivationException() {
        Logger.logException(this);
    }

    public ActivationException(String msg) {
        super(msg);
        Logger.logException(this);
    }
}
