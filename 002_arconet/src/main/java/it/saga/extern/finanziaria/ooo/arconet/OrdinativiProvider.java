/*
 * Declares a lookup returning an Ordinativo array for a given year.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public interface OrdinativiProvider {
    public Ordinativo[] getOrdinativi(int anno) throws DataQueryException;
}
