/*
 * Fetches budget items, payment orders, programmes with their projects, indicator tables,
 * demographic counts and stored documents from a remote JAX-RPC gateway, and copies each result
 * into the program's own model types. The constructor parses a semicolon-separated configuration
 * string and binds the gateway through a service locator. It then asks the gateway whether the
 * configured function is enabled for the configured year, and construction fails if it is not.
 * Every remote call sends the same credential string built by getAuthString. Remote errors become
 * DataQueryException or DocumentExtractionException, keeping the remote message, and most query
 * methods return null, zero or an empty array instead of calling when no gateway is held.
 */
package it.saga.extern.finanziaria.ooo.webservice;

import it.saga.extern.finanziaria.ooo.ActivationException;
import it.saga.extern.finanziaria.ooo.DataConnectionException;
import it.saga.extern.finanziaria.ooo.DataProvider;
import it.saga.extern.finanziaria.ooo.DataQueryException;
import it.saga.extern.finanziaria.ooo.DemograficoProvider;
import it.saga.extern.finanziaria.ooo.DocumentExtractionException;
import it.saga.extern.finanziaria.ooo.DocumentProvider;
import it.saga.extern.finanziaria.ooo.Indicatore;
import it.saga.extern.finanziaria.ooo.IndicatoreRow;
import it.saga.extern.finanziaria.ooo.IndicatoriProvider;
import it.saga.extern.finanziaria.ooo.Logger;
import it.saga.extern.finanziaria.ooo.OrdinativiProvider;
import it.saga.extern.finanziaria.ooo.Ordinativo;
import it.saga.extern.finanziaria.ooo.Progetto;
import it.saga.extern.finanziaria.ooo.Programma;
import it.saga.extern.finanziaria.ooo.ProgrammiProvider;
import it.saga.extern.finanziaria.ooo.VoceBilancio;
import it.saga.extern.finanziaria.ooo.VociBilancioProvider;
import it.saga.extern.finanziaria.ooo.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.rpc.ServiceException;

/**
 * Classe provider dei dati versione webservice
 *
 */
