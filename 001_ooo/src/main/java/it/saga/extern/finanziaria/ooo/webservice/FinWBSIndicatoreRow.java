/*
 * Pairs an int code with an array of FinWBSIndicatore columns; setCols keeps, and getCols returns,
 * the caller's array itself rather than a copy.
 */
package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSIndicatoreRow (urn:FinWBSGateway).
 */
public class FinWBSIndicatoreRow implements java.io.Serializable {
    private int cod;
    private FinWBSIndicatore[] cols;

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public FinWBSIndicatore[] getCols() {
        return cols;
    }

    public void setCols(FinWBSIndicatore[] cols) {
        this.cols = cols;
    }
}
