package it.saga.extern.finanziaria.ooo.uno;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

/**
 * Classe di servizio contenitore per l'accesso ai dati incapsulati
 */
public final class DataSourceService {
    /**
     * Restituisce l'interfaccia di accesso ai dati incapsulata
     * @param context contesto del componente
     * @return interfaccia di accesso ai dati
     */
    public static XDataSource create(XComponentContext context) {
        XMultiComponentFactory factory = $getFactory(context);
        Object obj;
        try {
            obj = factory.createInstanceWithContext("it.saga.extern.finanziaria.ooo.uno.DataSourceService", context);
        } catch (com.sun.star.uno.Exception e) {
            throw new DeploymentException("component context fails to supply service it.saga.extern.finanziaria.ooo.uno.DataSourceService of type it.saga.extern.finanziaria.ooo.uno.XDataSource: " + e.toString(), context);
        }
        return (XDataSource) $castInstance(obj, context);
    }

    private static XMultiComponentFactory $getFactory(XComponentContext context) {
        XMultiComponentFactory result = context.getServiceManager();
        if (result != null)
            return result;
        throw new DeploymentException("component context fails to supply service manager", context);
    }

    /**
     * Converte l'oggetto in entrata in interfaccia di accesso incapsulante i dati del programma
     * @param obj oggetto da convertire
     * @param context contesto del componente
     * @return oggetto convertito nell'interfaccia XDataSource
     */
    private static Object $castInstance(Object obj, XComponentContext context) {
        Object result = UnoRuntime.queryInterface(new Type("it.saga.extern.finanziaria.ooo.uno.XDataSource", TypeClass.INTERFACE), obj);
        if (result != null)
            return result;
        throw new DeploymentException("component context fails to supply service it.saga.extern.finanziaria.ooo.uno.DataSourceService of type it.saga.extern.finanziaria.ooo.uno.XDataSource", context);
    }
}
