/*
 * Defines the queries for demographic figures: counts at a given date, yearly movement counts
 * keyed by year number, and distributions by age or by household size returned as int arrays.
 * Every query can fail with DataQueryException.
 */
package it.saga.extern.finanziaria.ooo;

public interface DemograficoProvider {

  /**
   * Only total population is returned as a long; the male and female counts are int.
   */
  public long getPopulation(java.util.Date date) throws DataQueryException;

  public int getMalePopulation(java.util.Date date) throws DataQueryException;

  public int getFemalePopulation(java.util.Date date) throws DataQueryException;


  public int getFamilies(java.util.Date date) throws DataQueryException;

  public int getCohabitations(java.util.Date date) throws DataQueryException;


  public int getImmigrations(int year) throws DataQueryException;

  public int getEmigrations(int year) throws DataQueryException;

  public int[] getPeopleByAge(java.util.Date date) throws DataQueryException;

  public int[] getMalesByAge(java.util.Date date) throws DataQueryException;

  public int[] getFemalesByAge(java.util.Date date) throws DataQueryException;

  public int[] getFamiliesByMembers(java.util.Date date) throws DataQueryException;

  public int getBirths(int year) throws DataQueryException;

  public int getDeaths(int year) throws DataQueryException;

}
