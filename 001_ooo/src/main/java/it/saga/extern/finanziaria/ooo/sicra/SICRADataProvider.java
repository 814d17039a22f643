/*
 * Reads a municipal body's budget data over a JDBC-ODBC bridge: budget lines, payment orders,
 * programmes with their projects, and the body's description. The constructor parses a
 * semicolon-separated configuration string, opens the connection and checks that the function is
 * activated for the configured year. If activation fails, the connection is cleared before the
 * exception. Each public query method returns null or an empty string while the connection is
 * null. Otherwise it builds SQL by concatenating the configured ente and the requested year, maps
 * the rows into result objects and rethrows SQLException as DataQueryException with the driver's
 * message.
 */
package it.saga.extern.finanziaria.ooo.sicra;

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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class SICRADataProvider
extends DataProvider
implements VociBilancioProvider, ProgrammiProvider, OrdinativiProvider
{
	/**
	 * Shared by every query method; they all treat null as "no data source" and return early
	 * rather than failing.
	 */
	private Connection connection = null;

	/**
	 * These credential and DSN fields keep their empty defaults when the configuration string has
	 * too few tokens to reach them.
	 */
	private String DSNname = "";
	private String username = "";
	private String password = "";

	/**
	 * Body code used in every WHERE clause; stays 1 unless the configuration string has at least
	 * four tokens.
	 */
	private int ente = 1;

	public SICRADataProvider(String configurationString)
	throws DataConnectionException, ActivationException
	{
		super(configurationString);

		// A null configuration is rejected, but it is still passed to the superclass constructor
		// first.
		if (configurationString != null)
		{
			String[] tokens = configurationString
				.split(";");
			// The cases fall through on purpose, so N tokens fill the first N fields. For example,
			// "F;2010;DSN" sets DSNname to DSN and year to 2010, leaving ente at 1 and the
			// credentials empty. More than six tokens, or zero (from ";"), throws; a non-numeric
			// year or ente raises an unwrapped NumberFormatException.
			switch (tokens.length)
			{
				case 6:
					password = tokens[5];
				case 5:
					username = tokens[4];
				case 4:
					ente = Integer.parseInt(tokens[3]);
				case 3:
					DSNname = tokens[2];
				case 2:
					year = Integer.parseInt(tokens[1]);
				case 1:
					break;
				default:
					throw new DataConnectionException(
						"Stringa di configurazione formalmente errata");
			}
			// Set after the switch, so every accepted string, even a single token, defines the
			// inherited functionName.
			this.functionName = tokens[0];
		}
		else
		{
			throw new DataConnectionException(
				"Stringa di configurazione mancante");
		}

		try
		{
			// Loading the bridge class through Class.forName makes it available to DriverManager
			// before the URL below is resolved.
			Driver driver = (Driver)Class.forName(
				"sun.jdbc.odbc.JdbcOdbcDriver").newInstance();

			// For DSNname "DSN" the URL is "jdbc:odbc:DSN"; an empty DSNname still yields
			// "jdbc:odbc:".
			connection = DriverManager.getConnection(
				"jdbc:odbc:" + DSNname, username, password);

			// Must run after the connection exists, since checkActivation returns false when
			// connection is null.
			if (!checkActivation(functionName, year))
			{
				// Cleared so that no query can run through this provider once activation has been
				// refused.
				connection = null;
				throw new ActivationException(
					"La funzione non risulta abilitata per l'anno " + year);
			}

		} catch (DataQueryException ex) {
			// Activation query failures are reported as connection failures, so the constructor
			// surfaces only its two declared exception types.
			throw new DataConnectionException(ex.getMessage());
		} catch (ClassNotFoundException ex) {
			throw new DataConnectionException(
				"Classe del driver JDBC non trovata.\n\n"
					+ ex.getMessage());
		} catch (InstantiationException ex) {
			throw new DataConnectionException(
				"Impossibile instanziare la classe del driver JDBC.\n\n"
				+ ex.getMessage());
		} catch (SQLException ex) {
			throw new DataConnectionException(
				"Errore durante la creazione della connessione JDBC.\n\n"
				+ ex.getMessage());
		} catch (IllegalAccessException ex) {
			throw new DataConnectionException(
				"Errore durante la creazione della connessione JDBC.\n\n"
				+ ex.getMessage());
		}
	}

	/**
	 * Year mapping: a requested year at or after the configured year selects the configured year's
	 * row plus numbered offset columns. For example, with year 2010 and anno 2012, yearOffset is 2
	 * and the query reads consolidato_2, sviluppo_2 and impegnato_2 for anno 2010. An earlier year
	 * keeps offset 0 and queries that year's own row.
	 */
	@Override
	public VoceBilancio[] getVociBilancio(int anno)
	throws DataQueryException
	{
		int yearOffset = 0;

		// No connection gives null, not an empty array; callers must distinguish the two.
		if (connection == null) return null;

		if (anno >= year)
		{
			yearOffset = anno - year;
			anno = year;
		}

		// The assestato column is the sum of consolidato, sviluppo and the four plus/minus
		// variation columns for the same offset.
		String query =
			"SELECT peg.eu as eu, "
			+ "peg.cod_programma as id_programma, "
			+ "peg.cod_progetto as id_progetto, "
			+ "titoli.cod_titolo as titolo, "
			+ "funzioni.cod_funzione as funzione, "
			+ "servizi.cod_servizio as servizio, "
			+ "interventi.cod_intervento as intervento, "
			+ "categorie.cod_categoria as categoria, "
			+ "peg.avanzo_amm as avanzoamm, "
			+ "peg.disavanzo_amm as disavanzoamm, "
			+ "peg.investimenti as investimenti, "
			+ "peg.oneri_urbanizzazione as oneriurbanizzazione, "
			+ "peg.addizionale_irpef as addizionaleirpef, "
			+ "peg.ammortamento as ammortamento, "
			+ "peg.riscossione_crediti as riscossionecrediti, "
			+ "peg.partecipazioni as partecipazioni, "
			+ "peg.rilevante_iva as rilevanteiva, "
			+ "peg.anticipazioni as anticipazioni, "
			+ "peg.rimborso_mutui as rimborsomutui, "
			+ "peg.entrate_una_tantum as entrateunatantum, "
			+ "peg.fun_delegate as fundelegate, "
			+ "peg.ut_contributi as utcontributi, "
			+ "peg.consolidato_" + yearOffset + " as consolidato, "
			+ "peg.sviluppo_" + yearOffset + " as sviluppo, "
			+ "peg.residuo_definitivo as res_iniziale, "
			+ "peg.speso_comp as comp_speso, "
			+ "peg.speso_res as res_speso, "
			+ "peg.consolidato_" + yearOffset + " + "
				+ "peg.sviluppo_" + yearOffset + " + "
				+ "peg.cons_var_" + yearOffset + "_piu + "
				+ "peg.cons_var_" + yearOffset + "_meno + "
				+ "peg.svil_var_" + yearOffset + "_piu + "
				+ "peg.svil_var_" + yearOffset + "_meno as assestato, ";

		// Offset 0 reads impegnato_comp instead of a numbered impegnato column.
		if (yearOffset == 0)
			query = query +
				"peg.impegnato_comp as comp_impegnato, ";
		else
			query = query +
				"peg.impegnato_" + yearOffset + " as comp_impegnato, ";

		// The join conditions act as inner joins, so a peg row without a matching titolo,
		// funzione, servizio, intervento or categoria row is dropped. peg.peg = 0 and peg.codice
		// != 0 further restrict the rows.
		query = query +
				"peg.impegnato_res as res_impegnato "
			+ "FROM f77_peg          peg, "
			+ "f77_titoli       titoli, "
			+ "f77_funzioni     funzioni, "
			+ "f77_servizi      servizi, "
			+ "f77_interventi   interventi, "
			+ "f77_categorie    categorie "
			+ "WHERE peg.codice != 0 and peg.peg = 0 and peg.cod_ente = " + ente
				+ " and " + "peg.anno = " + anno
				+ " and " + "titoli.codice = peg.cod_titolo and "
					+ "funzioni.codice = peg.cod_funzione and "
					+ "servizi.codice = peg.cod_servizio and "
					+ "interventi.codice = peg.cod_intervento and "
					+ "categorie.codice = peg.cod_categoria ";

		// Try-with-resources closes the statement, which under JDBC also closes its result set.
		try (Statement stat = connection.createStatement())
		{
			Logger.logQuery(query);
			ResultSet resultSet = stat.executeQuery(query);

			ArrayList vociBilancio = new ArrayList();
			while (resultSet.next())
			{
				VoceBilancio voce =
					new VoceBilancio();
				voce.setEu(
					resultSet.getString("eu"));
				voce.setIdProgramma(
					resultSet.getInt("id_programma"));
				voce.setIdProgetto(
					resultSet.getInt("id_progetto"));
				voce.setTitolo(
					resultSet.getInt("titolo"));
				voce.setFunzione(
					resultSet.getInt("funzione"));
				voce.setServizio(
					resultSet.getInt("servizio"));
				voce.setIntervento(
					resultSet.getInt("intervento"));
				voce.setCategoria(
					resultSet.getInt("categoria"));
				voce.setAvanzoAmm(
					resultSet.getBoolean("avanzoamm"));
				voce.setDisavanzoAmm(
					resultSet.getBoolean("disavanzoamm"));
				voce.setOneriUrbanizzazione(
					resultSet.getBoolean("oneriurbanizzazione"));
				voce.setAddizionaleIrpef(
					resultSet.getBoolean("addizionaleirpef"));
				voce.setAmmortamento(
					resultSet.getBoolean("ammortamento"));
				voce.setRiscossioneCrediti(
					resultSet.getBoolean("riscossionecrediti"));
				voce.setPartecipazioni(
					resultSet.getBoolean("partecipazioni"));
				voce.setRilevanteIva(
					resultSet.getBoolean("rilevanteiva"));
				voce.setAnticipazioni(
					resultSet.getBoolean("anticipazioni"));
				voce.setRimborsoMutui(
					resultSet.getBoolean("rimborsomutui"));
				voce.setEntrateUnaTantum(
					resultSet.getBoolean("entrateunatantum"));
				voce.setFunDelegate(
					resultSet.getBoolean("fundelegate"));
				voce.setUtContributi(
					resultSet.getBoolean("utcontributi"));
				voce.setConsolidato(
					resultSet.getDouble("consolidato"));
				voce.setSviluppo(
					resultSet.getDouble("sviluppo"));
				voce.setAssestato(
					resultSet.getDouble("assestato"));
				voce.setCompImpegnato(
					resultSet.getDouble("comp_impegnato"));
				voce.setResImpegnato(
					resultSet.getDouble("res_impegnato"));
				voce.setResIniziale(
					resultSet.getDouble("res_iniziale"));
				voce.setResSpeso(
					resultSet.getDouble("res_speso"));
				voce.setCompSpeso(
					resultSet.getDouble("comp_speso"));
				vociBilancio.add(voce);
			}

			// Converts the raw list to a typed array; an empty result yields a zero-length array.
			VoceBilancio[] voci =
				new VoceBilancio[vociBilancio.size()];
			voci = (VoceBilancio[])vociBilancio.toArray(
				voci);

			return voci;

		} catch (SQLException ex) {
			throw new DataQueryException(
				"Errore SQL durante la query sul bilancio.\n\n"
					+ ex.getMessage());
		}
	}

	/**
	 * Reads payment orders for the given year without any offset mapping. Each f77_man_importi row
	 * joined to a mandate becomes one Ordinativo, so one mandate number can appear several times
	 * with different sub values.
	 */
	@Override
	public Ordinativo[] getOrdinativi(int anno)
	throws DataQueryException
	{
		if (connection == null) return null;

		// eu is fixed to "U" here, so the man.eu filter below is always appended.
		String eu = "U";
		if ("".equals(eu)) eu = null;

		String query =
			"SELECT peg.eu as eu, " +
				"man.anno as anno, " +
				"man.cod_mandato as numero, " +
				"voci.cod_voce as voce_economica, " +
				"imp.cod_importo as sub, " +
				"imp.siope as siope, " +
				"imp.importo as importo, " +
				"imp.ritenute as ritenute, " +
				"titoli.cod_titolo as titolo, " +
				"funzioni.cod_funzione as funzione, " +
				"servizi.cod_servizio as servizio, " +
				"interventi.cod_intervento as intervento, " +
				"categorie.cod_categoria as categoria, " +
				"peg.cod_programma as id_programma, " +
				"peg.cod_progetto as id_progetto " +
			"FROM f77_mandati          man, " +
				"f77_man_importi      imp, " +
				"f77_voci_economiche  voci, " +
				"f77_peg              peg, " +
				"f77_titoli           titoli, " +
				"f77_funzioni         funzioni, " +
				"f77_servizi          servizi, " +
				"f77_interventi       interventi, " +
				"f77_categorie        categorie " +
			"WHERE man.anno = " + anno + " and ";

		if (eu != null)
			query = query + "man.eu = '" + eu + "' and ";

		// Each mandate is linked to its budget line through cod_capitolo = peg.codice, and the
		// line to the lookup tables through the same joins as getVociBilancio.
		query = query + "imp.codice_mandato = man.codice and " +
				"man.cod_ente = " + ente + " and " +
				"man.codice != 0 and " +
				"voci.codice = man.cod_voce_eco and " +
				"peg.codice = man.cod_capitolo and " +
				"titoli.codice = peg.cod_titolo and " +
				"funzioni.codice = peg.cod_funzione and " +
				"servizi.codice = peg.cod_servizio and " +
				"interventi.codice = peg.cod_intervento and " +
				"categorie.codice = peg.cod_categoria ";

		try (Statement stat = connection.createStatement())
		{
			Logger.logQuery(query);
			ResultSet resultSet = stat.executeQuery(query);

			ArrayList list = new ArrayList();

			while (resultSet.next())
			{
				Ordinativo ordinativo = new Ordinativo();
				ordinativo.setEu(
					resultSet.getString("eu"));
				ordinativo.setNumero(
					resultSet.getInt("numero"));
				ordinativo.setSub(
					resultSet.getInt("sub"));
				ordinativo.setVoceEconomica(
					resultSet.getInt("voce_economica"));
				ordinativo.setSiope(
					resultSet.getInt("siope"));
				ordinativo.setImporto(
					resultSet.getDouble("importo"));
				ordinativo.setRitenute(
					resultSet.getDouble("ritenute"));
				// The classification fields are written into the object that getVoceBilancio
				// returns, not into a new VoceBilancio.
				ordinativo.getVoceBilancio().setIdProgramma(
					resultSet.getInt("id_programma"));
				ordinativo.getVoceBilancio().setIdProgetto(
					resultSet.getInt("id_progetto"));
				ordinativo.getVoceBilancio().setTitolo(
					resultSet.getInt("titolo"));
				ordinativo.getVoceBilancio().setCategoria(
					resultSet.getInt("categoria"));
				ordinativo.getVoceBilancio().setFunzione(
					resultSet.getInt("funzione"));
				ordinativo.getVoceBilancio().setServizio(
					resultSet.getInt("servizio"));
				ordinativo.getVoceBilancio().setIntervento(
					resultSet.getInt("intervento"));

				list.add(ordinativo);
			}

			Ordinativo[] ordinativi =
				new Ordinativo[list.size()];
			ordinativi = (Ordinativo[])list.toArray(
				ordinativi);
			return ordinativi;

		} catch (SQLException ex) {
			throw new DataQueryException(
				"Errore SQL durante la query sulla cassa.\n\n"
					+ ex.getMessage());
		}
	}

	/**
	 * The result list is allocated before the connection check, yet no connection still returns
	 * null.
	 */
	@Override
	public ArrayList getProgrammi(int anno)
	throws DataQueryException
	{
		ArrayList result = new ArrayList();

		if (connection == null) return null;

		// A programme is listed only if some peg row for this year and ente references it with a
		// nonzero code and a nonzero sum of comp_previsione, sviluppo_1/2 and consolidato_1/2.
		// Rows are ordered by cod_programma.
		String queryProgrammi =
			"SELECT " +
				"codice, cod_programma, des_programma " +
			"FROM f77_programmi " +
			"WHERE codice IN ( " +
				"SELECT DISTINCT " +
					"cod_programma " +
				"FROM f77_peg " +
				"WHERE " +
					"anno = " + anno + " and " +
					"cod_ente = " + ente + " and " +
					"cod_programma != 0 and " +
					"comp_previsione + " +
						"sviluppo_1 + " +
						"sviluppo_2 + " +
						"consolidato_1 + " +
						"consolidato_2 != 0) " +
			"ORDER BY cod_programma";

		try (Statement statProgrammi = connection.createStatement())
		{
			Logger.logQuery(queryProgrammi);
			ResultSet resultSetProgrammi = statProgrammi.executeQuery(queryProgrammi);

			while (resultSetProgrammi.next())
			{
				Programma programma =
					new Programma();
				programma.setId(
					resultSetProgrammi.getInt("codice"));
				programma.setCod(
					resultSetProgrammi.getInt("cod_programma"));
				programma.setDes(
					resultSetProgrammi.getString("des_programma"));
				programma.setProgetti(
					new ArrayList());

				// Projects are filtered by cod_programma against programma.getId(), which holds
				// the programme's codice column, not its cod_programma value. The same
				// nonzero-amount rule applies to cod_progetto.
				String queryProgetti =
					"SELECT " +
						"codice, cod_progetto, descrizione " +
					"FROM f77_progetti " +
					"WHERE cod_programma = " + programma.getId() + " and " +
						"codice IN ( " +
							"SELECT DISTINCT " +
								"cod_progetto " +
							"FROM f77_peg " +
							"WHERE " +
								"anno = " + anno + " and " +
								"cod_ente = " + ente + " and " +
								"cod_progetto != 0 and " +
								"comp_previsione + " +
									"sviluppo_1 + " +
									"sviluppo_2 + " +
									"consolidato_1 + " +
									"consolidato_2 != 0) " +
					"ORDER BY cod_progetto";

				// A second statement is opened on the same connection while the outer result set
				// is still being read. It is closed after each programme, and any SQLException
				// here aborts the whole call through the outer catch.
				try (Statement statProgetti = connection.createStatement())
				{
					Logger.logQuery(queryProgetti);
					ResultSet resultSetProgetti = statProgetti.executeQuery(queryProgetti);

					while (resultSetProgetti.next())
					{
						Progetto progetto =
							new Progetto();
						progetto.setId(
							resultSetProgetti.getInt("codice"));
						progetto.setCod(
							resultSetProgetti.getInt("cod_progetto"));
						progetto.setDes(
							resultSetProgetti.getString("descrizione"));
						programma.getProgetti().add(progetto);
					}
				}

				result.add(programma);
			}

			return result;

		} catch (SQLException ex) {
			throw new DataQueryException(
				"Errore SQL durante la query sui programmi / progetti.\n\n"
					+ ex.getMessage());
		}
	}

	/**
	 * The parameters shadow the inherited fields of the same names. The lookup key is the function
	 * name followed by the year, e.g. "ABC" and 2010 give "ABC2010". The function is active when
	 * at least one row matches; a PreparedStatement binds the key.
	 */
	@Override
	protected boolean checkActivation(String functionName, int year)
	throws DataQueryException
	{
		boolean isActivated = false;

		// Returns false while connection is null; the constructor calls this only after
		// connecting.
		if (connection == null) return false;

		String queryActivation = "SELECT funzione FROM ser_prot_lvl1 " +
				"WHERE funzione = ?";

		try
		{
			PreparedStatement statActivation = connection.prepareStatement(queryActivation);
			statActivation.setString(1, functionName + year);
			ResultSet resultSetActivation = statActivation.executeQuery();

			while (resultSetActivation.next()) isActivated = true;

			resultSetActivation.close();
			statActivation.close();

			return isActivated;

		} catch (SQLException ex) {
			throw new DataQueryException(
				"Errore SQL durante il controllo dell'attivazione.\n\n"
					+ ex.getMessage());
		}
	}

	/**
	 * Returns "" when there is no connection or no f77_enti row for ente. If several rows match,
	 * the last one read wins; this query is not passed to Logger.
	 */
	@Override
	public String getCustomerDes()
	throws DataQueryException
	{
		String description = "";

		if (connection == null) return "";

		String query = "SELECT des_ente FROM f77_enti " +
				"WHERE codice = " + ente;

		try (Statement stat = connection.createStatement())
		{
			ResultSet resultSet = stat.executeQuery(query);

			while (resultSet.next())
			{
				description =
					resultSet.getString("des_ente");
			}

			return description;

		} catch (SQLException ex) {
			throw new DataQueryException(
				"Errore SQL durante la lettura dell'ente.\n\n"
					+ ex.getMessage());
		}
	}

}
