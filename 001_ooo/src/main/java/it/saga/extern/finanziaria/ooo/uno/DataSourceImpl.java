package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.ActivationException;
import it.saga.extern.finanziaria.ooo.DataConnectionException;
import it.saga.extern.finanziaria.ooo.DataQueryException;
import it.saga.extern.finanziaria.ooo.DocumentExtractionException;
import it.saga.extern.finanziaria.ooo.FunctionNotSupportedException;
import it.saga.extern.finanziaria.ooo.IndicatoreRow;
import it.saga.extern.finanziaria.ooo.Logger;
import it.saga.extern.finanziaria.ooo.Programma;
import it.saga.extern.finanziaria.ooo.Source;
import it.saga.extern.finanziaria.ooo.uno.util.ArrayImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementazione dei metodi di accesso ai dati dell'ente
 * @see it.saga.extern.finanziaria.ooo.uno.XDataSource
 */
public final class DataSourceImpl extends WeakBase implements XServiceInfo,
		XDataSource {
	
	private final XComponentContext m_xContext;
	private final static String m_implementationName = DataSourceImpl.class.getName();
	private final static String[] m_serviceNames = {"it.saga.extern.finanziaria.ooo.uno.DataSourceService"};
	
	private Source source = null;
		
	/**
	 * Costruttore con esplicitazione del contesto
	 * @param context XComponentContext
	 */
	public DataSourceImpl(XComponentContext context) {
		m_xContext = context;
		
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				Logger.logException(e);
			}
		});
	}

	/**
	 * Fornisce la gestione del punto d'accesso al componente uno
	 * @param sImplementationName String
	 * @return XSingleComponentFactory
	 */
	public static XSingleComponentFactory __getComponentFactory(String sImplementationName) {
		XSingleComponentFactory xFactory = null;
		if (sImplementationName.equals(m_implementationName)) {
			xFactory = Factory.createComponentFactory(DataSourceImpl.class, m_serviceNames);
		}
		return xFactory;
	}

	/**
	 * Scrive le informazioni di registrazione del servizio nella chiave indicata
	 * @param xRegistryKey XRegistryKey
	 * @return boolean
	 */
	public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {
		return Factory.writeRegistryServiceInfo(m_implementationName, m_serviceNames, xRegistryKey);
	}

	/**
	 * Restituisce il nome implementato
	 * @return String
	 */
	public String getImplementationName() {
		return m_implementationName;
	}

	/**
	 * Verifica il servizio supportato
	 * @param sService String
	 * @return boolean
	 */
	public boolean supportsService(String sService) {
		int len = m_serviceNames.length;
		for (int i = 0; i < len; i++) {
			if (sService.equals(m_serviceNames[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Restituisce i servizi supportati
	 * @return String[]        
	 */
	public String[] getSupportedServiceNames() {
		return m_serviceNames;
	}

	
	/**
	 * Restituisce l'anno di riferimento dei dati.
	 * @return int Anno di riferimento dei dati
	 */
	public int getYear() {
		if (source==null) return 9999;
		return source.getYear();
	}
	

	/**
	 * Restituisce la popolazione totale comprendente i maschi e le femmine.
	 * @param date long data della popolazione da ritornare
	 * @return la popolazione totale comprendente i maschi e le femmine.
	 * @throws com.sun.star.uno.Exception
	 */	
	public long getPopulation(long date) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getPopulation(new Date(date));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 
	}

	
	/**
	 * Restituisce la popolazione maschile alla data richiesta in ingresso.
	 * @param date data della popolazione da ritornare
	 * @return la popolazione maschile
	 * @throws com.sun.star.uno.Exception
	 */
	public int getMalePopulation(long date) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getMalePopulation(new Date(date));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 
	}

	/**
	 * Restituisce la popolazione femminile alla data richiesta in ingresso.
	 * @param date data della popolazione da ritornare
	 * @return la popolazione femminile
	 * @throws com.sun.star.uno.Exception
	 */
	public int getFemalePopulation(long date) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getFemalePopulation(new Date(date));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 	
	}

	/**
	 * Restituisce le famiglie alla data richiesta in ingresso.
	 * @param date data della popolazione da ritornare
	 * @return le famiglie
	 * @throws com.sun.star.uno.Exception
	 */	
	public int getFamilies(long date) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getFamilies(new Date(date));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 
	}

	/**
	 * Restituisce le convivenze alla data richiesta in ingresso.
	 * @param date data della popolazione da ritornare
	 * @return le convivenze
	 * @throws com.sun.star.uno.Exception
	 */	
	public int getCohabitations(long date) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getCohabitations(new Date(date));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 
	}

	/**
	 * Restituisce gli immigranti durante l'anno richiesto.
	 * @param year anno di riferimento per le immigrazioni
	 * @return immigranti durante l'anno richiesto
	 * @throws com.sun.star.uno.Exception
	 */
	public int getImmigrations(int year) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getImmigrations(year);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 	
	}

	/**
	 * Restituisce gli emigranti durante l'anno richiesto.
	 * @param year anno di riferimento per le emigrazioni
	 * @return emigranti durante l'anno richiesto
	 * @throws com.sun.star.uno.Exception
	 */
	public int getEmigrations(int year) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getEmigrations(year);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 		
	}

	/**
	 * Restituisce il numero delle nascite durante l'anno richiesto.
	 * @param year anno di riferimento per le nascite
	 * @return nascite durante l'anno richiesto
	 * @throws com.sun.star.uno.Exception
	 */
	public int getBirths(int year) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getBirths(year);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 		
	}

	/**
	 * Rersituisce il numero delle morti durante l'anno richiesto.
	 * @param year anno di rifermento per le morti
	 * @return morti durante l'anno richiesto
	 * @throws com.sun.star.uno.Exception
	 */
	public int getDeaths(int year) throws com.sun.star.uno.Exception {
		if (source==null) return 0;
		
		try {
			return source.getDeaths(year);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 		
	}

	/**
	 * Fornisce la popolazione ripartita per anni relativamente alla data richiesta.
	 * @param date data di riferimento per il calcolo
	 * @return distribuzione per anno della popolazione attuale
	 * @throws com.sun.star.uno.Exception
	 */
	public ArrayImpl getPeopleByAge(long date) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			int[] res = source.getPeopleByAge(new Date(date));
			List lst = new ArrayList();
			for (int i=0;i<res.length;i++) {
				lst.add(new Integer(res[i]));
			}
			return new ArrayImpl(m_xContext,lst);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 			
	}

	/**
	 * Fornisce la distribuzione per anno dei maschi relativamente alla data richiesta.
	 * @param date data di riferimento per il calcolo
	 * @return distribuzione per anno dei maschi relativamente alla data richiesta.
	 * @throws com.sun.star.uno.Exception
	 */	
	public ArrayImpl getMalesByAge(long date) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			int[] res = source.getMalesByAge(new Date(date));
			List lst = new ArrayList();
			for (int i=0;i<res.length;i++) {
				lst.add(new Integer(res[i]));
			}
			return new ArrayImpl(m_xContext,lst);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 
	}

	/**
	 * Fornisce la distribuzione per anno delle femmine relativamente alla data richiesta.
	 * @param date data di riferimento per il calcolo
	 * @return distribuzione per anno delle femmine relativamente alla data richiesta.
	 * @throws com.sun.star.uno.Exception
	 */	
	public ArrayImpl getFemalesByAge(long date) throws com.sun.star.uno.Exception {
		
		if (source==null) return null;
		
		try {
			int[] res = source.getFemalesByAge(new Date(date));
			List lst = new ArrayList();
			for (int i=0;i<res.length;i++) {
				lst.add(new Integer(res[i]));
			}
			return new ArrayImpl(m_xContext,lst);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 		
	}
	
	/**
	 * Fornisce la distribuzione per numero componenti delle famiglie.
	 * @param date data di riferimento per il calcolo
	 * @return distribuzione per numero componenti delle famiglie
	 * @throws com.sun.star.uno.Exception
	 */
	public ArrayImpl getFamiliesByMembers(long date) throws com.sun.star.uno.Exception {

		if (source==null) return null;
		
		try {
			int[] res = source.getFamiliesByMembers(new Date(date));
			List lst = new ArrayList();
			for (int i=0;i<res.length;i++) {
				lst.add(new Integer(res[i]));
			}
			return new ArrayImpl(m_xContext,lst);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage()); 
		} 		
	}
	
	/**
	 * Restituisce la descrizione del cliente impostato
	 * @return descrizione del cliente
	 * @throws com.sun.star.uno.Exception
	 */
	public String getCustomerDes() throws com.sun.star.uno.Exception {
		if (source==null) return "ENTE NON IMPOSTATO";
		
		try {
			return source.getCustomerDes();
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());  
		} 		
	}
	
	/**
	 * Restituisce la provincia del cliente impostato
	 * @return provincia del cliente
	 * @throws com.sun.star.uno.Exception
	 */
	public String getCustomerProv() throws com.sun.star.uno.Exception {
		if (source==null) return "ENTE NON IMPOSTATO";
		
		try {
			return source.getCustomerProv();
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} 		
	}
	
	/**
	 * Imposta la sorgente dati
	 * @param sourceType tipo di sorgente dati
	 * @param configurationString stringa di configurazione per la sorgente dati
	 * @throws com.sun.star.uno.Exception
	 */
	public void setSource(int sourceType, String configurationString) throws com.sun.star.uno.Exception {
		try {
			source = new Source(sourceType, configurationString);
		} catch (DataConnectionException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (ActivationException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}

	/**
	 * Restituisce i dati di bilancio
	 * @param anno anno di riferimento
	 * @return BilancioImpl interfaccia del bilancio uno
	 * @throws com.sun.star.uno.Exception eccezione in ingresso
	 */
	public BilancioImpl getBilancio(int anno) throws com.sun.star.uno.Exception {
		BilancioImpl result = null;

		if (source==null) return null;
		
		try {
			result = new BilancioImpl(m_xContext,source.getBilancio(anno));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
		
		return result;
	}

	public CassaImpl getCassa(int anno) throws com.sun.star.uno.Exception {
		CassaImpl result = null;

		if (source==null) return null;
		
		try {
			result = new CassaImpl(m_xContext,source.getCassa(anno));
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
		
		return result;
	}

	/**
	 * Restituisce i programmi
	 * @param anno anno di riferimento per i programmi
	 * @return programmi
	 * @throws com.sun.star.uno.Exception eccezione in ingresso
	 */
	public ArrayImpl getProgrammi(int anno) throws com.sun.star.uno.Exception {
		
		if (source==null) return null;

		try {
			ArrayList result = new ArrayList();

			ArrayList programmi = source.getProgrammi(anno);
			for (int indice=0;indice<programmi.size();indice++) {
				result.add(new ProgrammaImpl(m_xContext,(Programma)programmi.get(indice)));
			}

			return new ArrayImpl(m_xContext,result);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}

	public String getDocument(String functionName, int year)
			throws com.sun.star.uno.Exception {
		String result = "";
		
		if (source==null) {
			Logger.logInfo("Il datasource non \u00e8 impostato");
			return null;
		}
		
		try {
			Logger.logInfo("Chiamata al webservice");
			result = source.getDocument(functionName, year);
			Logger.logInfo("Lunghezza risultato restituito webservice : "+result.length());
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DocumentExtractionException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}

		return result;
	}

	public ArrayImpl getIndEntrata(int anno) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			List<IndicatoreRow> lst = source.getIndEntrata(anno);
			List ir = new ArrayList();
			for (int i=0; i<lst.size(); i++) {
				ir.add(new IndicatoriRowImpl(m_xContext,lst.get(i)));
			}
			return new ArrayImpl(m_xContext,ir);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}

	public ArrayImpl getIndFinanziariEconomici(int anno) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			List<IndicatoreRow> lst = source.getIndFinanziariEconomici(anno);
			List ir = new ArrayList();
			for (int i=0; i<lst.size(); i++) {
				ir.add(new IndicatoriRowImpl(m_xContext,lst.get(i)));
			}
			return new ArrayImpl(m_xContext,ir);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}

	public ArrayImpl getIndServiziIndispensabili(int anno) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			List<IndicatoreRow> lst = source.getIndServiziIndispensabili(anno);
			List ir = new ArrayList();
			for (int i=0; i<lst.size(); i++) {
				ir.add(new IndicatoriRowImpl(m_xContext,lst.get(i)));
			}
			return new ArrayImpl(m_xContext,ir);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}

	public ArrayImpl getIndSDI(int anno) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			List<IndicatoreRow> lst = source.getIndSDI(anno);
			List ir = new ArrayList();
			for (int i=0; i<lst.size(); i++) {
				ir.add(new IndicatoriRowImpl(m_xContext,lst.get(i)));
			}
			return new ArrayImpl(m_xContext,ir);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (RuntimeException  ex) {
			Logger.logException(ex);
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}

	public ArrayImpl getIndServDiversi(int anno) throws com.sun.star.uno.Exception {
		if (source==null) return null;
		
		try {
			List<IndicatoreRow> lst = source.getIndServDiversi(anno);
			List ir = new ArrayList();
			for (int i=0; i<lst.size(); i++) {
				ir.add(new IndicatoriRowImpl(m_xContext,lst.get(i)));
			}
			return new ArrayImpl(m_xContext,ir);
		} catch (FunctionNotSupportedException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		} catch (DataQueryException ex) {
			throw new com.sun.star.uno.Exception(ex.getMessage());
		}
	}
}
