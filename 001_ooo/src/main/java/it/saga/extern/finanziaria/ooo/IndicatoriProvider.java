/*
 * Defines queries that return, for one year, lists of IndicatoreRow for five indicator groups;
 * each query can fail with DataQueryException.
 */
package it.saga.extern.finanziaria.ooo;

import java.util.List;

public interface IndicatoriProvider {
    public List<IndicatoreRow> getIndEntrata(int year) throws DataQueryException;
    public List<IndicatoreRow> getIndFinanziariEconomici(int year) throws DataQueryException;
    public List<IndicatoreRow> getIndServiziIndispensabili(int year) throws DataQueryException;
    public List<IndicatoreRow> getIndSDI(int year) throws DataQueryException;
    public List<IndicatoreRow> getIndServDiversi(int year) throws DataQueryException;
}
