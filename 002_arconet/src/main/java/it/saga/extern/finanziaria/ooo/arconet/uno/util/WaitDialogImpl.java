/*
 * Provides a UNO service that forwards a wait dialog's init, show and hide calls to static methods
 * of WaitDialog. The object keeps no dialog or document itself, so all instances act through the
 * same WaitDialog; factory creation and registry writing follow the same name-matching pattern as
 * the other services listed in Registration.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.WaitDialog;

/**
 * Il servizio WaitDialog: la finestra di attesa mostrata sopra il documento
 */
public final class WaitDialogImpl extends WeakBase implements XServiceInfo, XWaitDialog {

    private final XComponentContext m_xContext;

    private static final String m_implementationName = WaitDialogImpl.class.getName();

    /**
     * Unlike LoggerService and ArrayService, this service name has no Service suffix, and
     * supportsService matches it exactly, so callers must use this form.
     */
    private static final String[] m_serviceNames = {
        "it.saga.extern.finanziaria.ooo.arconet.uno.util.WaitDialog" };

    public WaitDialogImpl( XComponentContext context ) {
        m_xContext = context;
    }

    public static XSingleComponentFactory __getComponentFactory(
        String sImplementationName) {

        XSingleComponentFactory xFactory = null;

        if ( sImplementationName.equals(m_implementationName) ) {

            xFactory = Factory.createComponentFactory(
                WaitDialogImpl.class, m_serviceNames);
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

    /**
     * Associa la finestra di attesa al documento (model) di OpenOffice
     */
    public void init(Object document) {
        // The document is not kept here; it goes straight to WaitDialog.init.
        WaitDialog.init(document);
    }

    /**
     * show and hide take no document argument; only init passes one to WaitDialog.
     */
    public void show(String message) {
        WaitDialog.showDialog(message);
    }

    public void hide() {
        WaitDialog.hideDialog();
    }

}
