/*
 * Creates a UNO service instance through the component context's service manager and hands it back
 * as XDataSource. create gets the manager from getFactory, builds the service by its registered
 * name with the same context, then passes the object to castInstance for the interface query. Each
 * failure becomes an unchecked DeploymentException carrying the context: a missing manager, a UNO
 * exception during creation, or an object lacking the interface. The class keeps no state.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public final class DataSourceService {

    public static XDataSource create( XComponentContext context) 
    {
        XMultiComponentFactory factory = getFactory( context);
        Object obj = null;
        try {
            // The name must match the one the implementation is registered under, or creation
            // fails and the exception below is raised.
            obj = factory.createInstanceWithContext( "it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceService", context);
        } 
        catch( com.sun.star.uno.Exception e) {
            // The checked UNO exception is wrapped so callers of create need not catch it; its
            // text is appended to keep the cause.
            throw new DeploymentException( "component context fails to supply service " +
                                "it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceService" +
                                " of type " + "it.saga.extern.finanziaria.ooo.arconet.uno.XDataSource" + ": " +
                                e.toString(), context);
        } 
        // The cast holds because castInstance returns only what queryInterface produced for the
        // XDataSource type.
        return (XDataSource) castInstance( obj, context);
    }

    private static XMultiComponentFactory getFactory( XComponentContext context) 
    {
        XMultiComponentFactory factory;
        factory = context.getServiceManager();
        // A context without a service manager cannot create anything, so this fails at once rather
        // than later with a null dereference.
        if(factory != null) return factory;
        throw new DeploymentException( "component context fails to supply service manager", context);
    }

    private static Object castInstance( Object obj, XComponentContext context) 
    {
        // queryInterface gives null when the object does not support the interface, which leads to
        // the throw below.
        Object result = UnoRuntime.queryInterface( new Type( "it.saga.extern.finanziaria.ooo.arconet.uno.XDataSource",
                                                                TypeClass.INTERFACE), obj);
        if(result != null) return result;
        throw new DeploymentException( "component context fails to supply service " +
                                        "it.saga.extern.finanziaria.ooo.arconet.uno.DataSourceService" +
                                        " of type " + "it.saga.extern.finanziaria.ooo.arconet.uno.XDataSource", context);
    }
};
