package it.saga.extern.finanziaria.ooo.arconet.util;

import java.io.IOException;

/**
 * Decodifica dei contenuti Base64 restituiti dal webservice.
 */
public class Base64 {

    /**
     * Decodifica una stringa Base64 (anche suddivisa su piu' righe).
     * @param data testo codificato
     * @return i byte decodificati
     * @throws IOException se il testo non e' Base64 valido
     */
    public static byte[] decodeToBytes(String data) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException ex) {
            throw new IOException(ex.getMessage());
        }
    }
}
