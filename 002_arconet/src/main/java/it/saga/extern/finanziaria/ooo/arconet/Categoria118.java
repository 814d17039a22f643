/*
 * Holds one category record (id, code, description) whose setters return the same object so calls
 * can be chained. It hashes its fields through MD5 and sorts by code.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import it.saga.extern.finanziaria.ooo.arconet.util.MD5;

import java.security.NoSuchAlgorithmException;

public class Categoria118 implements HashProvider, Comparable<Categoria118>
{
private String des = null;
private int id=0;
private int cod=0;

public int getId()
{
return id;
}

public Categoria118 setId(int id)
{ 
this.id = id;
return this;
}

public int getCod()
{
return cod;
}

public Categoria118 setCod(int cod)
{
this.cod=cod;
return this;
}

public String getDes()
{
return this.des;
}

public Categoria118 setDes(String des)
{
this.des = des;
return this;
}

@Override
public String getHash() throws NoSuchAlgorithmException { return MD5.getMD5Hash(id + "/" + cod+"/"+des); }

@Override
public int compareTo(Categoria118 other) { return this.getCod() - other.getCod(); }

}
