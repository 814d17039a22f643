/*
 * Holds a spending programme's int id, int code and String description, with an untyped ArrayList
 * of projects that starts empty; getProgetti hands out that live list, so adding to it changes
 * this object, and setProgetti replaces it wholesale.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.ArrayList;

/**
 * Rappresenta un programma di spesa con i suoi progetti.
 */
public class Programma {
    private int id;
    private int cod;
    private String des;
    private ArrayList progetti = new ArrayList();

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

    public ArrayList getProgetti() {
        return progetti;
    }

    public void setProgetti(ArrayList progetti) {
        this.progetti = progetti;
    }
}
