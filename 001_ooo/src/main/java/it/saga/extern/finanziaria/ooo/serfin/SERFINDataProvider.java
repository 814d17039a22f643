/*
 * Reads budget items, payment orders, programmes with their projects, and the customer description
 * from an Oracle database over JDBC, exposing them through the provider interfaces the class
 * implements. The constructor parses a semicolon-separated configuration string and opens one
 * connection, kept in a field that every query method reads. When that field is null,
 * getCustomerDes returns an empty string and the other query methods return null. Each query is
 * built by string concatenation, run on its own Statement closed by try-with-resources, and mapped
 * row by row into objects, with SQLException rewrapped as DataQueryException.
 */
package it.saga.extern.finanziaria.ooo.serfin;

import it.saga.extern.finanziaria.ooo.ActivationException;
import it.saga.extern.finanziaria.ooo.DataConnectionException;
import it.saga.extern.finanziaria.ooo.DataProvider;
import it.saga.extern.finanziaria.ooo.DataQueryException;
import it.saga.extern.finanziaria.ooo.Logger;
import it.saga.extern.finanziaria.ooo.OrdinativiProvider;
import it.saga.extern.finanziaria.ooo.Ordinativo;
import it.saga.extern.finanziaria.ooo.Progetto;
import it.saga.extern.finanziaria.ooo.Programma;
import it.saga.extern.finanziaria.ooo.ProgrammiProvider;
import it.saga.extern.finanziaria.ooo.VoceBilancio;
import it.saga.extern.finanziaria.ooo.VociBilancioProvider;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class SERFINDataProvider extends DataProvider 
	implements VociBilancioProvider, ProgrammiProvider, OrdinativiProvider {

	/**
	 * Opened by the constructor and shared by all query methods; a null value makes them skip the
	 * database entirely.
	 */
	private Connection connection = null;
	
	/**
	 * These defaults stay in place when the configuration string omits the matching tokens, so the
	 * URL can contain an empty host, port 0 or an empty sid.
	 */
	private String host = "";
	private int port = 0;
	private String sid = "";
	private String username = "";
	private String password = "";
	
	
	/**
	 * Expects "functionName;year;host;port;sid;username;password", where trailing fields may be
	 * omitted; a null string is rejected with DataConnectionException before anything else runs.
	 */
	public SERFINDataProvider(String configurationString) throws 
		DataConnectionException, ActivationException {
	
		super(configurationString);
	
		if( configurationString != null) {
			// lo split ci permette di decostruire l'unica
			// stringa in input
			String[] tokens = configurationString.split(";");

			// elabora i parametri di connessione e aggiorna le proprietà
			// dell'oggetto in base al numero di token rilevati
			switch (tokens.length) {
			// With a single token, year is not assigned here and keeps whatever value the object
			// already holds.
			case 1: // solo functionName
				break;
			// Cases fall through without break, so each count fills its own field plus all earlier
			// ones; e.g. four tokens "f;2020;h;1521" set port 1521, host "h" and year 2020, then
			// break, leaving sid, username and password empty.
			case 7: // tutti i parametri
				this.password = tokens[6];
			case 6: // tutti i parametri tranne la password
				this.username = tokens[5];
			case 5: // tutti i parametri tranne username e password
				this.sid = tokens[4];
			case 4: // tutti tranne sid, username e password
				// This sits outside the try, so a non-numeric port raises NumberFormatException
				// from the constructor instead of DataConnectionException.
				this.port = Integer.parseInt(tokens[3]);
			case 3: // solo functionName, anno e host
				this.host = tokens[2];
			case 2: // solo functionName e anno
				this.year= Integer.parseInt(tokens[1]);
				break;
			// Reached for more than seven tokens, and also for zero tokens, e.g. a string made
			// only of semicolons, because split drops trailing empty strings.
			default: // stringa formalmente errata
				throw new DataConnectionException("Stringa di configurazione formalmente errata");
			}
			
			// Assigned after the switch, so it is set for every accepted token count.
			this.functionName = tokens[0];

			try {
				// Instantiating the Oracle driver class makes it available to DriverManager before
				// getConnection is called.
				Driver driver = (Driver) 
						Class.forName("oracle.jdbc.driver.OracleDriver").newInstance();
				
				connection = DriverManager.getConnection(
							"jdbc:oracle:thin:@" + host + ":" + port + ":" + sid,
							this.username, 
							this.password
				);

				// Clearing the field before throwing leaves the object without a referenced
				// connection, so later query calls would take their null branch.
				if(!this.checkActivation(this.functionName, this.year)) {
					this.connection = null;
					throw new ActivationException(
							"La funzione non risulta abilitata per l'anno " + this.year);
				}
				
			} catch (DataQueryException ex) {
				// Rewrapping keeps the constructor's checked exceptions to DataConnectionException
				// and ActivationException.
				throw new DataConnectionException(ex.getMessage());
			} catch (ClassNotFoundException ex) {
				throw new DataConnectionException(
						"Classe del driver JDBC non trovata.\n\n" +
						ex.getMessage()
				);
			} catch (InstantiationException ex) {
				throw new DataConnectionException(
						"Impossibile instanziare la classe del driver JDBC.\n\n" +
						ex.getMessage()
				);
			} catch (SQLException ex) {
				throw new DataConnectionException(
						"Errore durante la creazione della connessione JDBC.\n\n" +
						ex.getMessage()
				);
			} catch (IllegalAccessException ex) {
				throw new DataConnectionException(
						"Errore durante la creazione della connessione JDBC.\n\n" + 
						ex.getMessage()
				);
			}

		} else
			throw new DataConnectionException("Stringa di configurazione mancante");
	}
	
	@Override
	protected boolean checkActivation(String functionName, int year) throws DataQueryException {
		// Returns true for every function name and year, so any configuration that connects passes
		// the activation check in the constructor.
		return true;
	}
	
	@Override
	public String getCustomerDes() throws DataQueryException {
		
		// Returned unchanged when the view yields no rows.
		String description = "";
		
		if(connection == null)
			return "";
			
		String query = "SELECT des_ente FROM VWPRNRPPDesEnte";

		
		try (Statement stat = connection.createStatement()) {
			// esegue la query
			ResultSet resultSet = stat.executeQuery(query);	
			
			// Each row overwrites the previous value, so with several rows the last one read is
			// returned.
			while(resultSet.next())
				description = resultSet.getString("des_ente");

		} catch (SQLException ex) {
			throw new DataQueryException(
					"Errore SQL durante la lettura dell'ente.\n\n" + 
					ex.getMessage()
			);
		}
		
		return description;
	}
	
	@Override
	public VoceBilancio[] getVociBilancio(int anno) throws DataQueryException {
		
		int yearOffset = 0;
		
		if(connection == null)
			return null;
			
		// For a year at or after the configured one, the query stays on the configured year and
		// the distance picks the column suffix; e.g. configured 2020 and anno 2022 give offset 2,
		// eser = 2020. For an earlier year, the offset stays 0 and that year is queried directly.
		if(anno >= this.year) {
			yearOffset = anno - this.year;
			anno = this.year;
		}
		
		// Makes the suffix 1-based: the configured year maps to sviluppo1/consolidato1, and the
		// 2022 example above to sviluppo3/consolidato3.
		yearOffset++;
		
		// Aliasing the chosen columns as sviluppo and consolidato lets the mapping below read them
		// by fixed names whatever the offset.
		String query = 
			"SELECT eu, id_programma, id_progetto, titolo, funzione, servizio, intervento, categoria, "
			+ "avanzoamm, "
			+ "disavanzoamm, " 
			+ "investimenti, "
			+ "oneriurbanizzazione, "
			+ "addizionaleirpef, "
			+ "ammortamento, "
			+ "riscossionecrediti, "
			+ "partecipazioni, "
			+ "rilevanteiva, "
			+ "anticipazioni, "
			+ "rimborsomutui, "
			+ "entrateunatantum, "
			+ "fundelegate, "
			+ "utcontributi, "
			+ "res_iniziale, res_speso, comp_speso, "
			+ "assestato, comp_impegnato, res_impegnato, "
			+ "sviluppo" + yearOffset + " as sviluppo," 
			+ " consolidato" + yearOffset + " as consolidato"
			+ " FROM vwPRNRPPVociBil"
			+ " WHERE eser = " + anno;
		
		Logger.logQuery(query);
		
		try (Statement stat = connection.createStatement()) {
			// esegue la query
			ResultSet resultSet = stat.executeQuery(query);	
			
			// inizializza l'array di voci bilancio
			ArrayList vociBilancio = new ArrayList();
			
			// scorre il resultSet
			while(resultSet.next()) {
				VoceBilancio voce = new VoceBilancio();
				
				// Under JDBC rules a SQL NULL reads as 0 from getInt, false from getBoolean and
				// 0.0 from getDouble, so missing values are not distinguishable from zeros in the
				// resulting objects.
				voce.setEu(resultSet.getString("eu"));
				voce.setIdProgramma(resultSet.getInt("id_programma"));
				voce.setIdProgetto(resultSet.getInt("id_progetto"));
				voce.setTitolo(resultSet.getInt("titolo"));
				voce.setFunzione(resultSet.getInt("funzione"));
				voce.setServizio(resultSet.getInt("servizio"));
				voce.setIntervento(resultSet.getInt("intervento"));
				voce.setCategoria(resultSet.getInt("categoria"));
				
				// Dati relativi all'identificatore dell'avanzo di amministrazione
				voce.setAvanzoAmm(resultSet.getBoolean(("avanzoamm")));
				voce.setDisavanzoAmm(resultSet.getBoolean(("disavanzoamm")));
				
				voce.setOneriUrbanizzazione(resultSet.getBoolean("oneriurbanizzazione"));
				voce.setAddizionaleIrpef(resultSet.getBoolean("addizionaleirpef"));
				voce.setAmmortamento(resultSet.getBoolean("ammortamento"));
				voce.setRiscossioneCrediti(resultSet.getBoolean("riscossionecrediti"));
				voce.setPartecipazioni(resultSet.getBoolean("partecipazioni"));
				voce.setRilevanteIva(resultSet.getBoolean("rilevanteiva"));
				voce.setAnticipazioni(resultSet.getBoolean("anticipazioni"));
				voce.setRimborsoMutui(resultSet.getBoolean("rimborsomutui"));
				voce.setEntrateUnaTantum(resultSet.getBoolean("entrateunatantum"));
				voce.setFunDelegate(resultSet.getBoolean("fundelegate"));
				voce.setUtContributi(resultSet.getBoolean("utcontributi"));
				
				voce.setConsolidato(resultSet.getDouble("consolidato"));
				voce.setSviluppo(resultSet.getDouble("sviluppo"));
				
				voce.setAssestato(resultSet.getDouble("assestato"));
				voce.setCompImpegnato(resultSet.getDouble("comp_impegnato"));
				voce.setResImpegnato(resultSet.getDouble("res_impegnato"));
				voce.setResIniziale(resultSet.getDouble("res_iniziale"));
				voce.setResSpeso(resultSet.getDouble("res_speso"));
				voce.setCompSpeso(resultSet.getDouble("comp_speso"));
				
				// aggiunge la voce all'array list
				vociBilancio.add(voce);
			}

			// prepara la lista delle voci di bilancio
			VoceBilancio[] voci = new VoceBilancio[vociBilancio.size()];
			// The raw ArrayList needs the cast; an empty result gives a zero-length array, not
			// null.
			voci = (VoceBilancio[]) vociBilancio.toArray(voci);

			// ritorna le voci di bilancio
			return voci;
			
		} catch (SQLException ex) {
			throw new DataQueryException(
					"Errore SQL durante la query sul bilancio.\n\n" + 
					ex.getMessage()
			);
		}
		
	}
	
	@Override
	public Ordinativo[] getOrdinativi(int anno) throws DataQueryException {

		if(connection == null)
			return null;
		
		String eu = "U";
		
		if("".equals(eu))
			eu = null;
		
		String query =
			" SELECT "
			+ "eu, anno, numero, voce_economica, sub, siope, importo, "
			+ "ritenute, titolo, funzione, servizio, intervento, categoria, "
			+ "id_programma, id_progetto "
			+ "FROM VWPRNRPPEleOrd "
			+ "WHERE ANNO = " + anno;
		
			// Restricts the rows to those whose eu column equals the value held in eu, 'U' here.
			if(eu != null)
				query += " and eu = '" + eu + "'";
				
			Logger.logQuery(query);
			
			try (Statement stat = connection.createStatement()) {
				ResultSet resultSet = stat.executeQuery(query);
				
				ArrayList list = new ArrayList();
				
				while(resultSet.next()) {
					Ordinativo ordinativo = new Ordinativo();
					ordinativo.setEu(resultSet.getString("eu"));
					ordinativo.setNumero(resultSet.getInt("numero"));
					ordinativo.setSub(resultSet.getInt("sub"));
					ordinativo.setVoceEconomica(resultSet.getInt("voce_economica"));
					ordinativo.setSiope(resultSet.getInt("siope"));
					ordinativo.setImporto(resultSet.getDouble("importo"));
					ordinativo.setRitenute(resultSet.getDouble("ritenute"));
					// Classification columns are written into the VoceBilancio held by the order,
					// not onto the order itself.
					ordinativo.getVoceBilancio().setIdProgramma(resultSet.getInt("id_programma"));
					ordinativo.getVoceBilancio().setIdProgetto(resultSet.getInt("id_progetto"));
					ordinativo.getVoceBilancio().setTitolo(resultSet.getInt("titolo"));
					ordinativo.getVoceBilancio().setCategoria(resultSet.getInt("categoria"));
					ordinativo.getVoceBilancio().setFunzione(resultSet.getInt("funzione"));
					ordinativo.getVoceBilancio().setServizio(resultSet.getInt("servizio"));
					ordinativo.getVoceBilancio().setIntervento(resultSet.getInt("intervento"));
					
					list.add(ordinativo);
				}
				
				Ordinativo[] ordinativi = new Ordinativo[list.size()];
				// As for the budget items, no matching rows give a zero-length array.
				ordinativi = (Ordinativo[]) list.toArray(ordinativi);
				
				return ordinativi;
				
			} catch (SQLException ex) {
				throw new DataQueryException(
						"Errore SQL durante la query sulla cassa.\n\n" + 
						ex.getMessage()
				);
			}
	}
	
	@Override
	public ArrayList getProgrammi(int anno) throws DataQueryException {

		ArrayList result = new ArrayList();
		
		// The list created above is discarded here, so callers get null rather than an empty list
		// when there is no connection.
		if(connection == null)
			return null;
		
		String queryProgrammi = 
				"SELECT codice, cod_programma, des_programma "
				+ "FROM VWPRNRPPElePgm "
				+ "WHERE eser = " + anno 
				+ " ORDER BY cod_programma";
		
		Logger.logQuery(queryProgrammi);
		
		try (Statement statProgrammi = connection.createStatement()) {
			ResultSet resultSetProgrammi = statProgrammi.executeQuery(queryProgrammi);
			
			while(resultSetProgrammi.next()) {
				Programma programma = new Programma();
				programma.setId(resultSetProgrammi.getInt("codice"));
				programma.setCod(resultSetProgrammi.getInt("cod_programma"));
				programma.setDes(resultSetProgrammi.getString("des_programma"));
				programma.setProgetti(new ArrayList());
				
				// One extra query runs per programme, filtering projects by the programme's codice
				// value read just above.
				String queryProgetti = 
						"SELECT codice, cod_progetto, descrizione "
						+ "FROM VWPRNRPPElePgt "
						+ "WHERE eser = " + anno 
						+ " AND idprogramma = " + programma.getId() 
						+ " ORDER BY cod_progetto";

				Logger.logQuery(queryProgetti);
				
				// A separate Statement is needed because running the projects query on the outer
				// one would close resultSetProgrammi mid-iteration; this inner one is closed at
				// the end of each programme.
				try (Statement statProgetti = connection.createStatement()) {
					ResultSet resultSetProgetti = statProgetti.executeQuery(queryProgetti);
					
					while(resultSetProgetti.next()) {
						Progetto progetto = new Progetto();
						progetto.setId(resultSetProgetti.getInt("codice"));
						progetto.setCod(resultSetProgetti.getInt("cod_progetto"));
						progetto.setDes(resultSetProgetti.getString("descrizione"));
						programma.getProgetti().add(progetto);
					}
				}
				
				// aggiunge il programma al risultato
				result.add(programma);
			}

			// Each Programma carries its own project list, which is empty when the programme has
			// no projects.
			return result;
		} catch (SQLException ex) {
			// An SQLException from either query ends the whole method, so no partially built list
			// is returned.
			throw new DataQueryException(
					"Errore SQL durante la query sui programmi / progetti.\n\n" + 
					ex.getMessage()
			);
		}
		
	}
}
