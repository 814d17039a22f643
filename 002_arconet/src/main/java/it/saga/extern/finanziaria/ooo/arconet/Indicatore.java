/*
 * Value holder for one indicator: a description, numerator and denominator kept as text, and three
 * numeric values for consecutive years, all set and read through plain accessors.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class Indicatore
{
private String des;
/**
 * The numerator and denominator are strings, separate from the computed double values.
 */
private String num;
private String den;
private double valYear1;
private double valYear2;
private double valYear3;

public void setDes(String val)
{
this.des = val;
}

public void setNum(String val)
{
this.num = val;
}

public void setDen(String val)
{
this.den = val;
}

public void setValYear1(double val)
{
this.valYear1 = val;
}

public void setValYear2(double val)
{
this.valYear2 = val;
}

public void setValYear3(double val)
{
this.valYear3 = val;
}

public String getDes()
{
return this.des;
}

public String getNum()
{
return this.num;
}

public String getDen()
{
return this.den;
}

public double getValYear1()
{
return this.valYear1;
}

public double getValYear2()
{
return this.valYear2;
}

public double getValYear3()
{
return this.valYear3;
}



}
