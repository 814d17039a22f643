/*
 * Interface for loading the classification lists of a year, either whole or narrowed to one
 * missione, titolo or titolo plus tipologia, and failing with DataQueryException.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.util.List;

public interface Classificazione118Provider
{
List<Missione118> getMissioni118(int year) throws DataQueryException;
List<Programma118> getProgrammi118(int year) throws DataQueryException;
/**
 * Only titoli take the EU argument, which selects the entry or spending side.
 */
List<Titolo118> getTitoli118(int year,String EU) throws DataQueryException;
List<Macroaggregato118> getMacroaggregati118(int year) throws DataQueryException;
List<Programma118> getProgrammiMissione118(int year, int missione) throws DataQueryException;
List<Macroaggregato118> getMacroaggregatiTitolo118(int year, int titolo) throws DataQueryException;
List<Tipologia118> getTipologie118(int year) throws DataQueryException;
List<Categoria118> getCategorie118(int year) throws DataQueryException;
List<Tipologia118> getTipologieTitolo118(int year, int titolo) throws DataQueryException;
/**
 * Categories are looked up under both a titolo and a tipologia.
 */
List<Categoria118> getCategorieTipologiaTitolo118(int year, int titolo, int tipologia) throws DataQueryException;
}
