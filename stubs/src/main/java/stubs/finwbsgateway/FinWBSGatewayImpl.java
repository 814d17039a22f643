/*
 * STAND-IN (stubs/): the operations of the stand-in FinWBSGateway server.
 * Each one reads the rows of its table in the stand-in database
 * (sql/wsgateway.sql), filtered by the call's arguments. The first argument
 * of every call, "user;password", is not checked. checkActivation stands for
 * the vendor's licence check: it always refuses.
 */
package stubs.finwbsgateway;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.axis.MessageContext;

import stubs.finwbsgateway.FinWBSBeans.FinWBSBilancioResult;
import stubs.finwbsgateway.FinWBSBeans.FinWBSBilancioResult001;
import stubs.finwbsgateway.FinWBSBeans.FinWBSIndicatore;
import stubs.finwbsgateway.FinWBSBeans.FinWBSIndicatoreRow;
import stubs.finwbsgateway.FinWBSBeans.FinWBSMacroaggregati118Result;
import stubs.finwbsgateway.FinWBSBeans.FinWBSMissioni118Result;
import stubs.finwbsgateway.FinWBSBeans.FinWBSOrdinativiResult;
import stubs.finwbsgateway.FinWBSBeans.FinWBSProgettiResult;
import stubs.finwbsgateway.FinWBSBeans.FinWBSProgrammi118Result;
import stubs.finwbsgateway.FinWBSBeans.FinWBSProgrammiResult;
import stubs.finwbsgateway.FinWBSBeans.FinWBSTitoli118Result;

public class FinWBSGatewayImpl {
    private static final String RESIDENTI =
            " FROM ws_anagrafe WHERE dataiscrizione <= ? AND (datacancellazione IS NULL OR datacancellazione > ?)";

    // ---------------------------------------------------------------- licence and customer
    public boolean checkActivation(String sid, String code, int anno) {
        return false;
    }

    public String getCustomerDes(String sid) throws RemoteException {
        return text("SELECT descrizione FROM ws_ente");
    }

    public String getCustomerProv(String sid) throws RemoteException {
        return text("SELECT provincia FROM ws_ente");
    }

    public String getDocument(String sid, String tag, int anno) throws RemoteException {
        List<Object[]> rows = rows("SELECT contenuto FROM ws_documenti WHERE codice = ? AND anno = ?", tag, anno);
        if (rows.isEmpty()) return "";
        return java.util.Base64.getEncoder().encodeToString((byte[]) rows.get(0)[0]);
    }

    // ---------------------------------------------------------------- bilancio, cassa, programmi
    /** The service FinWBSGateway001 answers with the bilancio row of its time, without the DPR 118 fields */
    public FinWBSBilancioResult001[] getBilancio(String sid, int anno, int annoRif) throws RemoteException {
        boolean version001 = FinWBSGatewayStandIn.SERVICE_001.equals(MessageContext.getCurrentContext().getTargetService());
        Class<? extends FinWBSBilancioResult001> type = version001 ? FinWBSBilancioResult001.class : FinWBSBilancioResult.class;
        return beans(type, "SELECT * FROM ws_bilancio WHERE anno = ? AND annorif = ?", anno, annoRif);
    }

    public FinWBSBilancioResult001[] getBilancioDPR118(String sid, int anno, int annoRif) throws RemoteException {
        return getBilancio(sid, anno, annoRif);
    }

    public FinWBSOrdinativiResult[] getOrdinativi(String sid, int anno) throws RemoteException {
        return beans(FinWBSOrdinativiResult.class, "SELECT * FROM ws_ordinativi WHERE anno = ?", anno);
    }

    public FinWBSProgrammiResult[] getProgrammi(String sid, int anno) throws RemoteException {
        return beans(FinWBSProgrammiResult.class, "SELECT * FROM ws_programmi WHERE anno = ? ORDER BY cod", anno);
    }

