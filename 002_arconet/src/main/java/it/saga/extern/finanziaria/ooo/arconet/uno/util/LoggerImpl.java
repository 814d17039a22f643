/*
 * Provides the LoggerService UNO service, which forwards window control and four log levels to
 * static methods of Logger. Instances hold no log state of their own, so every instance the
 * factory creates drives the same Logger; the static factory and registry methods are reached
 * through Registration.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.Logger;

/**
 * Il servizio LoggerService: la finestra di log dell'estensione
 */
public final class LoggerImpl extends WeakBase implements XServiceInfo, XLogger {

    private final XComponentContext m_xContext;

    /**
     * The full class name is the implementation name that the factory and registry entries are
     * keyed by, so moving or renaming the class changes it.
     */
    private static final String m_implementationName = LoggerImpl.class.getName();

    private static final String[] m_serviceNames = {
        "it.saga.extern.finanziaria.ooo.arconet.uno.util.LoggerService" };

    public LoggerImpl( XComponentContext context ) {
        m_xContext = context;
    }

    public static XSingleComponentFactory __getComponentFactory(
        String sImplementationName) {

        XSingleComponentFactory xFactory = null;

        // Any other name returns null, which lets Registration fall through to the next class.
        if ( sImplementationName.equals(m_implementationName) ) {

            xFactory = Factory.createComponentFactory(
                LoggerImpl.class, m_serviceNames);
        }

        return xFactory;
    }

    public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {

        return Factory.writeRegistryServiceInfo(m_implementationName,
                                                m_serviceNames,
                                                xRegistryKey);
    }

    public String getImplementationName() {
        return m_implementationName;
    }

    /**
     * Matches only the one LoggerService name, exactly and with case.
     */
    public boolean supportsService(String sService) {

        int len = m_serviceNames.length;

        for( int i=0; i < len; i++) {
            if (sService.equals(m_serviceNames[i]))
                return true;
        }

        return false;
    }

    public String[] getSupportedServiceNames() {
        return m_serviceNames;
    }

    public void showWindow() {
        Logger.showWindow();
    }

    public void hideWindow() {
        Logger.hideWindow();
    }

    /**
     * The four log methods differ only in which Logger method receives the message, and each
     * passes the message on unchanged.
     */
    public void logInfo(String message) {
        Logger.logInfo(message);
    }

    public void logError(String message) {
        Logger.logError(message);
    }

    public void logDebug(String message) {
        Logger.logDebug(message);
    }

    public void logQuery(String message) {
        Logger.logQuery(message);
    }

}
