/*
 * Interface for objects that return a hash string and may throw NoSuchAlgorithmException.
 */
package it.saga.extern.finanziaria.ooo.arconet;

import java.security.NoSuchAlgorithmException;

public interface HashProvider { String getHash() throws NoSuchAlgorithmException; }
