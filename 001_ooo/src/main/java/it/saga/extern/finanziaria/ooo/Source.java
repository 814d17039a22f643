/*
 * Wraps one DataProvider, chosen once in the constructor from an integer type code, and exposes
 * its data through a single set of query methods. Each query method first checks whether a
 * provider exists and, if not, returns a neutral value (null, 0, an empty list, string or array)
 * instead of failing. Each method then checks whether the provider implements the interface for
 * that kind of data, such as budget, programmes, cash, documents, indicators or demographics. If
 * it does, the method casts the provider to that interface and delegates; otherwise it throws
 * FunctionNotSupportedException. The provider and type code are set only in the constructor and
 * never change afterwards.
 */
package it.saga.extern.finanziaria.ooo;

import it.saga.extern.finanziaria.ooo.serfin.SERFINDataProvider;
import it.saga.extern.finanziaria.ooo.sicra.SICRADataProvider;
import it.saga.extern.finanziaria.ooo.webservice.WebServiceDataProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sorgente di dati da cui prendere le informazioni richieste dal plugin. Incapsula il giusto
 * oggetto specializzato che si occupa di estrarre i dati da una particolare sorgente
 *
 */
public class Source 
{
	/**
	 * Only these three codes create a provider; any other value, such as 0 or 4, still builds a
	 * Source, but with no provider behind it.
	 */
	public static final int SOURCETYPE_SICRA			= 1;
	public static final int SOURCETYPE_WEBSERVICE	= 2;
	public static final int SOURCETYPE_SERFIN		= 3;
	
	/**
	 * Keeps the raw code passed to the constructor, even one that matched no case.
	 */
	private int sourceType		= 0;							// tipologia di connessione
	/**
	 * Stays null when the type code matched no case, which is why every method that reads the
	 * provider tests it for null first.
	 */
	private DataProvider provider	= null;
	
	/**
	 * Crea una nuova fonte dati
	 * @param sourceType	Tipologia di fonte
	 * @param configurationString	Parametri di configurazione relativi alla fonte dei dati
	 * @throws DataConnectionException
	 */
	public Source(int sourceType, String configurationString)
		throws DataConnectionException, ActivationException
	{
		// Stored before the switch, so getSourceType reports the requested code even when no
		// provider was created.
		this.sourceType = sourceType;
		// There is no default branch, so an unknown code raises no error here. Any exception
		// thrown by a provider constructor propagates, and no Source object is produced.
		switch(this.sourceType)
		{
		case SOURCETYPE_SICRA:
			provider = new SICRADataProvider(configurationString);
			break;

		case SOURCETYPE_WEBSERVICE:
			provider = new WebServiceDataProvider(configurationString);
			break;
				
		case SOURCETYPE_SERFIN:
			provider = new SERFINDataProvider(configurationString);
			break;
		}		
	}

	/**
	 * Restituisce un oggetto che rappresenta il bilancio estratto dalla fonte
	 * @return	Bilancio estratto dalla sorgente
	 */
	public Bilancio getBilancio(int annoEsercizio) 
		throws FunctionNotSupportedException, DataQueryException
	{
		// A missing provider yields null rather than an exception, so callers must handle a null
		// Bilancio.
		if(provider == null) return null;
		
		Bilancio rc = null;
		
		// Support is decided by the provider's runtime type. A provider without
		// VociBilancioProvider makes this call throw even though the provider exists.
		if(provider instanceof VociBilancioProvider) {
			VoceBilancio[] voci = ((VociBilancioProvider) provider).getVociBilancio(annoEsercizio);
			// The Bilancio is built from exactly the array the provider returned for the requested
			// fiscal year.
			rc = new Bilancio(voci);
		} else { 
			// la fonte dati non supporta l'interrogazione del bilancio
			throw new FunctionNotSupportedException("L'interrogazione del bilancio non e' supportata da questa fonte dati");
		}
		
		return rc;
	}
	
	/**
	 * Restituisce un ArrayList con i dati dei programmi di spesa estratti dalla fonte
	 * @return	ArrayList con gli oggetti Programma
	 */
	public ArrayList getProgrammi(int annoEsercizio)
		throws FunctionNotSupportedException, DataQueryException
	{
		// Unlike getBilancio and getCassa, a missing provider here gives an empty list, not null.
		if(provider == null) return new ArrayList();
		
		ArrayList rc = null;
		
		if(provider instanceof ProgrammiProvider) 
		{
			// The provider's list is returned directly, without being wrapped or copied by this
			// method.
			rc = ((ProgrammiProvider) provider).getProgrammi(annoEsercizio);
		} 
		else 
		{ 
			// la fonte dati non supporta l'interrogazione
			throw new FunctionNotSupportedException("L'interrogazione dei programmi non e' supportata da questa fonte dati");
		}
		
		return rc;
	}
	
