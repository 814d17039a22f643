/*
 * Carries one budget result row as plain bean state: the String eu, eight int codes from titolo to
 * idProgetto and eight double amounts from consolidato to compSpeso, each with a getter and a
 * setter that store and return the value unchanged. It relies on the implicit public no-argument
 * constructor and is Serializable, so a bean serializer can build an empty instance and then fill
 * it through the setters in any order.
 */
package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSBilancioResult (urn:FinWBSGateway).
 */
public class FinWBSBilancioResult implements java.io.Serializable {
    /**
     * The only reference field, so it alone is null when never set; every other field starts at
     * zero.
     */
    private String eu;
    /**
     * As with every int code here, a value of 0 cannot be told apart from a code that was never
     * set.
     */
    private int titolo;
    private int funzione;
    private int servizio;
    private int intervento;
    private int categoria;
    private int idProgramma;
    private int idProgetto;
    /**
     * Amounts are binary doubles, so a value such as 0.1 is held approximately and sums across
     * many rows can differ slightly from decimal arithmetic.
     */
    private double consolidato;
    private double sviluppo;
    private double assestato;
    private double compImpegnato;
    private double resImpegnato;
    private double resIniziale;
    private double resSpeso;
    private double compSpeso;

    public String getEu() {
        return eu;
    }

    public void setEu(String eu) {
        this.eu = eu;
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

    public int getIdProgramma() {
        return idProgramma;
    }

    public void setIdProgramma(int idProgramma) {
        this.idProgramma = idProgramma;
    }

    public int getIdProgetto() {
        return idProgetto;
    }

    public void setIdProgetto(int idProgetto) {
        this.idProgetto = idProgetto;
    }

    public double getConsolidato() {
        return consolidato;
    }

    public void setConsolidato(double consolidato) {
        this.consolidato = consolidato;
    }

    public double getSviluppo() {
        return sviluppo;
    }

    public void setSviluppo(double sviluppo) {
        this.sviluppo = sviluppo;
    }

    public double getAssestato() {
        return assestato;
    }

    public void setAssestato(double assestato) {
        this.assestato = assestato;
    }

    public double getCompImpegnato() {
        return compImpegnato;
    }

    public void setCompImpegnato(double compImpegnato) {
        this.compImpegnato = compImpegnato;
    }

    public double getResImpegnato() {
        return resImpegnato;
    }

    public void setResImpegnato(double resImpegnato) {
        this.resImpegnato = resImpegnato;
    }

    public double getResIniziale() {
        return resIniziale;
    }

    public void setResIniziale(double resIniziale) {
        this.resIniziale = resIniziale;
    }

    public double getResSpeso() {
        return resSpeso;
    }

    public void setResSpeso(double resSpeso) {
        this.resSpeso = resSpeso;
    }

    public double getCompSpeso() {
        return compSpeso;
    }

    public void setCompSpeso(double compSpeso) {
        this.compSpeso = compSpeso;
    }
}
