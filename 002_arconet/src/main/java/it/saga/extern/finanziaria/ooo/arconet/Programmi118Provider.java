/*
 * Declares a lookup returning the Programma118 items for a given year.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.ArrayList;

public interface Programmi118Provider {

    public ArrayList<Programma118> getProgrammi118(int anno) throws DataQueryException;
}
