/*
 * Interface that reports avanzo and disavanzo amounts for a year, either against a last year or as
 * forecast values, and fails with DataQueryException.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public interface AvanzoProvider 
{	
  	double getAvanzo(int year, int lastYear) throws DataQueryException;
	double getDisavanzo(int year, int lastYear) throws DataQueryException;
  	double getAvanzoPrevisto(int year) throws DataQueryException;
  	double getDisavanzoPrevisto(int year) throws DataQueryException;

}
