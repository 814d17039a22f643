/*
 * Exposes a single configurable data source to UNO clients as a component, with the static
 * __getComponentFactory and __writeRegistryServiceInfo methods letting the UNO runtime create and
 * register it under one implementation name and one service name. After construction the component
 * holds no source, and every query answers with a fixed fallback (9999, zero, null or a
 * placeholder text) until setSource builds a Source from a type code and a configuration string.
 * Each query then delegates to that Source, turns its checked failures into GossipException
 * carrying only the message, and wraps returned domain objects or lists in UNO wrapper types or
 * ArrayImpl built with the stored component context.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.Exception;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.ActivationException;
import it.saga.extern.finanziaria.ooo.arconet.Categoria118;
import it.saga.extern.finanziaria.ooo.arconet.DataConnectionException;
import it.saga.extern.finanziaria.ooo.arconet.DataQueryException;
import it.saga.extern.finanziaria.ooo.arconet.DocumentExtractionException;
import it.saga.extern.finanziaria.ooo.arconet.FunctionNotSupportedException;
import it.saga.extern.finanziaria.ooo.arconet.IndicatoreRow;
import it.saga.extern.finanziaria.ooo.arconet.Logger;
import it.saga.extern.finanziaria.ooo.arconet.Macroaggregato118;
import it.saga.extern.finanziaria.ooo.arconet.Missione118;
import it.saga.extern.finanziaria.ooo.arconet.Programma;
import it.saga.extern.finanziaria.ooo.arconet.Programma118;
import it.saga.extern.finanziaria.ooo.arconet.Source;
import it.saga.extern.finanziaria.ooo.arconet.Tipologia118;
import it.saga.extern.finanziaria.ooo.arconet.Titolo118;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.ArrayImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * WeakBase supplies the XWeak and XTypeProvider support UNO needs, so only the XServiceInfo and
 * XDataSource methods are written here; each instance is stateful because it keeps its own source.
 */
public final class DataSourceImpl extends WeakBase implements XServiceInfo, XDataSource {

    /**
     * Component context received at construction; it is handed to every ArrayImpl and wrapper
     * object the queries return, so those objects share the creating component's context.
     */
    private final XComponentContext m_xContext;
    /**
     * Fully qualified class name; __getComponentFactory compares requested names against it
     * exactly and the same value is written to the registry, so moving or renaming the class
     * changes the registered implementation name.
     */
    private static final String m_implementationName = DataSourceImpl.class.getName();
    /**
     * Single-entry list read by the factory, the registry writer, supportsService and
     * getSupportedServiceNames, so a name added here is reported by all four.
     */
    private static final String[] m_serviceNames = {
        "it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceService"};

    /**
     * Backend every query delegates to; null means not configured and selects each method's
     * fallback result, and only a successful setSource replaces it.
     */
    private Source source;

