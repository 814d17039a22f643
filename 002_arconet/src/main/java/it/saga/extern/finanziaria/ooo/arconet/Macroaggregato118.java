/*
 * Holds a record with an id, a code and a description, set through chained setters that each
 * return the same instance. Its hash is an MD5 digest of all three fields, and instances sort by
 * code.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import it.saga.extern.finanziaria.ooo.arconet.util.MD5;

import java.security.NoSuchAlgorithmException;

public class Macroaggregato118 implements HashProvider, Comparable<Macroaggregato118>{


    private String des = null;
    private int id = 0;
    private int cod = 0;

    public int getId() {
        return id;
    }

    public Macroaggregato118 setId(int id) {
        this.id = id;
        return this;
    }

    public int getCod() {
        return cod;
    }

    public Macroaggregato118 setCod(int cod) {
        this.cod = cod;
        return this;
    }

    public String getDes() {
        return des;
    }

    public Macroaggregato118 setDes(String des) {
        this.des = des;
        return this;
    }

    /**
     * Joins id, cod and des with slashes, e.g. 3, 10 and "x" give "3/10/x"; a null des appears as
     * the text "null".
     */
    @Override
    public String getHash() throws NoSuchAlgorithmException {
        return MD5.getMD5Hash(this.id + "/" +
                    this.cod + "/" +
                    this.des);
    }

    /**
     * Orders by cod ascending only, so equal codes compare as 0 whatever id or des hold.
     */
    public int compareTo(Macroaggregato118 t) {
        return this.getCod()-t.getCod();
    }

}
