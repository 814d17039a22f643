package it.saga.extern.finanziaria.ooo.arconet;

public interface VociBilancio118Provider {
	/**
	 * restituisce le voci del bilancio prevista dalla norma 118
	 * @param anno riferimento del bilancio
	 * @return array delle voci di bilancio
	 * @throws DataQueryException in caso di errore nella lettura dei dati
	 */
	VoceBilancio[] getVociBilancioDPR118(int anno) throws DataQueryException;
}
