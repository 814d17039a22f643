package it.saga.extern.finanziaria.ooo.arconet.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calcolo dell'hash MD5 usato come chiave dal Merger.
 */
public class MD5 {

    /**
     * @param text il testo di cui calcolare l'hash
     * @return l'hash MD5 dei byte UTF-8 del testo, in esadecimale
     */
    public static String getMD5Hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder result = new StringBuilder();
        for (byte b : digest) {
            result.append(String.format("%02x", b));
        }
        return result.toString();
    }
}