    public FinWBSProgettiResult[] getProgetti(String sid, int anno, int idProgramma) throws RemoteException {
        return beans(FinWBSProgettiResult.class,
                "SELECT * FROM ws_progetti WHERE anno = ? AND idprogramma = ? ORDER BY cod", anno, idProgramma);
    }

    // ---------------------------------------------------------------- avanzo
    public double getAvanzo(String sid, int anno, int annoRif) throws RemoteException {
        return importo("AVANZO", anno, annoRif);
    }

    public double getDisavanzo(String sid, int anno, int annoRif) throws RemoteException {
        return importo("DISAVANZO", anno, annoRif);
    }

    public double getAvanzoPrevisto(String sid, int anno) throws RemoteException {
        return importo("AVANZO_PREVISTO", anno, null);
    }

    public double getDisavanzoPrevisto(String sid, int anno) throws RemoteException {
        return importo("DISAVANZO_PREVISTO", anno, null);
    }

    private double importo(String tipo, int anno, Integer annoRif) throws RemoteException {
        String sql = "SELECT coalesce(sum(importo), 0) FROM ws_avanzo WHERE tipo = ? AND anno = ?";
        if (annoRif == null) return ((Number) rows(sql, tipo, anno).get(0)[0]).doubleValue();
        return ((Number) rows(sql + " AND annorif = ?", tipo, anno, annoRif).get(0)[0]).doubleValue();
    }

    // ---------------------------------------------------------------- classificazione DPR 118
    public FinWBSMissioni118Result[] getMissioni118(String sid, int anno) throws RemoteException {
        return beans(FinWBSMissioni118Result.class, "SELECT * FROM ws_missioni118 WHERE anno = ? ORDER BY cod", anno);
    }

    public FinWBSProgrammi118Result[] getProgrammi118(String sid, int anno) throws RemoteException {
        return beans(FinWBSProgrammi118Result.class, "SELECT * FROM ws_programmi118 WHERE anno = ? ORDER BY cod", anno);
    }

    public FinWBSProgrammi118Result[] getProgrammiMissione118(String sid, int anno, int missione) throws RemoteException {
        return beans(FinWBSProgrammi118Result.class,
                "SELECT * FROM ws_programmi118 WHERE anno = ? AND missione = ? ORDER BY cod", anno, missione);
    }

    public FinWBSTitoli118Result[] getTitoli118(String sid, int anno, String eu) throws RemoteException {
        return beans(FinWBSTitoli118Result.class, "SELECT * FROM ws_titoli118 WHERE anno = ? AND eu = ? ORDER BY cod", anno, eu);
    }

    public FinWBSMacroaggregati118Result[] getMacroaggregati118(String sid, int anno) throws RemoteException {
        return beans(FinWBSMacroaggregati118Result.class, "SELECT * FROM ws_macroaggregati118 WHERE anno = ? ORDER BY cod", anno);
    }

    public FinWBSMacroaggregati118Result[] getMacroaggregatiTitolo118(String sid, int anno, int titolo) throws RemoteException {
        return beans(FinWBSMacroaggregati118Result.class,
                "SELECT * FROM ws_macroaggregati118 WHERE anno = ? AND titolo = ? ORDER BY cod", anno, titolo);
    }

    // ---------------------------------------------------------------- indicatori
    public FinWBSIndicatoreRow[] getIndEntrata(String sid, int anno) throws RemoteException {
        return indicatori("ENTRATA", anno);
    }

    public FinWBSIndicatoreRow[] getIndFinanziariEconomici(String sid, int anno) throws RemoteException {
        return indicatori("FINANZIARI_ECONOMICI", anno);
    }

    public FinWBSIndicatoreRow[] getIndServiziIndispensabili(String sid, int anno) throws RemoteException {
        return indicatori("SERVIZI_INDISPENSABILI", anno);
    }

    public FinWBSIndicatoreRow[] getIndSDI(String sid, int anno) throws RemoteException {
        return indicatori("SDI", anno);
    }

    public FinWBSIndicatoreRow[] getIndServDiversi(String sid, int anno) throws RemoteException {
        return indicatori("SERVIZI_DIVERSI", anno);
    }

