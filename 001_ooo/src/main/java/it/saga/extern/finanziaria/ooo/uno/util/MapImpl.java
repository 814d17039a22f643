/*
 * Wraps a java.util.Hashtable as a UNO component behind the XMap interface and reports its
 * implementation and service names through XServiceInfo. The static factory and registry methods
 * let the UNO loader create and register it. Map calls go straight to the table. Hashtable rejects
 * null keys and values, so each NullPointerException is rethrown as a com.sun.star.uno.Exception
 * that can cross the UNO bridge.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.XComponentContext;

import java.util.ArrayList;
import java.util.Hashtable;

public final class MapImpl extends WeakBase implements XServiceInfo, XMap {


	private final XComponentContext m_xContext;


	private static final String m_implementationName = MapImpl.class.getName();


	private static final String[] m_serviceNames = {
		"it.saga.extern.finanziaria.ooo.uno.util.MapService" };


	private Hashtable map=null;


	public MapImpl( XComponentContext context ) {
		map = new Hashtable();
		m_xContext = context;
	}
    
	/**
	 * The given table is used as is, not copied, so changes made through this map are seen through
	 * the caller's reference and the other way round.
	 */
	public MapImpl( XComponentContext context, Hashtable h ) {

		map = h;
		m_xContext = context;
	}
    
        
        
 	/**
 	 * Returns null unless the requested name equals this class's fully qualified name.
 	 */
 	public static XSingleComponentFactory __getComponentFactory(
		String sImplementationName) {

		XSingleComponentFactory xFactory = null;


		if ( sImplementationName.equals(m_implementationName) ) {

			xFactory = Factory.createComponentFactory(
				MapImpl.class, m_serviceNames);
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
	 * Checks for an exact, case-sensitive match against the single declared service name.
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

    
    /**
     * Hashtable.get throws on a null key, and the UNO exception carries that
     * NullPointerException's message, which may be null.
     */
    public Object get(Object key) throws com.sun.star.uno.Exception {

    	try {
    
        	return map.get(key);}
    	catch (java.lang.NullPointerException ex) { 
    	
    	throw new com.sun.star.uno.Exception(ex.getMessage());}

    }
    
    /**
     * Returns the value previously stored under the key, or null if there was none; a null key or
     * a null value both raise the exception.
     */
    public Object put(Object key, Object value) throws com.sun.star.uno.Exception {
    
		try{
        
        	return map.put(key, value);}
    	catch (java.lang.NullPointerException ex){ 
    	
    	throw new com.sun.star.uno.Exception(ex.getMessage());}

    }
    
    public Object remove(Object key) throws com.sun.star.uno.Exception {
    
    	
		try{
        
			return map.remove(key);}
    	catch (java.lang.NullPointerException ex){ 
    	
    	throw new com.sun.star.uno.Exception(ex.getMessage());}
 
    }
    
    public void clear() {
    
        map.clear();
    
    }
    
    /**
     * The keys are copied into a new ArrayList, so the result does not follow later changes to the
     * map; the order is Hashtable iteration order, which is unspecified.
     */
    public ArrayImpl keys() throws com.sun.star.uno.Exception { 
    
        return new ArrayImpl(m_xContext, new ArrayList(map.keySet()));
    }
    
    public ArrayImpl values() throws com.sun.star.uno.Exception {
    
        return new ArrayImpl(m_xContext, new ArrayList(map.values()));
    }
    
    public boolean containsKey(Object key) throws com.sun.star.uno.Exception {

		try{
       	
			return map.containsKey(key);}
    	catch (java.lang.NullPointerException ex){ 
    	
    	throw new com.sun.star.uno.Exception(ex.getMessage());}
    
    
    }
    
    /**
     * Tests the stored values, not the keys.
     */
    public boolean contains(Object value) throws com.sun.star.uno.Exception{
    
		try{
        
			return map.contains(value);}
    	catch (java.lang.NullPointerException ex){ 
    	
    	throw new com.sun.star.uno.Exception(ex.getMessage());}

    }
    
    public int size() {
    
        return map.size();
    
    }
    
    
    
}
