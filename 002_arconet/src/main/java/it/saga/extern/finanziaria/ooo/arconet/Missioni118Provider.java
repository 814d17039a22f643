/*
 * Declares a lookup returning the Missione118 items for a given year.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.ArrayList;

public interface Missioni118Provider {

    public ArrayList<Missione118> getMissioni118(int anno) throws DataQueryException;
}
