/*
 * Builds an XMap by asking the component context's service manager for the MapService service,
 * then querying the new object for the XMap interface. Each failure becomes a DeploymentException
 * that carries the context: a missing service manager, an exception during creation, or an
 * instance without XMap.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public final class MapService {
    public static XMap create(
        XComponentContext the_context )
        {
        Object	the_service;
        the_service	= null;
        // Throws before any creation is tried if the context has no service manager.
        XMultiComponentFactory the_factory	= MapService.$getFactory( the_context );
            try 	{
            the_service	= the_factory.createInstanceWithContext( "it.saga.extern.finanziaria.ooo.uno.util.MapService", the_context );
            }
            catch( com.sun.star.uno.Exception e )
            {
            String the_exception	= e.toString();
            throw new DeploymentException( "component context fails to supply service it.saga.extern.finanziaria.ooo.uno.util.MapService of type it.saga.extern.finanziaria.ooo.uno.util.XMap: " + the_exception, the_context );
            }
        return (XMap) MapService.$castInstance( the_service, the_context );
        }

    private static XMultiComponentFactory $getFactory(
        XComponentContext the_context )
        {
        XMultiComponentFactory the_factory	= the_context.getServiceManager();
        if ( the_factory != null )
            return the_factory;
        throw new DeploymentException( "component context fails to supply service manager", the_context );
        }

    private static Object $castInstance(
        Object the_service,
        XComponentContext the_context )
        {
        // A null result means the created object does not support XMap.
        Object the_instance	= UnoRuntime.queryInterface( new Type( "it.saga.extern.finanziaria.ooo.uno.util.XMap", TypeClass.INTERFACE ), the_service );
        if ( the_instance != null )
            return the_instance;
        throw new DeploymentException( "component context fails to supply service it.saga.extern.finanziaria.ooo.uno.util.MapService of type it.saga.extern.finanziaria.ooo.uno.util.XMap", the_context );
        }
}
