/*
 * Holds one entry as an int id, an int code and a String description, with plain getters and
 * setters; unset ints read as 0 and des as null.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSMacroaggregati118Result (urn:FinWBSGateway).
 */
public class FinWBSMacroaggregati118Result implements java.io.Serializable {
    private int id;
    private int cod;
    private String des;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
