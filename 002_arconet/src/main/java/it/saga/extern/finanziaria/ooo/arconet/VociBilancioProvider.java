package it.saga.extern.finanziaria.ooo.arconet;

public interface VociBilancioProvider {
	/**
	 * restituisce le voci del bilancio da esportare
	 * @param anno riferimento del bilancio
	 * @return array delle voci di bilancio
	 * @throws DataQueryException in caso di errore nella lettura dei dati
	 */
	VoceBilancio[] getVociBilancio(int anno) throws DataQueryException;
}
