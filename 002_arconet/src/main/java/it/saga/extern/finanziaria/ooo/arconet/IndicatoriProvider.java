/*
 * Interface for indicator tables of a year, grouped into revenue, financial and economic,
 * essential services, SDI and various services. Each method returns a list of IndicatoreRow and
 * fails with DataQueryException.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.List;

public interface IndicatoriProvider 
{
List<IndicatoreRow> getIndEntrata(int year) throws DataQueryException;
	
List<IndicatoreRow> getIndFinanziariEconomici(int year) throws DataQueryException;

List<IndicatoreRow> getIndServiziIndispensabili(int year) throws DataQueryException;

List<IndicatoreRow> getIndSDI(int year) throws DataQueryException;

List<IndicatoreRow> getIndServDiversi(int year) throws DataQueryException;
}
