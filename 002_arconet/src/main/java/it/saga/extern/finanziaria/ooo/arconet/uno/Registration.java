/*
 * Serves as the component's UNO entry point: one static method picks a factory by implementation
 * name, and the other writes the registry service info for all five service classes.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.registry.XRegistryKey;

import it.saga.extern.finanziaria.ooo.arconet.uno.util.ArrayImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.LoggerImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.MapImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.WaitDialogImpl;

/**
 * Punto d'accesso del componente (RegistrationClassName del manifest del jar):
 * passa il nome dell'implementazione richiesta alle classi del componente.
 */
public final class Registration {

    public static XSingleComponentFactory __getComponentFactory(String sImplementationName) {
        // The classes are tried in this order and the first non-null factory is returned; a name
        // that none of them serves ends up as null.
        XSingleComponentFactory xFactory = DataSourceImpl.__getComponentFactory(sImplementationName);
        if (xFactory == null) xFactory = ArrayImpl.__getComponentFactory(sImplementationName);
        if (xFactory == null) xFactory = MapImpl.__getComponentFactory(sImplementationName);
        if (xFactory == null) xFactory = LoggerImpl.__getComponentFactory(sImplementationName);
        if (xFactory == null) xFactory = WaitDialogImpl.__getComponentFactory(sImplementationName);
        return xFactory;
    }

    public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {
        // The && stops at the first false, so if one class fails to write its entry, the classes
        // after it are not written at all.
        return DataSourceImpl.__writeRegistryServiceInfo(xRegistryKey)
                && ArrayImpl.__writeRegistryServiceInfo(xRegistryKey)
                && MapImpl.__writeRegistryServiceInfo(xRegistryKey)
                && LoggerImpl.__writeRegistryServiceInfo(xRegistryKey)
                && WaitDialogImpl.__writeRegistryServiceInfo(xRegistryKey);
    }
}
