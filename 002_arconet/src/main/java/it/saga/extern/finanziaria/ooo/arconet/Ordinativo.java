/*
 * Carries a record's identifiers (anno, numero, sub), its siope and voceEconomica codes, importo,
 * ritenute and a VoceBilancio, all through plain getters and setters. add and subtract fold
 * another instance's importo and ritenute into this one and leave every other field as it was, so
 * one instance can serve as a running total.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class Ordinativo {

    /**
     * Starts as an empty string rather than null, as the numeric fields start at 0.
     */
    private String eu="";
    private int anno = 0;
    private int numero = 0;
    private int sub = 0;
    private int siope = 0;
    private int voceEconomica=0;
    private double importo=0;
    private double ritenute=0;
    /**
     * Each instance gets its own VoceBilancio at construction, so the getter returns non-null
     * unless the setter is passed null.
     */
    private VoceBilancio voceBilancio = new VoceBilancio();

    public String getEu() {
        return eu;
    }

    public void setEu(String eu) {
        this.eu = eu;
    }



    public int getAnno() {
        return anno;
    }

    public void setAnno(int anno) {
        this.anno = anno;
    }

    public int getSiope() {
        return siope;
    }

    public void setSiope(int siope) {
        this.siope = siope;
    }

    public int getVoceEconomica() {
        return voceEconomica;
    }

    public void setVoceEconomica(int voceEconomica) {
        this.voceEconomica = voceEconomica;
    }

    public double getImporto() {
        return importo;
    }

    public void setImporto(double importo) {
        this.importo = importo;
    }

    public double getRitenute() {
        return ritenute;
    }

    public void setRitenute(double ritenute) {
        this.ritenute = ritenute;
    }

    public VoceBilancio getVoceBilancio() {
        return voceBilancio;
    }

    public void setVoceBilancio(VoceBilancio voceBilancio) {
        this.voceBilancio = voceBilancio;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }


    /**
     * Only importo and ritenute change, e.g. 100.0/5.0 plus 20.0/1.0 leaves 120.0/6.0; the
     * argument is not modified.
     */
    public void add(Ordinativo ordinativo) {
        this.importo+=ordinativo.getImporto();
        this.ritenute+=ordinativo.getRitenute();
    }
    /**
     * Mirrors add: 100.0/5.0 minus 20.0/1.0 leaves 80.0/4.0, and results may go negative.
     */
    public void subtract(Ordinativo ordinativo) {
        this.importo-=ordinativo.getImporto();
        this.ritenute-=ordinativo.getRitenute();
    }
}
