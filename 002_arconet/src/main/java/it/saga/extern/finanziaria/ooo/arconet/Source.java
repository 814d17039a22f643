package it.saga.extern.finanziaria.ooo.arconet;

import it.saga.extern.finanziaria.ooo.arconet.dataproviders.LIBRADataProvider;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.SERFINDataProvider;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.SICRADataProvider;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.WebServiceDataProvider;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Classe principale di astrazione della sorgente dati
 */
public class Source
{
    public final static int SOURCETYPE_SICRA = 1;
    public final static int SOURCETYPE_WEBSERVICE = 2;
    public final static int SOURCETYPE_SERFIN = 3;
    public final static int SOURCETYPE_LIBRA = 4;
    
    private final static int CLASSIFICAZIONE_RANGE_LOWERLIMIT = -3;
    private final static int CLASSIFICAZIONE_RANGE_UPPERLIMIT = 5;
    private final static int CLASSIFICAZIONE_RANGE_ABSOLUTEZERO = 2014;
    
    private int sourceType = 0;
    private DataProvider provider = null;
    
    /**
     * Inizializza il provider dati in base al tipo ed alla configurazione passati
     * @param sourceType int codice identificativo tipo sorgente dati
     * @param configurationString String identificazione sorgete (dipende dal tipo di fonte)
     * @throws DataConnectionException
     * @throws ActivationException 
     */
    public Source( int sourceType, String configurationString ) throws DataConnectionException, ActivationException
    {
        this.sourceType = sourceType;
        switch( this.sourceType )
        {
            case Source.SOURCETYPE_SICRA :
                this.provider = new SICRADataProvider( configurationString );
                break;
            case Source.SOURCETYPE_WEBSERVICE :
                this.provider = new WebServiceDataProvider( configurationString );
                break;
            case Source.SOURCETYPE_SERFIN :
                this.provider = new SERFINDataProvider( configurationString );
                break;
            case Source.SOURCETYPE_LIBRA :
                this.provider = new LIBRADataProvider( configurationString );
                break;
            default : 
                break;
        }
    }
    
    /**
     * ottiene un oggetto che rappresenta il bilancio per l'anno richiesto
     * @param anno
     * @return
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public Bilancio getBilancio( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof VociBilancioProvider )
        {
            VoceBilancio[] voci = ((VociBilancioProvider) this.provider).getVociBilancio( anno );
            return new Bilancio( voci );
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione del bilancio non e\' supportata da questa fonte dati" );
        }        
    }
    
    /**
     * Ottiene lista di oggetti Programma
     * @param anno anno di interesse
     * @return ArrayList di oggetti Programma
     * @throws FunctionNotSupportedException 
     */
    public ArrayList getProgrammi( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList();
        if ( this.provider instanceof ProgrammiProvider )
        {
            return ((ProgrammiProvider) this.provider).getProgrammi( anno );
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione dei programmi non e\' supportata da questa fonte dati" );
        }        
    }
    
    
    /**
     * ottiene un oggetto che rappresenta la cassa per l'anno richiesto
     * @param anno
     * @return
     * @throws FunctionNotSupportedException 
     */
    public Cassa getCassa( int anno ) throws FunctionNotSupportedException,DataQueryException
    {
        if ( this.provider == null ) return null;
        Ordinativo mandati[] = null;
        if ( this.provider instanceof OrdinativiProvider )
        {
            mandati = ((OrdinativiProvider) this.provider).getOrdinativi(anno);
            Cassa result = new Cassa();
            result.add(mandati);
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione della cassa non e\' supportata da questa fonte dati" );
        }             
    }
    
    
    /**
     * Riporta il codice sorgente interno
     * @return int courrispondente al SOURCETYPE_?
     */
    public int getSourceType()
    {
        return this.sourceType;
    }
    
    
    /**
     * Ottiene l'identificazione dell'ente
     * @return UID dell'ente o null
     */
    public String getCustomerDes() throws DataQueryException
    {
        if ( this.provider == null ) return null;
        return this.provider.getCustomerDes();
    }
    
    
    public String getCustomerProv() throws DataQueryException 
    {
         if ( this.provider == null ) return null;
         return this.provider.getCustomerProv();
    }
    