    /** One row a cod, its cells by col; a missing cell is an indicator with neither num nor den */
    private FinWBSIndicatoreRow[] indicatori(String tabella, int anno) throws RemoteException {
        List<FinWBSIndicatoreRow> result = new ArrayList<FinWBSIndicatoreRow>();
        List<FinWBSIndicatore> cols = new ArrayList<FinWBSIndicatore>();
        List<Object[]> cells = query("SELECT * FROM ws_indicatori WHERE tabella = ? AND anno = ? ORDER BY cod, col",
                new RowReader<Object[]>() {
                    public Object[] read(ResultSet resultSet) throws SQLException, ReflectiveOperationException {
                        return new Object[] {resultSet.getInt("cod"), resultSet.getInt("col"), bean(FinWBSIndicatore.class, resultSet)};
                    }
                }, tabella, anno);
        for (Object[] cell : cells) {
            int cod = (Integer) cell[0];
            if (result.isEmpty() || result.get(result.size() - 1).getCod() != cod) {
                cols = new ArrayList<FinWBSIndicatore>();
                result.add(new FinWBSIndicatoreRow());
                result.get(result.size() - 1).setCod(cod);
            }
            while (cols.size() < (Integer) cell[1]) cols.add(new FinWBSIndicatore());
            cols.add((FinWBSIndicatore) cell[2]);
            result.get(result.size() - 1).setCols(cols.toArray(new FinWBSIndicatore[cols.size()]));
        }
        return result.toArray(new FinWBSIndicatoreRow[result.size()]);
    }

    // ---------------------------------------------------------------- anagrafe
    public long getPopulation(String sid, Calendar data) throws RemoteException {
        return count("SELECT count(*)" + RESIDENTI, data);
    }

    public int getMalePopulation(String sid, Calendar data) throws RemoteException {
        return count("SELECT count(*)" + RESIDENTI + " AND sesso = 'M'", data);
    }

    public int getFemalePopulation(String sid, Calendar data) throws RemoteException {
        return count("SELECT count(*)" + RESIDENTI + " AND sesso = 'F'", data);
    }

    public int getFamilies(String sid, Calendar data) throws RemoteException {
        return count("SELECT count(DISTINCT famiglia)" + RESIDENTI, data);
    }

    public int getCohabitations(String sid, Calendar data) throws RemoteException {
        return count("SELECT count(DISTINCT convivenza)" + RESIDENTI, data);
    }

    public int getImmigrations(String sid, int anno) throws RemoteException {
        return movimenti("dataiscrizione", "motivoiscrizione", "I", anno);
    }

    public int getBirths(String sid, int anno) throws RemoteException {
        return movimenti("dataiscrizione", "motivoiscrizione", "N", anno);
    }

    public int getEmigrations(String sid, int anno) throws RemoteException {
        return movimenti("datacancellazione", "motivocancellazione", "E", anno);
    }

    public int getDeaths(String sid, int anno) throws RemoteException {
        return movimenti("datacancellazione", "motivocancellazione", "M", anno);
    }

    public int[] getPeopleByAge(String sid, Calendar data) throws RemoteException {
        return byAge("", data);
    }

    public int[] getMalesByAge(String sid, Calendar data) throws RemoteException {
        return byAge(" AND sesso = 'M'", data);
    }

    public int[] getFemalesByAge(String sid, Calendar data) throws RemoteException {
        return byAge(" AND sesso = 'F'", data);
    }

    /** Index: number of members; value: families with that many residents */
    public int[] getFamiliesByMembers(String sid, Calendar data) throws RemoteException {
        java.sql.Date day = new java.sql.Date(data.getTimeInMillis());
        return histogram(rows("SELECT n, count(*) FROM (SELECT famiglia, count(*) AS n" + RESIDENTI
                + " AND famiglia IS NOT NULL GROUP BY famiglia) f GROUP BY n", day, day));
    }