	/**
	 * Restituisce un oggetto Cassa che rappresenta l'andamento della cassa estratto dalla fonte
	 */
	public Cassa getCassa(int annoEsercizio) 
		throws FunctionNotSupportedException, DataQueryException
	{
		// A missing provider yields null, the same as getBilancio.
		if(provider == null) return null;
		
		Cassa rc = null;
		Ordinativo[] mandati = null;
		
		// estrai eventuali mandati
		if(provider instanceof OrdinativiProvider) 
		{
			mandati = ((OrdinativiProvider) provider).getOrdinativi(annoEsercizio);
			// A new Cassa is created on every call and filled with all the orders returned for the
			// year in one add call, so separate calls never share totals.
			rc = new Cassa();
			rc.add(mandati);
		} 
		else 
		{ 
			// la fonte dati non supporta l'interrogazione
			throw new FunctionNotSupportedException("L'interrogazione della cassa non e' supportata da questa fonte dati");
		}
		
		return rc;
	}
	
	// -----------------------------------------------------------------------------------------
	// Accesso ad altri dati estratti dal provider
	// (non fanno parte di nessuno dei dataset previsti)
	// -----------------------------------------------------------------------------------------
	public int getSourceType() { return sourceType; }
	/**
	 * Customer data comes from the base DataProvider type, so only the null check is needed and no
	 * capability test.
	 */
	public String getCustomerDes() 
		throws DataQueryException { 
		if(provider == null) return null;
		
		return provider.getCustomerDes(); 
	}
	
	/**
	 * Same pattern as getCustomerDes: null without a provider, otherwise the provider's value.
	 */
	public String getCustomerProv() 
		throws DataQueryException {
		if(provider == null) return null;
		
		return provider.getCustomerProv(); 
	}
	
	/**
	 * Returns 0 when there is no provider, otherwise the year reported by the provider.
	 */
	public int getYear() {
		if(provider == null) return 0;
		
		return provider.getYear();
	}
	
	/**
	 * Estrazione delle informazioni relativa ad un documento
	 * @param docType	Tipologia del documento: @see DataProvider
	 * @param year		Anno di esercizio
	 */
	public String getDocument(String docType, int year) 
		throws FunctionNotSupportedException, DocumentExtractionException 
	{
		// A missing provider gives an empty string rather than null.
		if(provider == null) return new String();
		
		if(provider instanceof DocumentProvider) 
		{
			// docType is passed through unchanged; its accepted values are defined by
			// DataProvider.
			return ((DocumentProvider) provider).getDocument(docType, year);
		} 
		else 
		{ // la fonte dati non supporta l'interrogazione
			throw new FunctionNotSupportedException("L'estrazione dei documenti non e' supportata da questa fonte dati");
		}
	}
	
