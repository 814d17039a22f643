/*
 * Interface for population figures. Counts at a date cover population, sex, families and
 * cohabitations, while yearly totals cover births, deaths and moves.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.Date;

public interface DemograficoProvider
{
/**
 * Total population is returned as a long, unlike the per-sex counts.
 */
long getPopulation(Date date) throws DataQueryException;
int getMalePopulation(Date date) throws DataQueryException;
int getFemalePopulation(Date date) throws DataQueryException;
int getFamilies(Date date) throws DataQueryException;
int getCohabitations(Date date) throws DataQueryException;
int getImmigrations(int year) throws DataQueryException;
int getEmigrations(int year) throws DataQueryException;
/**
 * These methods return whole distributions as int arrays, one count per element, indexed by age or
 * by family size.
 */
int[] getPeopleByAge(Date date) throws DataQueryException;
int[] getMalesByAge(Date date) throws DataQueryException;
int[] getFemalesByAge(Date date) throws DataQueryException;
int[] getFamiliesByMembers(Date date) throws DataQueryException;
int getBirths(int year) throws DataQueryException;
int getDeaths(int year) throws DataQueryException;
}
