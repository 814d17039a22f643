/*
 * Collects elements in a map keyed by the hash each element reports, so elements with equal hashes
 * collapse into one entry and the last one added replaces earlier ones. getElementList returns a
 * new list in no set order.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Merger<T extends HashProvider> {

   
    private final Map<String,T> map = new HashMap();


    public void addElement(T element) throws NoSuchAlgorithmException {
        
        String hash = element.getHash();
        
        this.map.put(hash, element);
        
    }        
    
    public void addElements(List<T> elements) throws NoSuchAlgorithmException{
        
        for(T element : elements){
            this.addElement(element);
        }
    }
    
    public List<T> getElementList(){
        return new ArrayList(this.map.values());
    }    

}
