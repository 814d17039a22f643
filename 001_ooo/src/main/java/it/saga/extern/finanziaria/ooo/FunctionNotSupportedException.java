/*
 * A checked exception that logs itself through Logger as soon as either constructor builds it.
 */
package it.saga.extern.finanziaria.ooo;

/**
 * Funzione non supportata.
 */
public class FunctionNotSupportedException extends Exception  {
    public FunctionNotSupportedException() {
        super();
        Logger.logException(this);
    }

    public FunctionNotSupportedException(String msg) {
        super(msg);
        Logger.logException(this);
    }
}
