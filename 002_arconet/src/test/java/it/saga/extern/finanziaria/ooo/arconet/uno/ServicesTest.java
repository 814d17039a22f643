/*
 * Checks the UNO services that work without a data source. The first test reads the defaults that
 * DataSourceImpl reports before setSource is called. The others check how MapImpl and ArrayImpl
 * behave with keys, indexes and out-of-range input. Every object is built with a null argument,
 * and each test stands on its own.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import it.saga.extern.finanziaria.ooo.arconet.uno.util.ArrayImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.MapImpl;
import it.saga.extern.finanziaria.ooo.arconet.uno.util.XArray;

import org.junit.Test;

/**
 * The services that need no data source, as a report template calls them.
 */
public class ServicesTest {

    @Test
    public void dataSourceBeforeSetSource() throws Exception {
        DataSourceImpl dataSource = new DataSourceImpl(null);
        // Before setSource the year is 9999, both customer fields read the placeholder text,
        // getBilancio gives null and population is 0.
        assertEquals(9999, dataSource.getYear());
        assertEquals("ENTE NON IMPOSTATO", dataSource.getCustomerDes());
        assertEquals("ENTE NON IMPOSTATO", dataSource.getCustomerProv());
        assertNull(dataSource.getBilancio(2020));
        assertEquals(0, dataSource.getPopulation(0L));
    }

    @Test
    public void mapServiceKeysAndValues() throws Exception {
        MapImpl map = new MapImpl(null);
        // put returns the previous value: null for a new key, then 2020 when 2021 replaces it.
        assertNull(map.put("anno", Integer.valueOf(2020)));
        assertEquals(Integer.valueOf(2020), map.put("anno", Integer.valueOf(2021)));
        map.put("ente", "Comune");
        assertEquals("Comune", map.get("ente"));
        XArray keys = map.keys();
        XArray values = map.values();
        assertEquals(2, keys.size());
        // keys and values list entries in matching order, so index i of one belongs with index i
        // of the other.
        assertEquals(map.get(keys.get(0)), values.get(0));
        assertEquals(map.get(keys.get(1)), values.get(1));
        try {
            map.put(null, "x");
            fail("a null key must be refused");
        } catch (com.sun.star.uno.Exception expected) {
        }
    }

    @Test
    public void arrayServiceIndexes() throws Exception {
        ArrayImpl array = new ArrayImpl(null);
        array.add("a");
        array.add("b");
        // set returns the replaced value. remove returns the removed one and moves "b" down to
        // index 0.
        assertEquals("a", array.set(0, "c"));
        assertEquals("c", array.get(0));
        assertEquals("c", array.remove(0));
        assertEquals(1, array.size());
        assertEquals("b", array.get(0));
        // With one element left, both -1 and 1 are out of range and must throw a UNO exception.
        for (int index : new int[] {-1, 1}) {
            try {
                array.get(index);
                fail("index " + index + " is out of range");
            } catch (com.sun.star.uno.Exception expected) {
            }
        }
        try {
            array.remove(5);
            fail("remove out of range");
        } catch (com.sun.star.uno.Exception expected) {
        }
    }
}
