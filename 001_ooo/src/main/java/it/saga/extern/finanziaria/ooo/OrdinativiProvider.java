/*
 * Supplies one year's Ordinativo records as an array, the form Cassa accepts.
 */
package it.saga.extern.finanziaria.ooo;

public interface OrdinativiProvider {
  public Ordinativo[] getOrdinativi(int year) throws DataQueryException;
}