    /**
     * Ottiene l'anno rappresentato dalla sorgente dati o 0
     * @return anno rappresentato dalla sorgente dati o 0
     */
    public int getYear()
    {
         if ( this.provider == null ) return 0;
         return this.provider.getYear();        
    }
    
    /**
     * Ottiene un documento richiesto in forma di array di caratteri codificato Base64
     * @param functionName identificativo funziona interna documento (ad esempio TEMPLATE_DPR118_ALLEGATO13)
     * @param year anno del documento richiesto
     * @return stringa corrispondente al documento codificato Base64 o una stringa vuota
     */
    public String getDocument(String functionName, int year) throws FunctionNotSupportedException, DocumentExtractionException
    {
        if ( this.provider == null ) return new String();
        if ( this.provider instanceof DocumentProvider )
        {
            return ((DocumentProvider) this.provider).getDocument(functionName, year);
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'estrazione dei documenti non e' supportata da questa fonte dati" );
        }                 
    }
        
    /**
     * Ottiene gli indicatori di Entrata
     * @param year anno di interesse
     * @return List di oggetti IndicatoreRow
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<IndicatoreRow> getIndEntrata( int year ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof IndicatoriProvider )
        {
            return ((IndicatoriProvider) this.provider).getIndEntrata( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione degli indicatori non e\' supportata da questa fonte dati" );
        }         
    }
    
    /**
     * ottiene gli indicatori finanziari/economici
     * @param year
     * @return
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<IndicatoreRow> getIndFinanziariEconomici( int year ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof IndicatoriProvider )
        {
            return ((IndicatoriProvider) this.provider).getIndFinanziariEconomici( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione degli indicatori non e\' supportata da questa fonte dati" );
        }   
    }
    
    /**
     * ottiene gli indicatori copertura servizi indispensabili
     * @param year
     * @return
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<IndicatoreRow> getIndServiziIndispensabili( int year ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof IndicatoriProvider )
        {
            return ((IndicatoriProvider) this.provider).getIndServiziIndispensabili( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione degli indicatori non e\' supportata da questa fonte dati" );
        }          
    }
    
    /**
     * ottiene gli indicatori di Spesa per il Sociale
     * @param year
     * @return
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<IndicatoreRow> getIndSDI( int year ) throws FunctionNotSupportedException,DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof IndicatoriProvider )
        {
            return ((IndicatoriProvider) this.provider).getIndSDI( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione degli indicatori non e\' supportata da questa fonte dati" );
        }         
    }
    
    /**
     * ottiene gli indiatori di spesa per i servizi diversi
     * @param year
     * @return
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<IndicatoreRow> getIndServDiversi( int year ) throws FunctionNotSupportedException,DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof IndicatoriProvider )
        {
            return ((IndicatoriProvider) this.provider).getIndServDiversi( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione degli indicatori non e\' supportata da questa fonte dati" );
        }         
    }

    
    /**
     * Ottiene il dato relativo al numero di residenti
     * @param date data alla quale calcolare il numero / data minima per le rilevazioni
     * @return long
     */
    public long getPopulation( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getPopulation( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }                 
    }
    
    /**
     * Ottiene il dato riferito al numero dei maschi residenti
     * @param date data di interesse
     * @return int
     */
    public int getMalePopulation( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getMalePopulation( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }          
    }
    
