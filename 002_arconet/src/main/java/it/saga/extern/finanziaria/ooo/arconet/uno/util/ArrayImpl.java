/*
 * Offers a java.util.List to UNO callers as the XArray service, with XServiceInfo naming it and
 * static factory methods that Registration calls. Every XArray call goes straight to the held
 * list; get, set and remove turn an out-of-range index into a GossipException carrying the
 * original message.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.uno.GossipException;

import java.util.ArrayList;
import java.util.List;

/**
 * Un'interfaccia UNO completa che mette a disposizione la struttura dati
 * tipo List di Java. Nel caso si usi un indice fuori dai limiti viene generata
 * un'eccezione (GossipException).
 */
public final class ArrayImpl extends WeakBase implements XServiceInfo, XArray {

    /**
     * Il riferimento al contesto di componente
     */
    private final XComponentContext m_xContext;
    private static final String m_implementationName = ArrayImpl.class.getName();
    private static final String[] m_serviceNames = {"it.saga.extern.finanziaria.ooo.arconet.uno.util.ArrayService"};

    /**
     * When it is passed to the second constructor, the list is shared rather than copied, so later
     * changes made by either side show in both.
     */
    private List list = null;

    /**
     * Costruttore di default
     * @param context Il contesto di OpenOffice.org
     */
    public ArrayImpl(XComponentContext context) {
        // The UNO factory builds instances through this context-only constructor, so services
        // created through the factory start with an empty ArrayList.
        list = new ArrayList();
        m_xContext = context;
    }

    /**
     * Costruttore
     * @param context Il contesto di OpenOffice.org
     * @param list La lista degli elementi.
     */
    public ArrayImpl(XComponentContext context, List list) {
        this.list = list;
        m_xContext = context;
    }

    public static XSingleComponentFactory __getComponentFactory(String sImplementationName) {
        XSingleComponentFactory xFactory = null;

        // A null name throws NullPointerException here; any name other than this class's full name
        // gives null, so Registration can try the next class.
        if (sImplementationName.equals(m_implementationName))
            xFactory = Factory.createComponentFactory(ArrayImpl.class, m_serviceNames);
        return xFactory;
    }

    public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {
        return Factory.writeRegistryServiceInfo(m_implementationName, m_serviceNames, xRegistryKey);
    }

    public String getImplementationName() {
         return m_implementationName;
    }

    /**
     * Uses an exact, case-sensitive comparison against the single service name.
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

    // Implementazione dei metodi di XArray
    public boolean add(Object value) {
        return list.add(value);
    }

    public void clear() {
        list.clear();
    }

    /**
     * Only IndexOutOfBoundsException is converted: get(3) on a three-element list becomes a
     * GossipException, while any other runtime error from the held list passes through unchanged.
     */
    public Object get(int index) throws com.sun.star.uno.Exception {
        try {
            return list.get(index);
        } catch (IndexOutOfBoundsException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Returns the element that was at index before it was replaced.
     */
    public Object set(int index, Object value) throws com.sun.star.uno.Exception {
        try {
            return list.set(index, value);
        } catch (IndexOutOfBoundsException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Elements after index shift down by one, so removing index 0 from [a, b] leaves [b], with b
     * now at index 0.
     */
    public Object remove(int index) throws com.sun.star.uno.Exception {
        try {
            return list.remove(index);
        } catch (IndexOutOfBoundsException ex) {
            throw new GossipException(ex.getMessage());
        }
    }

    public int size() {
        return list.size();
    }
}
