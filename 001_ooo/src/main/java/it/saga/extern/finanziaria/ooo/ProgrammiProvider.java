/*
 * Returns one year's items as a raw ArrayList, whose element type the signature leaves unstated.
 */
package it.saga.extern.finanziaria.ooo;

import java.util.ArrayList;

public interface ProgrammiProvider {
  
  public ArrayList getProgrammi(int year) throws DataQueryException;
}
