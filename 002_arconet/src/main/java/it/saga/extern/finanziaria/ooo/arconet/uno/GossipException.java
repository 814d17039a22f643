/*
 * Every constructor of this UNO exception logs the new instance through Logger at creation, so
 * building one records it even if never thrown.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import it.saga.extern.finanziaria.ooo.arconet.Logger;

public class GossipException extends com.sun.star.uno.Exception {

    public GossipException() {
        Logger.logException(this);
    }

    public GossipException(String msg) {
        super(msg);
        Logger.logException(this);
    }

    public GossipException(String msg, Object arg) {
        super(msg, arg);
        Logger.logException(this);
    }
}
