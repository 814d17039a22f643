/*
 * A mutable holder for one indicator: a description, numerator and denominator strings, and three
 * double values for successive years, each set and read through its own setter and getter.
 */
package it.saga.extern.finanziaria.ooo;

/**
 * Rappresenta un indicatore dei vari tipi con i parametri per calcolarlo e gli eventuali valori.
 */
public class Indicatore {
    private String des;
    private String num;
    private String den;
    /**
     * The year values default to 0.0 until they are set, so an unset year cannot be told apart
     * from a stored zero.
     */
    private double valYear1;
    private double valYear2;
    private double valYear3;

    public void setDes(String des){
        this.des = des;
    }

    public void setNum(String num){
        this.num = num;
    }

    public void setDen(String den){
        this.den = den;
    }

    public void setValYear1(double valYear1){
        this.valYear1 = valYear1;
    }

    public void setValYear2(double valYear2){
        this.valYear2 = valYear2;
    }

    public void setValYear3(double valYear3){
        this.valYear3 = valYear3;
    }

    public String getDes(){
        return this.des;
    }

    public String getNum(){
        return this.num;
    }

    public String getDen(){
        return this.den;
    }

    public double getValYear1(){
        return this.valYear1;
    }

    public double getValYear2(){
        return this.valYear2;
    }

    public double getValYear3(){
        return this.valYear3;
    }
}
