/*
 * Interface that returns a document as a String, chosen by its ID and year.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public interface DocumentProvider
{
String getDocument(String docID, int year) throws DocumentExtractionException;
}