	/**
	 * @see IndicatoriProvider.getIndEntrata
	 */
	public List<IndicatoreRow> getIndEntrata(int year) 
		throws FunctionNotSupportedException, DataQueryException 
	{
		// All five indicator methods follow the same order: null when there is no provider, an
		// exception when the provider lacks IndicatoriProvider, otherwise the provider's list for
		// the year.
		if(provider == null) return null;
		if(!(provider instanceof IndicatoriProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione degli indicatori non è supportata da questa fonte dati");
	
		return ((IndicatoriProvider) provider).getIndEntrata(year);
	}
	
	/**
	 * @see IndicatoriProvider.getIndFinanziariEconomici
	 */
	public List<IndicatoreRow> getIndFinanziariEconomici(int year) 
		throws FunctionNotSupportedException, DataQueryException 
	{
		// Same order of checks as getIndEntrata.
		if(provider == null) return null;
		if(!(provider instanceof IndicatoriProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione degli indicatori non è supportata da questa fonte dati");
	
		return ((IndicatoriProvider) provider).getIndFinanziariEconomici(year);
	}
	
	/**
	 * @see IndicatoriProvider.getIndServiziIndispensabili
	 */
	public List<IndicatoreRow> getIndServiziIndispensabili(int year) 
		throws FunctionNotSupportedException, DataQueryException 
	{
		// Same order of checks as getIndEntrata.
		if(provider == null) return null;
		if(!(provider instanceof IndicatoriProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione degli indicatori non è supportata da questa fonte dati");
	
		return ((IndicatoriProvider) provider).getIndServiziIndispensabili(year);
	}
	
	/**
	 * @see IndicatoriProvider.getIndSDI
	 */
	public List<IndicatoreRow> getIndSDI(int year) 
		throws FunctionNotSupportedException, DataQueryException 
	{
		// Same order of checks as getIndEntrata.
		if(provider == null) return null;
		if(!(provider instanceof IndicatoriProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione degli indicatori non è supportata da questa fonte dati");
	
		return ((IndicatoriProvider) provider).getIndSDI(year);
	}
	
	/**
	 * @see IndicatoriProvider.getIndServDiversi
	 */
	public List<IndicatoreRow> getIndServDiversi(int year) 
		throws FunctionNotSupportedException, DataQueryException 
	{
		// Same order of checks as getIndEntrata.
		if(provider == null) return null;
		if(!(provider instanceof IndicatoriProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione degli indicatori non è supportata da questa fonte dati");
	
		return ((IndicatoriProvider) provider).getIndServDiversi(year);
	}
	
	/**
	 * @see DemograficoProvider.getPopulation
	 */
	public long getPopulation(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// The demographic counts return 0 when there is no provider, so a missing source cannot be
		// told apart from a real count of zero. This is the only one returning long; the others
		// return int.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getPopulation(date);
	}
	
	/**
	 * @see DemograficoProvider.getMalePopulation
	 */
	public int getMalePopulation(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same null-then-capability check as getPopulation, for a single date.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getMalePopulation(date);
	}
	
	/**
	 * @see DemograficoProvider.getFemalePopulation
	 */
	public int getFemalePopulation(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same null-then-capability check as getPopulation.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getFemalePopulation(date);
	}
	
	/**
	 * @see DemograficoProvider.getFamilies
	 */
	public int getFamilies(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same null-then-capability check as getPopulation.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getFamilies(date);
	}
	
	/**
	 * @see DemograficoProvider.getCohabitations
	 */
	public int getCohabitations(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same null-then-capability check as getPopulation.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getCohabitations(date);
	}
	
	/**
	 * @see DemograficoProvider.getImmigrations
	 */
	public int getImmigrations(int year) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// The movement counts from here to getDeaths take a year rather than a date, but use the
		// same checks and 0 default.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getImmigrations(year);
	}
	
	/**
	 * @see DemograficoProvider.getEmigrations
	 */
	public int getEmigrations(int year) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same checks as getImmigrations.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getEmigrations(year);
	}
	
	/**
	 * @see DemograficoProvider.getBirths
	 */
	public int getBirths(int year) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same checks as getImmigrations.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getBirths(year);
	}
	
	/**
	 * @see DemograficoProvider.getDeaths
	 */
	public int getDeaths(int year) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same checks as getImmigrations.
		if(provider == null) return 0;
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getDeaths(year);
	}
	
	/**
	 * @see DemograficoProvider.getPeopleByAge
	 */
	public int[] getPeopleByAge(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// The distribution methods return a zero-length array when there is no provider, so
		// callers can loop over the result without a null check.
		if(provider == null) return new int[0];
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getPeopleByAge(date);
	}
	
	/**
	 * @see DemograficoProvider.getMalesByAge
	 */
	public int[] getMalesByAge(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same zero-length default and capability check as getPeopleByAge.
		if(provider == null) return new int[0];
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getMalesByAge(date);
	}
	
	/**
	 * @see DemograficoProvider.getFemalesByAge
	 */
	public int[] getFemalesByAge(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same zero-length default and capability check as getPeopleByAge.
		if(provider == null) return new int[0];
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getFemalesByAge(date);
	}
	
	/**
	 * @see DemograficoProvider.getFamiliesByMembers
	 */
	public int[] getFamiliesByMembers(Date date) 
		throws DataQueryException, FunctionNotSupportedException 
	{
		// Same zero-length default and capability check as getPeopleByAge.
		if(provider == null) return new int[0];
		if(!(provider instanceof DemograficoProvider)) 
			throw new FunctionNotSupportedException("L'interrogazione dei dati demografici non è supportata da questa fonte dati");
		
		return ((DemograficoProvider) provider).getFamiliesByMembers(date);
	}
}
