/*
 * Creates the component registered under the service name MapService and returns it typed as XMap.
 * create first gets the service manager from the given context through $getFactory. It then asks
 * that manager to instantiate the service with the same context and passes the result to
 * $castInstance for the interface query. Each failure along this path ends in a
 * DeploymentException that carries the context.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

public final class MapService
{
    // Methods
    public static it.saga.extern.finanziaria.ooo.arconet.uno.util.XMap create( com.sun.star.uno.XComponentContext the_context )
    {
        com.sun.star.lang.XMultiComponentFactory the_factory = $getFactory(the_context);
        java.lang.Object the_instance;
        try {
            // Checked UNO exceptions from instantiation are rethrown below as DeploymentException,
            // with the original exception text appended to the message.
            the_instance = the_factory.createInstanceWithContext( "it.saga.extern.finanziaria.ooo.arconet.uno.util.MapService", the_context );
        }
        catch ( com.sun.star.uno.Exception the_exception ) {
            java.lang.String the_message = the_exception.toString();
            throw new com.sun.star.uno.DeploymentException( java.lang.String.valueOf( "component context fails to supply service it.saga.extern.finanziaria.ooo.arconet.uno.util.MapService of type it.saga.extern.finanziaria.ooo.arconet.uno.util.XMap: " ).concat(the_message), the_context );
        }
        
        return (it.saga.extern.finanziaria.ooo.arconet.uno.util.XMap) $castInstance( the_instance, the_context );
    }
    
    private static com.sun.star.lang.XMultiComponentFactory $getFactory( com.sun.star.uno.XComponentContext the_context )
    {
        // A null context fails here with a NullPointerException. A context that returns no service
        // manager is reported as a DeploymentException instead.
        com.sun.star.lang.XMultiComponentFactory the_component = the_context.getServiceManager();
        if ( the_component != null)
            return the_component;
        
        throw new com.sun.star.uno.DeploymentException( "component context fails to supply service manager", the_context );
    }
    
    private static java.lang.Object $castInstance( java.lang.Object the_instance, com.sun.star.uno.XComponentContext the_context )
    {
        // A null result means the instance does not offer XMap. It is reported as a deployment
        // failure before the caller's cast can fail.
        java.lang.Object the_type = com.sun.star.uno.UnoRuntime.queryInterface( new com.sun.star.uno.Type( "it.saga.extern.finanziaria.ooo.arconet.uno.util.XMap", com.sun.star.uno.TypeClass.INTERFACE ), the_instance);
        if ( the_type != null)
            return the_type;
        
        throw new com.sun.star.uno.DeploymentException( "component context fails to supply service it.saga.extern.finanziaria.ooo.arconet.uno.util.MapService of type it.saga.extern.finanziaria.ooo.arconet.uno.util.XMap", the_context );
    }
}
