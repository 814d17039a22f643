package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.XComponentContext;

import it.saga.extern.finanziaria.ooo.arconet.uno.GossipException;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Un'interfaccia UNO completa che mette a disposizione la struttura dati
 * tipo Map di Java. Chiavi e valori sono di tipo <code>Object</code>, e
 * di conseguenza si è costretti ad effettuare un casting per averne una copia.
 * Nel caso si usi una chiave o un valore <b>null</b> viene generata
 * un'eccezione (GossipException).<br>
 *
 */
public final class MapImpl extends WeakBase implements XServiceInfo, XMap {

    /**
     * Il riferimento al contesto di componente
     */
    private final XComponentContext m_xContext;
    private static final String m_implementationName = MapImpl.class.getName();
    private static final String[] m_serviceNames = {"it.saga.extern.finanziaria.ooo.arconet.uno.util.MapService"};

    /**
     * La table che si comporta da Map, ma in modo thread-safe
     */
    private Hashtable map = null;

    /**
     * Costruttore di default
     * @param context Il contesto di OpenOffice.org
     */
    public MapImpl(XComponentContext context) {
        map = new Hashtable();
        m_xContext = context;
    }

    /**
     * Costruttore
     * @param context Il contesto di OpenOffice.org
     * @param map L'hashtable per il costruttore della classe.
     */
    public MapImpl(XComponentContext context, Hashtable map) {
        this.map = map;
        m_xContext = context;
    }

    public static XSingleComponentFactory __getComponentFactory(String sImplementationName) {        
        XSingleComponentFactory xFactory = null;

        if (sImplementationName.equals(m_implementationName))
            xFactory = Factory.createComponentFactory(MapImpl.class, m_serviceNames);
        return xFactory;
    }

    public static boolean __writeRegistryServiceInfo(XRegistryKey xRegistryKey) {        
        return Factory.writeRegistryServiceInfo(m_implementationName, m_serviceNames, xRegistryKey);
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

    // Implementazione dei metodi di XMap
    /**
     * Restituisce il valore in corrispondenza della chiave.
     * Il tipo del valore restituito è <code>Object</code>.
     * @param key La chiave.
     * @return Il valore abbinato alla chiave.
     */
    public Object get(Object key) throws com.sun.star.uno.Exception{
        try{
            return map.get(key);
        } catch (NullPointerException ex) {
            throw new GossipException( ex.getMessage() );
        }
    }

    /**
     * Inserisce la coppia chiave-valore. Il tipo è <code>Object</code>.
     * @param key La chiave.
     * @param value Il valore.
     * @return Il valore precedentemente abbinato alla chiave, oppure <b>null</b>.
     */
    public Object put(Object key, Object value) throws com.sun.star.uno.Exception{
        try{
            return map.put(key, value);
        } catch(NullPointerException ex){
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Rimuove la coppia chiave-valore a partire dalla chiave.
     * @param key La chiave
     * @return Se restituisce <b>null</b> l'oggetto non è stato rimosso.
     */
    public Object remove(Object key) throws com.sun.star.uno.Exception{
        try{
            return map.remove(key);
        } catch (NullPointerException ex){
            throw new GossipException(ex.getMessage());
        }
    }

    /**
     * Elimina tutte le coppie chiave-valore.
     */
    public void clear(){
        map.clear();
    }

    /**
     * Restituisce la lista delle chiavi sotto forma di un array monodimensionale.
     * @return L'insieme delle chiavi.
     */
    @Override
    public ArrayImpl keys() throws com.sun.star.uno.Exception{
        return new ArrayImpl(m_xContext, new ArrayList(map.keySet()));
    }

    /**
     * Restituisce il vettore dei valori della <b>tab.Hash</b>.
     * @return Il vettore di valori della <b>tab.Hash</b>.
     */
    @Override
    public ArrayImpl values() throws com.sun.star.uno.Exception{                
        return new ArrayImpl(m_xContext,new ArrayList(map.values()));
    }

    /**
     * Verifica se contiene come chiave l'oggetto generico passato
     * come parametro. Utilizza la funzione equals.
     * @param key La chiave da verificare
     * @return Se <b>true</b> contiene la chiave, altrimenti <b>false</b>
     */
    public boolean containsKey(Object key) throws com.sun.star.uno.Exception{       
        try{
            return map.containsKey(key);
        } catch (NullPointerException ex){
            throw new GossipException(ex.getMessage());
        }
    }
    
    /**
     * Verifica se l' <b>Oggetto</b> passato come parametro è contenuto nella tabella
     * tra i valori.
     * Utilizza la funzione equals.
     * @param value Il valore da verificare
     * @return Se <b>true</b> contiene il valore, altrimenti <b>false</b>
     */
    public boolean contains(Object value) throws com.sun.star.uno.Exception{
        try{
            return map.contains(value);
        } catch (NullPointerException ex){
            throw new GossipException(ex.getMessage());
        }
    }

    public int size(){
        return map.size();
    }
}
