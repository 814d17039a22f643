/*
 * Declares a lookup returning a raw ArrayList for a given year, so callers must cast its elements.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.ArrayList;

public interface ProgrammiProvider {
    public ArrayList getProgrammi(int anno) throws DataQueryException;
}
