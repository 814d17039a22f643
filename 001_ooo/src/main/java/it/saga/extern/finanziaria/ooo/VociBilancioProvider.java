package it.saga.extern.finanziaria.ooo;

/**
 * Interfaccia delle sorgenti dati che forniscono le voci di bilancio.
 *
 */
public interface VociBilancioProvider 
{
	/**
	 * Estrae le voci relative al bilancio e ritorna i dati come un array di oggetti VoceBilancio
	 * @return	Un array di oggetti VoceBilancio
	 * @throws DataQueryException
	 */
	public VoceBilancio[] getVociBilancio(int anno) throws DataQueryException;
}
