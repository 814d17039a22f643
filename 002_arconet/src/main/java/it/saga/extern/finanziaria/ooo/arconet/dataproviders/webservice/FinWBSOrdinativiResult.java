/*
 * Carries one ordinativi result row: the String eu, int codes for the order and its economic item,
 * the titolo, funzione, servizio, intervento and categoria classification, and two double amounts,
 * lordo and ritenute. Every field has a plain getter and setter, and the class relies on its
 * implicit no-argument constructor, so a bean serializer can create it empty and then fill it.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSOrdinativiResult (urn:FinWBSGateway).
 */
public class FinWBSOrdinativiResult implements java.io.Serializable {
    private String eu;
    /**
     * codOrdinativo and codVoceEconomica are plain ints with no range check, so 0 means both code
     * 0 and never set.
     */
    private int codOrdinativo;
    private int codVoceEconomica;
    private int titolo;
    private int funzione;
    private int servizio;
    private int intervento;
    private int categoria;
    /**
     * lordo and ritenute are stored independently, and nothing here combines them or checks that
     * one does not exceed the other.
     */
    private double lordo;
    private double ritenute;

    public String getEu() {
        return eu;
    }

    public void setEu(String eu) {
        this.eu = eu;
    }

    public int getCodOrdinativo() {
        return codOrdinativo;
    }

    public void setCodOrdinativo(int codOrdinativo) {
        this.codOrdinativo = codOrdinativo;
    }

    public int getCodVoceEconomica() {
        return codVoceEconomica;
    }

    public void setCodVoceEconomica(int codVoceEconomica) {
        this.codVoceEconomica = codVoceEconomica;
    }

    public int getTitolo() {
        return titolo;
    }

    public void setTitolo(int titolo) {
        this.titolo = titolo;
    }

    public int getFunzione() {
        return funzione;
    }

    public void setFunzione(int funzione) {
        this.funzione = funzione;
    }

    public int getServizio() {
        return servizio;
    }

    public void setServizio(int servizio) {
        this.servizio = servizio;
    }

    public int getIntervento() {
        return intervento;
    }

    public void setIntervento(int intervento) {
        this.intervento = intervento;
    }

    public int getCategoria() {
        return categoria;
    }

    public void setCategoria(int categoria) {
        this.categoria = categoria;
    }

    public double getLordo() {
        return lordo;
    }

    public void setLordo(double lordo) {
        this.lordo = lordo;
    }

    public double getRitenute() {
        return ritenute;
    }

    public void setRitenute(double ritenute) {
        this.ritenute = ritenute;
    }
}