public class WebServiceDataProvider extends DataProvider implements
		VociBilancioProvider, ProgrammiProvider, OrdinativiProvider,
		DocumentProvider, IndicatoriProvider, DemograficoProvider {

	/**
	 * Gateway stub bound in the constructor and used by every query; the constructor sets it to
	 * null when activation is refused, and the guards at the top of most methods test for that
	 * null.
	 */
	private FinWBSGateway service;
	/**
	 * Third field of the configuration string; it is read only in the constructor, to build the
	 * URL handed to the locator.
	 */
	private String serviceURL;
	/**
	 * Fourth and fifth configuration fields, which getAuthString joins and sends with every remote
	 * call.
	 */
	private String j2eeUsername;
	private String j2eePassword;

	/**
	 * Costruttore
	 * 
	 * @param configurationString
	 *            - stringa di configurazione
	 * 
	 * @throws DataConnectionException
	 *             in caso di errore di connessione con il Data Provider
	 */
	public WebServiceDataProvider(String configurationString)
			throws DataConnectionException, ActivationException {
		// The parent receives the whole configuration string before any field of this class is
		// assigned.
		super(configurationString);

		// Expected layout is function;year;url;username;password, and the limit of 5 keeps any
		// later semicolons inside the password. For example, "F;2010;U;user;p;w" gives the
		// password "p;w".
		String[] stringParts = configurationString.split(";", 5);
		// Index 4 is read first, so a string with fewer than five parts fails with
		// ArrayIndexOutOfBoundsException before any field is assigned.
		this.j2eePassword = stringParts[4];
		this.j2eeUsername = stringParts[3];
		this.serviceURL = stringParts[2];
		// year and functionName are not declared here, so they come from DataProvider; a
		// non-numeric second field throws NumberFormatException, which the catches below do not
		// handle.
		this.year = Integer.parseInt(stringParts[1]);
		this.functionName = stringParts[0];
		try {
			FinWBSGatewayServiceLocator locator = new FinWBSGatewayServiceLocator();
			// A malformed third field raises MalformedURLException and a locator failure raises
			// ServiceException; both are rethrown below as DataConnectionException.
			this.service = locator.getFinWBSGateway(new URL(this.serviceURL));
			// The service field must already be set at this point, because checkActivation calls
			// the gateway through it.
			if (!this.checkActivation(this.functionName, this.year)) {
				// The stub is dropped before throwing, so a refused activation never leaves a
				// provider ready to query.
				this.service = null;
				throw new ActivationException(
						"La funzione non risulta abilitata per l'anno "
								+ this.year);
			}

		} catch (DataQueryException ex) {
			// A remote failure during the activation check arrives as DataQueryException and is
			// reported as a connection error, keeping only its message.
			throw new DataConnectionException(ex.getMessage());
		} catch (MalformedURLException ex) {
			throw new DataConnectionException(
					"URL del webservice non corretto\n\n" + ex.getMessage());
		} catch (ServiceException ex) {
			throw new DataConnectionException(
					"Il webservice ha generato un errore\n\n" + ex.getMessage());
		}

	}

	/**
	 * Restituisce le voci di bilancio per l'anno indicato
	 * 
	 * @param anno
	 *            L'anno per il quale si richiedono le voci di bilancio
	 * 
	 * @return Un array di VoceBilancio che rappresenta le voci di bilancio
	 */
	@Override
	public VoceBilancio[] getVociBilancio(int anno) throws DataQueryException {
		try {
			// Sends both the requested year anno and the year parsed from the configuration
			// string, so one provider can ask for another year's budget under its own activation
			// year.
			FinWBSBilancioResult[] serviceResult = this.service.getBilancio(
					this.getAuthString(), anno, this.year);
			// Builds one VoceBilancio per remote row, in the same order; an empty remote array
			// yields an empty result array.
			VoceBilancio[] finalResult = new VoceBilancio[serviceResult.length];
			for (int i = 0; i < serviceResult.length; i++) {
				finalResult[i] = new VoceBilancio();
				finalResult[i].setEu(serviceResult[i].getEu());
				finalResult[i].setTitolo(serviceResult[i].getTitolo());
				finalResult[i].setFunzione(serviceResult[i].getFunzione());
				finalResult[i].setServizio(serviceResult[i].getServizio());
				finalResult[i].setIntervento(serviceResult[i].getIntervento());
				finalResult[i].setCategoria(serviceResult[i].getCategoria());
				finalResult[i]
						.setIdProgramma(serviceResult[i].getIdProgramma());
				finalResult[i].setIdProgetto(serviceResult[i].getIdProgetto());
				finalResult[i].setConsolidato(serviceResult[i]
						.getConsolidato());
				finalResult[i].setSviluppo(serviceResult[i].getSviluppo());
				finalResult[i].setAssestato(serviceResult[i].getAssestato());
				finalResult[i].setCompImpegnato(serviceResult[i]
						.getCompImpegnato());
				finalResult[i].setResImpegnato(serviceResult[i]
						.getResImpegnato());
				finalResult[i]
						.setResIniziale(serviceResult[i].getResIniziale());
				finalResult[i].setResSpeso(serviceResult[i].getResSpeso());
				finalResult[i].setCompSpeso(serviceResult[i].getCompSpeso());
			}
			return finalResult;
		} catch (RemoteException ex) {
			// Each stack frame of the remote failure is printed to standard error before the
			// exception is rethrown as DataQueryException.
			for (int i = 0; i < ex.getStackTrace().length; i++) {
				StackTraceElement curStackElement = ex.getStackTrace()[i];
				System.err.println(curStackElement.getFileName() + " - "
						+ curStackElement.getMethodName() + " - "
						+ curStackElement.getMethodName() + " - "
						+ curStackElement.toString());

			}
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * Restituisce un array di ordinativi per l'anno indicato
	 * 
	 * @param anno
	 *            L'anno di riferimento
	 * 
	 * @return Un array di Ordinativi costituito dagli ordinativi richiesti
	 */
	@Override
	public Ordinativo[] getOrdinativi(int anno) throws DataQueryException {

		// Without a gateway the method returns null rather than an empty array, so callers must
		// check for null.
		if (this.service == null)
			return null;
		try {
			FinWBSOrdinativiResult[] serviceResult = this.service
					.getOrdinativi(this.getAuthString(), anno);
			Ordinativo[] finalResult = new Ordinativo[serviceResult.length];
			for (int i = 0; i < serviceResult.length; i++) {
				finalResult[i] = new Ordinativo();
				finalResult[i].setEu(serviceResult[i].getEu());
				// The remote codOrdinativo becomes numero, codVoceEconomica becomes voceEconomica,
				// and lordo becomes importo further down.
				finalResult[i].setNumero(serviceResult[i].getCodOrdinativo());
				finalResult[i].setVoceEconomica(serviceResult[i]
						.getCodVoceEconomica());
				// The budget classification is written into the object that getVoceBilancio
				// returns, so a new Ordinativo must already hold a non-null VoceBilancio or this
				// line throws NullPointerException.
				finalResult[i].getVoceBilancio().setTitolo(
						serviceResult[i].getTitolo());
				finalResult[i].getVoceBilancio().setFunzione(
						serviceResult[i].getFunzione());
				finalResult[i].getVoceBilancio().setServizio(
						serviceResult[i].getServizio());
				finalResult[i].getVoceBilancio().setIntervento(
						serviceResult[i].getIntervento());
				finalResult[i].getVoceBilancio().setCategoria(
						serviceResult[i].getCategoria());
				finalResult[i].setImporto(serviceResult[i].getLordo());
				finalResult[i].setRitenute(serviceResult[i].getRitenute());
			}
			return finalResult;
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * Restituisce un ArrayList dei programmi per l'anno indicato
	 * 
	 * @param anno
	 *            L'anno di riferimento
	 * 
	 * @return Un ArrayList di Programma costituito dai programmi richiesti
	 */
	@Override
	public ArrayList getProgrammi(int anno) throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			FinWBSProgrammiResult[] serviceResult = this.service
					.getProgrammi(this.getAuthString(), anno);
			// The list is raw and sized to the remote count; it holds Programma objects.
			ArrayList finalResult = new ArrayList(serviceResult.length);
			for (int i = 0; i < serviceResult.length; i++) {
				Programma programma = new Programma();
				programma.setId(serviceResult[i].getId());
				programma.setCod(serviceResult[i].getCod());
				programma.setDes(serviceResult[i].getDes());
				// Each programme triggers its own getProgetti remote call, so 3 programmes cost 4
				// calls in total. A failure there is already a DataQueryException and propagates
				// past the catch below unchanged.
				programma.setProgetti(this.getProgetti(anno, serviceResult[i]
						.getId()));
				finalResult.add(programma);
			}
			return finalResult;
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/***************************************************************************
	 * Restituisce l’elenco dei Progetti associati ad un determinato Programma
	 * di un determinato esercizio
	 * 
	 * @param anno
	 *            anno dell’esercizio
	 * @param idProgramma
	 *            identificativo del programma
	 * @return l'elenco dei progetti del programma
	 * @throws DataQueryException
	 *             in caso di errore nella chiamata al webservice
	 */
	public ArrayList getProgetti(int anno, int idProgramma)
			throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			FinWBSProgettiResult[] serviceResult = this.service
					.getProgetti(this.getAuthString(), anno, idProgramma);
			// Only id, cod and des are copied into each Progetto; the list is raw and keeps the
			// remote order.
			ArrayList finalResult = new ArrayList(serviceResult.length);
			for (int i = 0; i < serviceResult.length; i++) {
				Progetto progetto = new Progetto();
				progetto.setId(serviceResult[i].getId());
				progetto.setCod(serviceResult[i].getCod());
				progetto.setDes(serviceResult[i].getDes());

				finalResult.add(progetto);
			}
			return finalResult;
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * restituisce la stringa di autenticazione
	 * 
	 * @return La stringa di autenticazione
	 */
	private String getAuthString() {
		// Joins the credentials with a semicolon; username "user" and password "p;w" give
		// "user;p;w".
		return this.j2eeUsername + ";" + this.j2eePassword;
	}

	/**
	 * Restituisce la descrizione dell'ente relativa al customer
	 * 
	 * @return la descrizione dell'ente
	 */
	@Override
	public String getCustomerDes() throws DataQueryException {
		// Returns an empty string rather than null when no gateway is held, unlike the list
		// queries.
		if (service == null)
			return "";
		try {
			return service.getCustomerDes(this.getAuthString());
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice per la lettura della descrizione dell'ente ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * Restituisce la sigla della provincia relativa al customer
	 * 
	 * @return la sigla della provincia
	 */
	@Override
	public String getCustomerProv() throws DataQueryException {
		if (service == null)
			return "";
		try {
			return service.getCustomerProv(this.getAuthString());
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice per la lettura della descrizione della provincia ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * Restituisce un valore booleano che indica se la funzione è attiva per
	 * l'anno indicato
	 * 
	 * @param functionName
	 *            nome della funzione da controllare
	 * @param year Anno da controllare.
	 * @return Booleano che indica se la funzione è attiva
	 */
	@Override
	protected boolean checkActivation(String functionName, int year) throws DataQueryException {
		try {
			// Also called from the constructor, where a false result aborts construction with
			// ActivationException.
			return service.checkActivation(this.getAuthString(), functionName,
					year);
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice per il controllo dell'attivazione ha generato un errore\n\n"
							+ ex.getMessage());
		}

	}

	/**
	 * Restituisce un documento DOC come percorso di un file temporaneo
	 * 
	 * @param functionName
	 *            - codice ID del documento
	 * @param year
	 *            - anno di riferimento
	 * @return un percorso su disco che rappresenta il path dove si trova il
	 *         .doc estratto
	 * @throws DocumentExtractionException
	 *             in caso di errore nell'estrazione del documento
	 */
	@Override
	public String getDocument(String functionName, int year)
			throws DocumentExtractionException {
		// Stays empty only until the file is written; every failure path throws instead of
		// returning it.
		String result = "";
		try {
			String docContent = service.getDocument(this.getAuthString(),
					functionName, year);
			// A null or empty payload is rejected before anything is decoded or written to disk.
			if (docContent == null || docContent.equals(""))
				throw new DocumentExtractionException(
						"Il documento richiesto non esiste o non è stato possibile estrarlo");

			// Salvo il risultato in un file temporaneo
			byte[] rawContent = Base64.decodeToBytes(docContent);
			// The file goes into the JVM temporary directory; for functionName "REL" and year 2010
			// its name is "tmpREL2010". A second request with the same pair therefore reuses that
			// name.
			String tempPath = System.getProperty("java.io.tmpdir");
			String dirSep = System.getProperty("file.separator");
			tempPath += dirSep + "tmp" + functionName + year;
			// try-with-resources closes the stream even when write fails, and opening it truncates
			// any earlier file at the same path.
			try (FileOutputStream out = new FileOutputStream(tempPath)) {
				out.write(rawContent);
			}
			// The caller receives the file path, not the content, and is left to read the file and
			// delete it.
			result = tempPath;
		} catch (RemoteException ex) {
			throw new DocumentExtractionException(
					"L'estrazione del documento richiesto ha generato un errore\n\n"
							+ ex.getMessage());
		} catch (IOException ex) {
			throw new DocumentExtractionException(
					"Il salvataggio del documento richiesto ha generato un errore\n\n"
							+ ex.getMessage());
		}
		return result;
	}

	/**
	 * Entry indicators for the year, converted by convertIndicatoriRow; returns null when no
	 * gateway is held.
	 */
	@Override
	public List<IndicatoreRow> getIndEntrata(int year)
			throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			return convertIndicatoriRow(service.getIndEntrata(this
					.getAuthString(), year));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public List<IndicatoreRow> getIndFinanziariEconomici(int year)
			throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			return convertIndicatoriRow(service.getIndFinanziariEconomici(this
					.getAuthString(), year));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public List<IndicatoreRow> getIndServiziIndispensabili(int year)
			throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			return convertIndicatoriRow(service.getIndServiziIndispensabili(
					this.getAuthString(), year));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public List<IndicatoreRow> getIndSDI(int year) throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			FinWBSIndicatoreRow[] res = service.getIndSDI(this
					.getAuthString(), year);
			// Logs the row count from the gateway before conversion, at debug level.
			Logger.logDebug(getClass().getName()+" : getIndSDI : ottenuti "+res.length+" elementi");
			return convertIndicatoriRow(res);
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public List<IndicatoreRow> getIndServDiversi(int year)
			throws DataQueryException {
		if (this.service == null)
			return null;
		try {
			return convertIndicatoriRow(service.getIndServDiversi(this
					.getAuthString(), year));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * Converts each remote row into an IndicatoreRow with the same cod, and each remote column
	 * into an Indicatore added in column order. The result is a raw ArrayList returned as a typed
	 * List.
	 */
	private List<IndicatoreRow> convertIndicatoriRow(FinWBSIndicatoreRow[] wsr) {
		ArrayList finalResult = new ArrayList(wsr.length);
		for (int i = 0; i < wsr.length; i++) {
			IndicatoreRow ir = new IndicatoreRow();
			ir.setCod(wsr[i].getCod());
			for (int x = 0; x < wsr[i].getCols().length; x++) {
				FinWBSIndicatore wi = wsr[i].getCols()[x];
				Indicatore ind = new Indicatore();
				// An absent indicator is marked by both num and den being null; if only one of
				// them is null, the column is still copied in full.
				if (wi.getNum() == null && wi.getDen() == null) {
					/*
					 * indicatore assente se numeratore e denominatore non
					 * sono valorizzati
					 */
					ind = null;
				} else {
					ind.setDes(wi.getDes());
					ind.setNum(wi.getNum());
					ind.setDen(wi.getDen());
					ind.setValYear1(wi.getValYear1());
					ind.setValYear2(wi.getValYear2());
					ind.setValYear3(wi.getValYear3());
				}
				// Adding null keeps column positions aligned. For example, three remote columns
				// where the middle one has neither num nor den give [Indicatore, null,
				// Indicatore].
				ir.addIndicatore(ind);
			}
			finalResult.add(ir);
		}
		return finalResult;
	}

	/**
	 * Demographic queries take either a date, converted to a Calendar for the remote call, or a
	 * plain year, and return 0 when no gateway is held.
	 */
	@Override
	public long getPopulation(Date date) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getPopulation(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getMalePopulation(Date date) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getMalePopulation(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getFemalePopulation(Date date) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getFemalePopulation(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getFamilies(Date date) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getFamilies(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getCohabitations(Date date) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getCohabitations(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getImmigrations(int year) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getImmigrations(this.getAuthString(), year);
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getDeaths(int year) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getDeaths(this.getAuthString(), year);
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getBirths(int year) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getBirths(this.getAuthString(), year);
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int getEmigrations(int year) throws DataQueryException {
		if (this.service == null)
			return 0;
		try {
			return service.getEmigrations(this.getAuthString(), year);
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int[] getPeopleByAge(Date date) throws DataQueryException {
		// Distribution queries return an empty array rather than null when no gateway is held, so
		// callers can iterate without a null check.
		if (this.service == null)
			return new int[0];
		try {
			return service.getPeopleByAge(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int[] getFemalesByAge(Date date) throws DataQueryException {
		if (this.service == null)
			return new int[0];
		try {
			return service.getFemalesByAge(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int[] getMalesByAge(Date date) throws DataQueryException {
		if (this.service == null)
			return new int[0];
		try {
			return service.getMalesByAge(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	@Override
	public int[] getFamiliesByMembers(Date date) throws DataQueryException {
		if (this.service == null)
			return new int[0];
		try {
			return service.getFamiliesByMembers(this.getAuthString(),
					convertDateToCalendar(date));
		} catch (RemoteException ex) {
			throw new DataQueryException(
					"La chiamata al webservice ha generato un errore\n\n"
							+ ex.getMessage());
		}
	}

	/**
	 * Uses the default time zone and locale; a null date makes setTime throw NullPointerException
	 * before any remote call is made.
	 */
	private static Calendar convertDateToCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}
}
