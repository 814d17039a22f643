/*
 * Holds one indicator as three Strings (des, num, den) and three double values, valYear1 to
 * valYear3, each with a plain getter and setter.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSIndicatore (urn:FinWBSGateway).
 */
public class FinWBSIndicatore implements java.io.Serializable {
    private String des;
    private String num;
    private String den;
    /**
     * The three year values are independent doubles; nothing here derives them from num and den,
     * and an unset one reads as 0.0.
     */
    private double valYear1;
    private double valYear2;
    private double valYear3;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDen() {
        return den;
    }

    public void setDen(String den) {
        this.den = den;
    }

    public double getValYear1() {
        return valYear1;
    }

    public void setValYear1(double valYear1) {
        this.valYear1 = valYear1;
    }

    public double getValYear2() {
        return valYear2;
    }

    public void setValYear2(double valYear2) {
        this.valYear2 = valYear2;
    }

    public double getValYear3() {
        return valYear3;
    }

    public void setValYear3(double valYear3) {
        this.valYear3 = valYear3;
    }
}