    /** Index: age in years at the date; value: residents of that age */
    private int[] byAge(String filter, Calendar data) throws RemoteException {
        java.sql.Date day = new java.sql.Date(data.getTimeInMillis());
        return histogram(rows("SELECT date_part('year', age(CAST(? AS date), datanascita))::integer AS eta, count(*)" + RESIDENTI
                + filter + " GROUP BY eta", day, day, day));
    }

    private int movimenti(String dataColumn, String motivoColumn, String motivo, int anno) throws RemoteException {
        return ((Number) rows("SELECT count(*) FROM ws_anagrafe WHERE " + motivoColumn + " = ? AND date_part('year', "
                + dataColumn + ") = ?", motivo, anno).get(0)[0]).intValue();
    }

    private int count(String sql, Calendar data) throws RemoteException {
        java.sql.Date day = new java.sql.Date(data.getTimeInMillis());
        return ((Number) rows(sql, day, day).get(0)[0]).intValue();
    }

    private static int[] histogram(List<Object[]> rows) {
        int size = 0;
        for (Object[] row : rows) size = Math.max(size, ((Number) row[0]).intValue() + 1);
        int[] result = new int[size];
        for (Object[] row : rows) result[((Number) row[0]).intValue()] = ((Number) row[1]).intValue();
        return result;
    }

    // ---------------------------------------------------------------- database
    private String text(String sql) throws RemoteException {
        List<Object[]> rows = rows(sql);
        return rows.isEmpty() ? "" : (String) rows.get(0)[0];
    }

    /** Reads one result row into an object (no lambdas here: Axis 1.4 reads this class's bytecode) */
    private interface RowReader<T> {
        T read(ResultSet resultSet) throws SQLException, ReflectiveOperationException;
    }

    private static <T> List<T> query(String sql, RowReader<T> reader, Object... params) throws RemoteException {
        try {
            Connection connection = DriverManager.getConnection(FinWBSGatewayStandIn.getJdbcUrl());
            try {
                PreparedStatement statement = connection.prepareStatement(sql);
                for (int i = 0; i < params.length; i++) statement.setObject(i + 1, params[i]);
                ResultSet resultSet = statement.executeQuery();
                List<T> result = new ArrayList<T>();
                while (resultSet.next()) result.add(reader.read(resultSet));
                return result;
            } finally {
                connection.close();
            }
        } catch (SQLException ex) {
            throw new RemoteException("Errore del database: " + ex.getMessage(), ex);
        } catch (ReflectiveOperationException ex) {
            throw new RemoteException("Errore del server: " + ex.getMessage(), ex);
        }
    }

    private static List<Object[]> rows(String sql, Object... params) throws RemoteException {
        return query(sql, new RowReader<Object[]>() {
            public Object[] read(ResultSet resultSet) throws SQLException {
                Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = resultSet.getObject(i + 1);
                return row;
            }
        }, params);
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] beans(final Class<T> type, String sql, Object... params) throws RemoteException {
        List<T> result = query(sql, new RowReader<T>() {
            public T read(ResultSet resultSet) throws SQLException, ReflectiveOperationException {
                return bean(type, resultSet);
            }
        }, params);
        return result.toArray((T[]) Array.newInstance(type, result.size()));
    }

    /** The current row as a bean: each column goes to the bean's setter of the same name (case aside) */
    private static <T> T bean(Class<T> type, ResultSet resultSet) throws SQLException, ReflectiveOperationException {
        T bean = type.newInstance();
        ResultSetMetaData meta = resultSet.getMetaData();
        for (Method setter : type.getMethods()) {
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                if (setter.getName().equalsIgnoreCase("set" + meta.getColumnLabel(i))) {
                    Class<?> parameter = setter.getParameterTypes()[0];
                    if (parameter == int.class) setter.invoke(bean, resultSet.getInt(i));
                    else if (parameter == double.class) setter.invoke(bean, resultSet.getDouble(i));
                    else setter.invoke(bean, resultSet.getString(i));
                }
            }
        }
        return bean;
    }
}