    public DataSourceImpl(XComponentContext context) {
        source = null;
        m_xContext = context;
        // handle any exception that might be thrown from other threads
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            // Installed as the JVM-wide default handler, so any thread without a handler of its
            // own reports its uncaught throwable through Logger; each new DataSourceImpl installs
            // a fresh handler in place of whatever default was set before.
            public void uncaughtException(Thread t, Throwable e) {
                Logger.logException(e);
            }
        });
    }

    /**
     * Returns a factory only when the requested name equals this class's implementation name
     * exactly; any other name, including a differently cased variant of it, yields null, meaning
     * this component does not serve that name.
     */
    public static XSingleComponentFactory __getComponentFactory(String sImplementationName) {
        XSingleComponentFactory xFactory = null;
        if (sImplementationName.equals(m_implementationName)) {
            // The UNO helper factory creates instances through the constructor taking an
            // XComponentContext, and advertises the service names listed above.
            xFactory = Factory.createComponentFactory(DataSourceImpl.class, m_serviceNames);
        }
        return xFactory;
    }

    /**
     * Registers the implementation name with its service names under the given key and passes back
     * the helper's success flag unchanged.
     */
    public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {
        return Factory.writeRegistryServiceInfo(m_implementationName, m_serviceNames, xRegistryKey);
    }

    // XServiceInfo:
    public String getImplementationName() {
        return m_implementationName;
    }

    /**
     * Exact, case-sensitive comparison against each entry of the service list; with the single
     * entry present, only that full service name returns true and every other string returns
     * false.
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
     * Hands out the static array itself rather than a copy, so the same array backs registration
     * and supportsService.
     */
    public String[] getSupportedServiceNames() {
        return m_serviceNames;
    }

    // XDataSource:
    public int getYear() {
        // Without a source the year is reported as 9999 instead of raising an error.
        if (source == null) {
            return 9999;
        }
        return source.getYear();
    }

    /**
     * The timestamp is taken as milliseconds since the epoch and turned into a Date for the Source
     * call, so 0 asks for the epoch instant itself; this is the only demographic count returned as
     * a long, the others being int.
     */
    public long getPopulation(long timestamp) throws Exception {
        if (source == null) {
            // Zero doubles as the not-configured answer, so a caller cannot tell it apart from a
            // genuine zero count.
            return 0;
        }
        try {
            return source.getPopulation(new Date(timestamp));
        } catch (FunctionNotSupportedException ex) {
            // Both checked failures become the same GossipException type with only the message
            // kept; the original exception and its stack are not attached, and the new exception
            // logs itself when constructed.
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same pattern as getPopulation but returning int: a null source gives 0, the timestamp
     * becomes a Date, and either Source failure is rethrown as GossipException.
     */
    public int getMalePopulation(long timestamp) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getMalePopulation(new Date(timestamp));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Female count at the given millisecond timestamp, with the same zero fallback and exception
     * conversion as getMalePopulation.
     */
    public int getFemalePopulation(long timestamp) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getFemalePopulation(new Date(timestamp));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Family count at the timestamp; unconfigured answers 0 like the other counts.
     */
    public int getFamilies(long timestamp) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getFamilies(new Date(timestamp));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same Date conversion, zero fallback and failure conversion as the other timestamp-based
     * counts.
     */
    public int getCohabitations(long timestamp) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getCohabitations(new Date(timestamp));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Year-based counts pass the year straight through with no Date conversion or range check; 0
     * is returned when no source is set.
     */
    public int getImmigrations(int year) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getImmigrations(year);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same year pass-through and zero fallback as getImmigrations.
     */
    public int getEmigrations(int year) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getEmigrations(year);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same year pass-through and zero fallback as getImmigrations.
     */
    public int getBirths(int year) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getBirths(year);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same year pass-through and zero fallback as getImmigrations.
     */
    public int getDeaths(int year) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getDeaths(year);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Copies the int array from Source element by element into a List<Integer>, boxing each value,
     * because ArrayImpl is built from a List; index order is preserved, so a result {12, 7, 3}
     * becomes the list [12, 7, 3]. An empty array yields an empty ArrayImpl, whereas a missing
     * source yields null.
     */
    @Override
    public ArrayImpl getPeopleByAge(long timestamp) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            int[] res = source.getPeopleByAge(new Date(timestamp));
            List<Integer> lst = new ArrayList<Integer>();
            for (int i = 0; i < res.length; i++) {
                lst.add(res[i]);
            }
            return new ArrayImpl(m_xContext, lst);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Identical array-to-list conversion to getPeopleByAge, applied to the male breakdown.
     */
    @Override
    public ArrayImpl getMalesByAge(long timestamp) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            int[] res = source.getMalesByAge(new Date(timestamp));
            List<Integer> lst = new ArrayList<Integer>();
            for (int i = 0; i < res.length; i++) {
                lst.add(res[i]);
            }
            return new ArrayImpl(m_xContext, lst);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Identical array-to-list conversion to getPeopleByAge, applied to the female breakdown.
     */
    @Override
    public ArrayImpl getFemalesByAge(long timestamp) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            int[] res = source.getFemalesByAge(new Date(timestamp));
            List<Integer> lst = new ArrayList<Integer>();
            for (int i = 0; i < res.length; i++) {
                lst.add(res[i]);
            }
            return new ArrayImpl(m_xContext, lst);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Identical array-to-list conversion to getPeopleByAge, applied to families grouped by member
     * count as Source returns them.
     */
    @Override
    public ArrayImpl getFamiliesByMembers(long timestamp) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            int[] res = source.getFamiliesByMembers(new Date(timestamp));
            List<Integer> lst = new ArrayList<Integer>();
            for (int i = 0; i < res.length; i++) {
                lst.add(res[i]);
            }
            return new ArrayImpl(m_xContext, lst);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * With no source a fixed placeholder text is returned instead of null, and only
     * DataQueryException is converted to GossipException here.
     */
    public String getCustomerDes() throws Exception {
        if (source == null) {
            return "ENTE NON IMPOSTATO";
        }
        try {
            return source.getCustomerDes();
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same placeholder fallback and single converted failure type as getCustomerDes.
     */
    public String getCustomerProv() throws Exception {
        if (source == null) {
            return "ENTE NON IMPOSTATO";
        }
        try {
            return source.getCustomerProv();
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Must be called before queries return real data. The field is assigned only after the Source
     * constructor returns, so a DataConnectionException or ActivationException leaves the previous
     * source, or null, in place and is rethrown as GossipException; calling it again replaces the
     * source for every later query.
     */
    public void setSource(int sourceType, String configurationString) throws Exception {
        try {
            source = new Source(sourceType, configurationString);
        } catch (DataConnectionException ex) {
            throw new GossipException(ex.getMessage());
        } catch (ActivationException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Wraps the Source result in a BilancioImpl bound to the component context; a query failure is
     * rethrown as GossipException before any wrapper is built.
     */
    @Override
    public BilancioImpl getBilancio(int anno) throws Exception {
        BilancioImpl result = null;
        if (source == null) {
            return null;
        }
        try {
            result = new BilancioImpl(m_xContext, source.getBilancio(anno));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
        return result;
    }

    /**
     * Same shape as getBilancio, wrapping the Source result in CassaImpl instead.
     */
    @Override
    public CassaImpl getCassa(int anno) throws Exception {
        CassaImpl result = null;
        if (source == null) {
            return null;
        }
        try {
            result = new CassaImpl(m_xContext, source.getCassa(anno));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
        return result;
    }

    /**
     * Source returns an untyped list, so each element is cast to Programma and wrapped in a
     * ProgrammaImpl in list order; a ClassCastException is not among the caught types and would
     * leave the method unconverted.
     */
    @Override
    public ArrayImpl getProgrammi(int anno) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            ArrayList programmi = source.getProgrammi(anno);
            for (int indice = 0; indice < programmi.size(); indice++) {
                result.add(new ProgrammaImpl(m_xContext, (Programma) programmi.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Unlike the customer string getters, a missing source yields null plus an info log entry
     * rather than a placeholder. A successful call writes two log lines, one before the Source
     * call and one with the returned text's length, and DocumentExtractionException takes the
     * place of DataQueryException among the converted failures.
     */
    public String getDocument(String functionName, int year) throws Exception {
        String result = "";
        if (source == null) {
            Logger.logInfo("Il datasource non \u00e8 impostato");
            return null;
        }
        try {
            Logger.logInfo("Chiamata al webservice");
            result = source.getDocument(functionName, year);
            Logger.logInfo("Lunghezza risultato restituito webservice : " + result.length());
            return result;
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DocumentExtractionException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Each IndicatoreRow is wrapped in an IndicatoriRowImpl in the same order, so row i of the
     * Source list becomes element i of the returned ArrayImpl; an empty list gives an empty array.
     */
    @Override
    public ArrayImpl getIndEntrata(int year) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            List<IndicatoreRow> lst = source.getIndEntrata(year);
            List ir = new ArrayList();
            for (int i = 0; i < lst.size(); i++) {
                ir.add(new IndicatoriRowImpl(m_xContext, lst.get(i)));
            }
            return new ArrayImpl(m_xContext, ir);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same row wrapping and failure conversion as getIndEntrata, fed by getIndFinanziariEconomici.
     */
    @Override
    public ArrayImpl getIndFinanziariEconomici(int year) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            List<IndicatoreRow> lst = source.getIndFinanziariEconomici(year);
            List ir = new ArrayList();
            for (int i = 0; i < lst.size(); i++) {
                ir.add(new IndicatoriRowImpl(m_xContext, lst.get(i)));
            }
            return new ArrayImpl(m_xContext, ir);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same row wrapping and failure conversion as getIndEntrata, fed by
     * getIndServiziIndispensabili.
     */
    @Override
    public ArrayImpl getIndServiziIndispensabili(int year) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            List<IndicatoreRow> lst = source.getIndServiziIndispensabili(year);
            List ir = new ArrayList();
            for (int i = 0; i < lst.size(); i++) {
                ir.add(new IndicatoriRowImpl(m_xContext, lst.get(i)));
            }
            return new ArrayImpl(m_xContext, ir);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Only this indicator query also catches RuntimeException, so unchecked failures from the
     * Source call or the wrapping loop reach the caller as GossipException too.
     */
    @Override
    public ArrayImpl getIndSDI(int year) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            List<IndicatoreRow> lst = source.getIndSDI(year);
            List ir = new ArrayList();
            for (int i = 0; i < lst.size(); i++) {
                ir.add(new IndicatoriRowImpl(m_xContext, lst.get(i)));
            }
            return new ArrayImpl(m_xContext, ir);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
        // unexpected runtime failures are logged and reported to the caller
        catch (java.lang.RuntimeException ex) {
            // The runtime exception is logged with its stack here because the GossipException
            // built next keeps only its message; that constructor writes its own log entry as
            // well.
            Logger.logException(ex);
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same row wrapping and failure conversion as getIndEntrata, without the extra
     * RuntimeException handling of getIndSDI.
     */
    @Override
    public ArrayImpl getIndServDiversi(int year) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            List<IndicatoreRow> lst = source.getIndServDiversi(year);
            List ir = new ArrayList();
            for (int i = 0; i < lst.size(); i++) {
                ir.add(new IndicatoriRowImpl(m_xContext, lst.get(i)));
            }
            return new ArrayImpl(m_xContext, ir);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Passes both years to Source unchanged and returns 0 when unconfigured; the double result is
     * returned as is.
     */
    public double getAvanzo(int anno, int annoRiferimento) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getAvanzo(anno, annoRiferimento);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same two-year pass-through and zero fallback as getAvanzo.
     */
    public double getDisavanzo(int anno, int annoRiferimento) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getDisavanzo(anno, annoRiferimento);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Single-year variant: the year goes to Source unchanged and 0 is the unconfigured answer.
     */
    public double getAvanzoPrevisto(int anno) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getAvanzoPrevisto(anno);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Same single-year pass-through and zero fallback as getAvanzoPrevisto.
     */
    public double getDisavanzoPrevisto(int anno) throws Exception {
        if (source == null) {
            return 0;
        }
        try {
            return source.getDisavanzoPrevisto(anno);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Uses the same BilancioImpl wrapper as getBilancio but fills it from
     * Source.getBilancioDPR118, so callers read both results through one wrapper type.
     */
    @Override
    public BilancioImpl getBilancioDPR118(int anno) throws Exception {
        BilancioImpl result = null;
        if (source == null) {
            return null;
        }
        try {
            result = new BilancioImpl(m_xContext, source.getBilancioDPR118(anno));
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
        return result;
    }

    /**
     * The typed list from Source is wrapped one element at a time in Missione118Impl, keeping list
     * order.
     */
    @Override
    public ArrayImpl getMissioni118(int anno) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Missione118> missioni = source.getMissioni118(anno);
            for (int indice = 0; indice < missioni.size(); indice++) {
                result.add(new Missione118Impl(m_xContext, missioni.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Each Programma118 becomes a Programma118Impl, the same wrapper getProgrammiMissione118 uses
     * for its filtered list.
     */
    @Override
    public ArrayImpl getProgrammi118(int anno) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Programma118> programmi118 = source.getProgrammi118(anno);
            for (int indice = 0; indice < programmi118.size(); indice++) {
                result.add(new Programma118Impl(m_xContext, programmi118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * The eu string is forwarded to Source untouched, with no check on its value here, and each
     * Titolo118 is wrapped in list order.
     */
    @Override
    public ArrayImpl getTitoli118(int anno, String eu) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Titolo118> titoli118 = source.getTitoli118(anno, eu);
            for (int indice = 0; indice < titoli118.size(); indice++) {
                result.add(new Titolo118Impl(m_xContext, titoli118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Each Macroaggregato118 becomes a Macroaggregato118Impl, matching getMacroaggregatiTitolo118.
     */
    @Override
    public ArrayImpl getMacroaggregati118(int anno) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Macroaggregato118> macroaggregati118 = source.getMacroaggregati118(anno);
            for (int indice = 0; indice < macroaggregati118.size(); indice++) {
                result.add(new Macroaggregato118Impl(m_xContext, macroaggregati118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * The missione118 code is forwarded as given; elements get the same Programma118Impl wrapper
     * as getProgrammi118.
     */
    @Override
    public ArrayImpl getProgrammiMissione118(int anno, int missione118) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Programma118> programmiMissione118 = source.getProgrammiMissione118(anno, missione118);
            for (int indice = 0; indice < programmiMissione118.size(); indice++) {
                result.add(new Programma118Impl(m_xContext, programmiMissione118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * The titolo118 code is forwarded as given; elements get the same Macroaggregato118Impl
     * wrapper as getMacroaggregati118.
     */
    @Override
    public ArrayImpl getMacroaggregatiTitolo118(int anno, int titolo118) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Macroaggregato118> macroaggregatiTitolo118 = source.getMacroaggregatiTitolo118(anno, titolo118);
            for (int indice = 0; indice < macroaggregatiTitolo118.size(); indice++) {
                result.add(new Macroaggregato118Impl(m_xContext, macroaggregatiTitolo118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Tipologia118 items are wrapped in TipologiaImpl, the same wrapper getTipologieTitolo118
     * uses.
     */
    @Override
    public ArrayImpl getTipologie118(int anno) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Tipologia118> tipologie118 = source.getTipologie118(anno);
            for (int indice = 0; indice < tipologie118.size(); indice++) {
                result.add(new TipologiaImpl(m_xContext, tipologie118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Each Categoria118 becomes a Categoria118Impl, matching getCategorieTipologieTitolo118.
     */
    @Override
    public ArrayImpl getCategorie118(int anno) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Categoria118> categorie118 = source.getCategorie118(anno);
            for (int indice = 0; indice < categorie118.size(); indice++) {
                result.add(new Categoria118Impl(m_xContext, categorie118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * The titolo118 code is forwarded as given, and the items get the TipologiaImpl wrapper used
     * by getTipologie118.
     */
    @Override
    public ArrayImpl getTipologieTitolo118(int anno, int titolo118) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Tipologia118> tipologieTitolo118 = source.getTipologieTitolo118(anno, titolo118);
            for (int indice = 0; indice < tipologieTitolo118.size(); indice++) {
                result.add(new TipologiaImpl(m_xContext, tipologieTitolo118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Delegates to Source.getCategorieTipologiaTitolo118, whose name differs slightly from this
     * method's, passing anno, titolo118 and tipologia118 in the order received.
     */
    @Override
    public ArrayImpl getCategorieTipologieTitolo118(int anno, int titolo118, int tipologia118) throws Exception {
        if (source == null) {
            return null;
        }
        try {
            ArrayList result = new ArrayList();
            List<Categoria118> categorieTipologiaTitolo118 = source.getCategorieTipologiaTitolo118(anno, titolo118, tipologia118);
            for (int indice = 0; indice < categorieTipologiaTitolo118.size(); indice++) {
                result.add(new Categoria118Impl(m_xContext, categorieTipologiaTitolo118.get(indice)));
            }
            return new ArrayImpl(m_xContext, result);
        } catch (FunctionNotSupportedException ex) {
            throw new GossipException(ex.getMessage());
        } catch (DataQueryException ex) {
            throw new GossipException(ex.getMessage());
        }
    }
}