    /**
     * Ottiene il dato riferito al numero di femmine residenti
     * @param date data di interesse
     * @return int
     */
    public int getFemalePopulation( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getFemalePopulation( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    
    /**
     * Ottiene il numero delle famiglie
     * @param date data di interesse
     * @return intero riferito al numero di famiglie
     */
    public int getFamilies( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getFamilies( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene il numero delle convivenze
     * @param date data di interesse
     * @return intero riferito al numero delle convivenze
     */
    public int getCohabitations( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getCohabitations( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }        
    }    
    

    /**
     * Ottiene il numero di immigrati nell'anno di riferimento
     * @param year anno di interesse
     * @return valore riferito al numero di immigrati da inizio anno<sub>0</sub> a fine anno<sub>n</sub>
     */
    public int getImmigrations( int year ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getImmigrations( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene il numero di emigrati nell'anno di riferimento
     * @param year anno di interesse
     * @return valore riferito al numero di emigrati da inizio anno<sub>0</sub> a fine anno<sub>n</sub>
     */
    public int getEmigrations( int year ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getEmigrations( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    
    /**
     * Ottiene il numero di nati nell'anno di riferimento
     * @param year intero con l'anno di interesse
     * @return valore riferito al numero di nati nell'anno
     */
    public int getBirths( int year ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getBirths( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene il numero di morti nell'anno di riferimento
     * @param year intero con l'anno di interesse
     * @return valore riferito al numero di morti nell'anno
     */
    public int getDeaths( int year ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0;
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getDeaths( year );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene un array di interi con i dati riferiti alla popolazione in base all'eta' anagrafica ad una certa data
     * @param date data di interesse
     * @return array di numeri riferiti alla popolazione in base all'eta'
     */
    public int[] getPeopleByAge( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return new int[0];
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getPeopleByAge( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene un array di interi con i dati riferiti ai maschi in base all'eta' anagrafica ad una certa data
     * @param date data di interesse
     * @return array di int con i dati riferiti ai maschi in base all'eta' anagrafica ad una certa data
     */
    public int[] getMalesByAge( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return new int[0];
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getMalesByAge( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene un array di interi con i dati riferiti alle femmine in base all'eta' anagrafica ad una certa data
     * @param date data di interesse
     * @return array di int con i dati riferiti alle femmine in base all'eta' anagrafica ad una certa data
     */
    public int[] getFemalesByAge( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return new int[0];
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getFemalesByAge( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    /**
     * Ottiene un array di interi con i dati riferiti alle famiglie per numero di componenti ad una certa data
     * @param date data di interesse
     * @return array di int con i dati riferiti alle famiglie per numero di componenti
     */
    public int[] getFamiliesByMembers( Date date ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return new int[0];
        if ( this.provider instanceof DemograficoProvider )
        {
            return  ((DemograficoProvider) this.provider).getFamiliesByMembers( date );
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati demografici non e\' supportata da questa fonte dati" ); 
        }         
    }
    
    
    /**
     * Ottiene l'ammontare dell'avanzo applicato a seguito della quadratura con il rendiconto dell'anno precedente
     * @param anno anno di riferimento per il calcolo
     * @param annoRiferimento anno di riferimento per l'ottenimento dell'avanzo (ad esempio 2012 per l'anno_riferimento 2012 che deve essere successivo ad anno)
     * @return ammontare dell'avanzo applicato o zero altrimenti
     * @throws DataQueryException errore nella ricerca dei dati
     * @throws FunctionNotSupportedException 
     */
    public double getAvanzo( int anno, int annoRiferimento ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0.0;
        if ( this.provider instanceof AvanzoProvider )
        {
            return  ((AvanzoProvider) this.provider).getAvanzo(anno, annoRiferimento);
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati relativi all\'avanzo applicato non e\' supportata da questa fonte dati" ); 
        }
    }
    
    /**
     * Ottiene l'ammontare del disavanzo applicato
     * @param anno anno di riferimento per il calcolo
     * @param annoRiferimento anno di riferimento per l'ottenimento del disavanzo
     * @return ammontare del disavanzo applicato o zero altrimenti
     * @throws DataQueryException errore nella ricerca dei dati
     * @throws FunctionNotSupportedException 
     */
    public double getDisavanzo( int anno, int annoRiferimento ) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0.0;
        if ( this.provider instanceof AvanzoProvider )
        {
            return  ((AvanzoProvider) this.provider).getDisavanzo(anno, annoRiferimento);
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati relativi al disavanzo applicato non e\' supportata da questa fonte dati" ); 
        } 
    }
    
    /**
     * Ottiene il dato relativo all'avanzo previsto
     * @param anno anno di riferimento
     * @return double rappresentante l'avanzo di amministrazione previsto per l'applicazione
     */
    public double getAvanzoPrevisto(int anno) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0.0;
        if ( this.provider instanceof AvanzoProvider )
        {
            return  ((AvanzoProvider) this.provider).getAvanzoPrevisto(anno);
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati relativi all\'avanzo previsto non e\' supportata da questa fonte dati" ); 
        } 
    }
    
    
    /**
     * Ottiene il dato relativo al disavanzo previsto
     * @param anno anno di riferimento
     * @return double rappresentante il disavanzo previsto
     */
    public double getDisavanzoPrevisto(int anno) throws DataQueryException, FunctionNotSupportedException
    {
        if ( this.provider == null ) return 0.0;
        if ( this.provider instanceof AvanzoProvider )
        {
            return  ((AvanzoProvider) this.provider).getDisavanzoPrevisto(anno);
        }
        else
        {
             throw new FunctionNotSupportedException( "L\'interrogazione dei dati relativi al disavanzo previsto non e\' supportata da questa fonte dati" ); 
        } 
    }
    
    
    /**
     * Ottiene gli oggetti che consentono la rappresentazione del bilancio DPR 118
     * @param anno anno di rilevazione
     * @return 
     */
    public Bilancio getBilancioDPR118(int anno) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return null;
        if ( this.provider instanceof VociBilancio118Provider)
        {
            VoceBilancio[] voci = ((VociBilancio118Provider) this.provider).getVociBilancioDPR118( anno );
            return new Bilancio( voci );
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione del bilancio DPR 118 non e\' supportata da questa fonte dati" );
        }         
    }
    
    
    /**
     * Ottiene la lista delle missioni DPR118
     * @param anno anno di riferimento
     * @return List di oggetti Missione118
     */
    public List<Missione118> getMissioni118( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
         if ( this.provider == null ) return new ArrayList<Missione118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Missione118> merger = new Merger<Missione118>();
            Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getMissioni118( iter.next() ));
                }catch( NoSuchAlgorithmException ex )
                {
                    throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Missione118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione delle missioni (DPR118) non e\' supportata da questa fonte dati" );
        }        
    }
    
    
    /**
     * Ottiene un List di oggetti Programma118
     * @param anno anno di rilevazione
     * @return 
     */
    public List<Programma118> getProgrammi118( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Programma118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Programma118> merger = new Merger<Programma118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                     merger.addElements(((Classificazione118Provider) this.provider).getProgrammi118( iter.next() ));
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
           
            List<Programma118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione dei programmi (DPR118) non e\' supportata da questa fonte dati" );
        }             
    }
    
    
    /**
     * Ottiene lista di Titoli118
     * @param anno anno di interesse
     * @param eu filtro passato al provider di classificazione
     * @return List di oggetti Titolo118
     */
    public List<Titolo118> getTitoli118( int anno, String eu ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Titolo118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Titolo118> merger = new Merger<Titolo118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getTitoli118( iter.next(), eu ));
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Titolo118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione dei titoli (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }
    
    /**
     * Ottiene lista dei macroaggregati per anno
     * @param anno anno di riferimento
     * @return List di oggetti Macroaggregati118
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<Macroaggregato118> getMacroaggregati118( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Macroaggregato118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Macroaggregato118> merger = new Merger<Macroaggregato118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getMacroaggregati118( iter.next() ));
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Macroaggregato118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione dei macroaggregati (DPR118) non e\' supportata da questa fonte dati" );
        }            
    }
    
    
    /**
     * Ottiene lista di oggetti Programma118 corrispondenti alla missione118 e l'anno di riferimento
     * @param anno anno cui fare riferimento
     * @param missione118 intero missione classificazione DPR118
     * @return List di oggetti Programma118
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<Programma118> getProgrammiMissione118( int anno, int missione118 ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Programma118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Programma118> merger = new Merger<Programma118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getProgrammiMissione118( iter.next(), missione118 ));
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Programma118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione dei programmi per missione (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }
    
    
    /**
     * Ottiene lista di oggetti Macroaggregato118 corrispondenti al titoli e all'anno
     * @param anno intero anno di riferimento
     * @param titolo118 intero identificativo del titolo
     * @return List di oggetti Macroaggregato118
     * @throws FunctionNotSupportedException
     * @throws DataQueryException 
     */
    public List<Macroaggregato118> getMacroaggregatiTitolo118( int anno, int titolo118 ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Macroaggregato118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Macroaggregato118> merger = new Merger<Macroaggregato118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getMacroaggregatiTitolo118(iter.next(), titolo118 ));
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Macroaggregato118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione dei programmi per missione (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }

    
    /**
     * Ottiene lista delle tipologie per anno
     * @param anno anno di riferimento
     * @return List di oggetti Tipologia118
     */
    public List<Tipologia118> getTipologie118( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Tipologia118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Tipologia118> merger = new Merger<Tipologia118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getTipologie118( iter.next() ) );
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Tipologia118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione delle tipologie (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }
    
    /**
     * Ottiene lista delle categorie per anno
     * @param anno anno di riferimento
     * @return List di oggetti Categoria118
     */
    public List<Categoria118> getCategorie118( int anno ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Categoria118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Categoria118> merger = new Merger<Categoria118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getCategorie118( iter.next() ) );
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Categoria118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione delle categorie (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }
    
    /**
     * Ottiene lista delle tipologie corrispondenti al titolo e all'anno
     * @param anno intero anno di riferimento
     * @param titolo118 intero identificativo del titolo
     * @return List di oggetti Tipologia118
     */
    public List<Tipologia118> getTipologieTitolo118( int anno, int titolo118 ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Tipologia118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Tipologia118> merger = new Merger<Tipologia118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getTipologieTitolo118(iter.next(), titolo118 ) );
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Tipologia118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione delle tipologie per titolo (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }
    
    /**
     * Ottiene lista delle categorie corrispondenti al titolo, alla tipologia e all'anno
     * @param anno intero anno di riferimento
     * @param titolo118 intero identificativo del titolo
     * @param tipologia118 intero identificativo della tipologia
     * @return List di oggetti Categoria118
     */
    public List<Categoria118> getCategorieTipologiaTitolo118( int anno, int titolo118, int tipologia118 ) throws FunctionNotSupportedException, DataQueryException
    {
        if ( this.provider == null ) return new ArrayList<Categoria118>();
        if ( this.provider instanceof Classificazione118Provider)
        {
            Merger<Categoria118> merger = new Merger<Categoria118>();
             Iterator<Integer> iter = getClassificazioneAnnoIterator( anno );
            while( iter.hasNext() )
            {
                try {
                    merger.addElements(((Classificazione118Provider) this.provider).getCategorieTipologiaTitolo118(iter.next(), titolo118, tipologia118 ) );
                }catch( NoSuchAlgorithmException ex )
                {
                     throw new DataQueryException( ex.getMessage() );
                }
            }
            List<Categoria118> result = merger.getElementList();
            Collections.sort( result );
            return result;
        }
        else
        {
            throw new FunctionNotSupportedException( "L\'interrogazione delle categorie per titolo e tipologia (DPR118) non e\' supportata da questa fonte dati" );
        }          
    }    
    
    /**
     * Ottiene un Iterator di Integer per la ricerca dell'anno di partenza dei piani di classificazione
     * @param annoRif intero anno di riferimento
     * @return Iterator di Integer
     */
    public Iterator<Integer> getClassificazioneAnnoIterator( final int annoRif )
    {
        Iterator<Integer> iter = new Iterator<Integer>()
        {
            private final int upperLimit = annoRif + Source.CLASSIFICAZIONE_RANGE_UPPERLIMIT;
            private int anno = (((annoRif + Source.CLASSIFICAZIONE_RANGE_LOWERLIMIT) < Source.CLASSIFICAZIONE_RANGE_ABSOLUTEZERO) ?
                                   Source.CLASSIFICAZIONE_RANGE_ABSOLUTEZERO :
                                   (annoRif + Source.CLASSIFICAZIONE_RANGE_LOWERLIMIT) );
            

            @Override
            public boolean hasNext()
            {
                return ( ( anno+1 ) <= upperLimit );
            }

            @Override
            public Integer next()
            {
                return ++anno;
            }

        };
        
        return iter;
    }
}
