/*
 * Adapts a remote gateway, reached through a JAX-RPC service locator, to the provider interfaces
 * that the reporting layer uses: budget items, programmes and projects, payment orders, documents,
 * indicators, demographic counts, surplus figures and DPR 118 classifications. The constructor
 * parses a semicolon-separated configuration string, builds the gateway stub and asks whether the
 * function is enabled for the year. If it is not, construction fails. Each query method sends the
 * credential string from getAuthString with its own arguments and copies every returned
 * web-service object, field by field, into the matching local model class. Most methods return
 * null, zero, an empty string or an empty array instead of calling the gateway when the service
 * field is null, and remote failures are rethrown as DataQueryException or
 * DocumentExtractionException.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders;

import it.saga.extern.finanziaria.ooo.arconet.ActivationException;
import it.saga.extern.finanziaria.ooo.arconet.AvanzoProvider;
import it.saga.extern.finanziaria.ooo.arconet.Categoria118;
import it.saga.extern.finanziaria.ooo.arconet.Classificazione118Provider;
import it.saga.extern.finanziaria.ooo.arconet.DataConnectionException;
import it.saga.extern.finanziaria.ooo.arconet.DataProvider;
import it.saga.extern.finanziaria.ooo.arconet.DataQueryException;
import it.saga.extern.finanziaria.ooo.arconet.DemograficoProvider;
import it.saga.extern.finanziaria.ooo.arconet.DocumentExtractionException;
import it.saga.extern.finanziaria.ooo.arconet.DocumentProvider;
import it.saga.extern.finanziaria.ooo.arconet.Indicatore;
import it.saga.extern.finanziaria.ooo.arconet.IndicatoreRow;
import it.saga.extern.finanziaria.ooo.arconet.IndicatoriProvider;
import it.saga.extern.finanziaria.ooo.arconet.Logger;
import it.saga.extern.finanziaria.ooo.arconet.Macroaggregato118;
import it.saga.extern.finanziaria.ooo.arconet.Missione118;
import it.saga.extern.finanziaria.ooo.arconet.OrdinativiProvider;
import it.saga.extern.finanziaria.ooo.arconet.Ordinativo;
import it.saga.extern.finanziaria.ooo.arconet.Progetto;
import it.saga.extern.finanziaria.ooo.arconet.Programma;
import it.saga.extern.finanziaria.ooo.arconet.Programma118;
import it.saga.extern.finanziaria.ooo.arconet.ProgrammiProvider;
import it.saga.extern.finanziaria.ooo.arconet.Tipologia118;
import it.saga.extern.finanziaria.ooo.arconet.Titolo118;
import it.saga.extern.finanziaria.ooo.arconet.VoceBilancio;
import it.saga.extern.finanziaria.ooo.arconet.VociBilancio118Provider;
import it.saga.extern.finanziaria.ooo.arconet.VociBilancioProvider;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSBilancioResult;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSGateway;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSGatewayServiceLocator;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSIndicatore;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSIndicatoreRow;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSMacroaggregati118Result;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSMissioni118Result;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSOrdinativiResult;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSProgettiResult;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSProgrammi118Result;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSProgrammiResult;
import it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSTitoli118Result;
import it.saga.extern.finanziaria.ooo.arconet.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.rpc.ServiceException;

/**
 * Data provider basato su webservice
 */
public class WebServiceDataProvider extends DataProvider implements
        VociBilancioProvider,
        ProgrammiProvider,
        OrdinativiProvider,
        DocumentProvider,
        IndicatoriProvider,
        DemograficoProvider,
        AvanzoProvider,
        VociBilancio118Provider,
        Classificazione118Provider {

    /**
     * Oggetto che espone i metodi per richiamare il webservice
     */
    private FinWBSGateway service;
    /**
     * URL del webservice
     */
    private String serviceURL;
    /**
     * Username da utilizzare per l'accesso al server J2ee
     */
    private String j2eeUsername;
    /**
     * Password da utilizzare per l'accesso al server J2ee
     */
    private String j2eePassword;

    /**
     * Crea un nuovo provider sulla base della stringa di configurazione specificata
     *
     * @param configurationString Stringa di configurazione del provider (nel formato NomeFunzione;Anno;URLServizio;J2eeUser_Credential;J2eePass_Credential)
     * @throws DataConnectionException Generata in caso di problemi di accesso al webservice
     */
    public WebServiceDataProvider(String configurationString) throws DataConnectionException, ActivationException {
        // The superclass receives the whole configuration string first, and year and functionName
        // are then set here from the same string.
        super(configurationString);

        // The limit of 5 keeps any further semicolons inside the last part, so a password may
        // contain them: 'REP;2016;URL;admin;pa;ss' splits into REP, 2016, URL, admin and 'pa;ss'.
        // With fewer than five parts, the indexing below throws ArrayIndexOutOfBoundsException,
        // and a year that is not numeric makes parseInt throw NumberFormatException.
        String[] stringParts = configurationString.split(";", 5);
        j2eePassword = stringParts[4];
        j2eeUsername = stringParts[3];
        serviceURL = stringParts[2];
        // year and functionName must be set before the activation check below, which receives
        // them. year is also reused by getVociBilancio and getVociBilancioDPR118 as their second
        // year argument.
        year = Integer.parseInt(stringParts[1]);
        functionName = stringParts[0];

        // init del webservice
        try {
            // The stub is created and stored in the service field before checkActivation runs,
            // because checkActivation reaches the server through that field.
            FinWBSGatewayServiceLocator locator = new FinWBSGatewayServiceLocator();
            service = locator.getFinWBSGateway(new URL(serviceURL));
            // A false answer drops the stub and aborts construction with ActivationException,
            // whose message names the rejected year.
            if (!checkActivation(functionName, year)) {
                service = null;
                throw new ActivationException("La funzione non risulta abilitata per l'anno " + year);
            }
        } catch (DataQueryException ex) {
            // A remote failure during the activation check arrives as DataQueryException and is
            // rethrown keeping only its message, so callers see remote, URL and stub-creation
            // failures alike as DataConnectionException.
            throw new DataConnectionException(ex.getMessage());
        } catch (MalformedURLException ex) {
            // new URL rejects a string with no known protocol, such as a host name written without
            // a scheme, and that case is reported here as a malformed address.
            throw new DataConnectionException("URL del webservice non corretto\n\n" + ex.getMessage());
        } catch (ServiceException ex) {
            throw new DataConnectionException("Il webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Recupera l'insieme delle voci di bilancio
     *
     * @param anno Anno a cui è riferito il bilancio
     * @return Voci di bilancio
     */
    @Override
    public VoceBilancio[] getVociBilancio(int anno) throws DataQueryException {
        // Sends the requested anno together with the year fixed at construction. The response
        // length sets the result length, so an empty response gives an empty array, and each
        // service row is copied into a new VoceBilancio at the same index.
        try {
            FinWBSBilancioResult[] serviceResult = service.getBilancio(getAuthString(), anno, year);
            VoceBilancio[] finalResult = new VoceBilancio[serviceResult.length];
            for (int i = 0; i < serviceResult.length; i++) {
                finalResult[i] = new VoceBilancio();
                // The legacy classification (titolo, funzione, servizio, intervento, categoria)
                // and the programme and project ids are copied first, followed by the amounts.
                finalResult[i].setEu(serviceResult[i].getEu());
                finalResult[i].setTitolo(serviceResult[i].getTitolo());
                finalResult[i].setFunzione(serviceResult[i].getFunzione());
                finalResult[i].setServizio(serviceResult[i].getServizio());
                finalResult[i].setIntervento(serviceResult[i].getIntervento());
                finalResult[i].setCategoria(serviceResult[i].getCategoria());
                finalResult[i].setIdProgramma(serviceResult[i].getIdProgramma());
                finalResult[i].setIdProgetto(serviceResult[i].getIdProgetto());
                finalResult[i].setConsolidato(serviceResult[i].getConsolidato());
                finalResult[i].setSviluppo(serviceResult[i].getSviluppo());
                finalResult[i].setAssestato(serviceResult[i].getAssestato());
                finalResult[i].setCompImpegnato(serviceResult[i].getCompImpegnato());
                finalResult[i].setResImpegnato(serviceResult[i].getResImpegnato());
                finalResult[i].setResIniziale(serviceResult[i].getResIniziale());
                finalResult[i].setResSpeso(serviceResult[i].getResSpeso());
                finalResult[i].setCompSpeso(serviceResult[i].getCompSpeso());
                // DPR 118
                finalResult[i].setMissione118(serviceResult[i].getMissione118());
                finalResult[i].setProgramma118(serviceResult[i].getProgramma118());
                finalResult[i].setTitolo118(serviceResult[i].getTitolo118());
                finalResult[i].setMacroaggregato118(serviceResult[i].getMacroaggregato118());
                finalResult[i].setTipologia118(serviceResult[i].getTipologia118());
                finalResult[i].setCategoria118(serviceResult[i].getCategoria118());
                // FPV
                finalResult[i].setCopFPV(serviceResult[i].getIsCopFPV() == 1);
                finalResult[i].setFPV(serviceResult[i].getIsFPV() == 1);
            }
            return finalResult;
        } catch (RemoteException ex) {
                // Each stack frame of the remote failure is printed to standard error before
                // conversion, because the DataQueryException below carries only the message text
                // and not the original exception as its cause.
                for(int i = 0; i < ex.getStackTrace().length; i++) {
                        StackTraceElement curStackElement = ex.getStackTrace()[i];
                        System.err.println(curStackElement.getFileName() + " - " +
                                curStackElement.getMethodName() + " - " +
                                curStackElement.getMethodName() + " - " +
                                curStackElement.toString());
                }
            // The new exception puts the remote message after two line breaks, the same message
            // layout used by the other catches in this class.
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Recupera l'insieme degli ordinativi di pagamento per un'entrata
     *
     * @return Ordinativi di pagamento per un'entrata
     */
    @Override
    public Ordinativo[] getOrdinativi(int anno) throws DataQueryException {
        // Without a gateway, no call is made and null is returned rather than an empty array, so
        // callers must check for null.
        if (service == null) {
            return null;
        }
        try {
            // Unlike getVociBilancio, only anno is sent; the year configured at construction is
            // not part of this request.
            FinWBSOrdinativiResult[] serviceResult = service.getOrdinativi(getAuthString(), anno);
            Ordinativo[] finalResult = new Ordinativo[serviceResult.length];
            for (int i = 0; i < serviceResult.length; i++) {
                finalResult[i] = new Ordinativo();
                finalResult[i].setEu(serviceResult[i].getEu());
                // The service's order code becomes the order number, and the economic item code
                // becomes its voce economica.
                finalResult[i].setNumero(serviceResult[i].getCodOrdinativo());
                finalResult[i].setVoceEconomica(serviceResult[i].getCodVoceEconomica());
                // The classification fields are written into the VoceBilancio that the new
                // Ordinativo exposes, so this relies on getVoceBilancio returning an existing
                // object rather than null.
                finalResult[i].getVoceBilancio().setTitolo(serviceResult[i].getTitolo());
                finalResult[i].getVoceBilancio().setFunzione(serviceResult[i].getFunzione());
                finalResult[i].getVoceBilancio().setServizio(serviceResult[i].getServizio());
                finalResult[i].getVoceBilancio().setIntervento(serviceResult[i].getIntervento());
                finalResult[i].getVoceBilancio().setCategoria(serviceResult[i].getCategoria());
                // The gross amount (lordo) is stored as importo, and withholdings are stored
                // separately; no net value is computed here.
                finalResult[i].setImporto(serviceResult[i].getLordo());
                finalResult[i].setRitenute(serviceResult[i].getRitenute());
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }

    }

    /**
     * Builds programmes together with their projects, making one extra remote call per programme:
     * a response of 3 programmes costs 4 calls in all (1 here and 3 in getProgetti). A failing
     * nested call propagates its DataQueryException, and the list built so far is discarded.
     */
    @Override
    public ArrayList getProgrammi(int anno) throws DataQueryException {
        if( service == null )
                return null;

        try {
            FinWBSProgrammiResult[] serviceResult = service.getProgrammi(getAuthString(), anno);
            // The raw list is presized to the response length and holds Programma instances in
            // server order.
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Programma programma = new Programma();
                programma.setId(serviceResult[i].getId());
                programma.setCod(serviceResult[i].getCod());
                programma.setDes(serviceResult[i].getDes());
                // Progetti
                programma.setProgetti(getProgetti(anno, serviceResult[i].getId()));
                // Aggiunge il Programma alla lista
                finalResult.add(programma);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Recupera i progetti associati al programma specificato
     * @param anno Anno di riferimento
     * @param idProgramma Id plan_programmi del programma
     * @return Progetti associati al programma
     * @throws DataQueryException Generata in caso di errore di accesso al webservice
     */
    public ArrayList getProgetti(int anno, int idProgramma)
            throws DataQueryException {
        // Loads the projects of a single programme. idProgramma is matched on the server, and
        // getProgrammi passes the id it has just received. Returns null without a gateway.
        if( service == null )
                return null;

        try {
            FinWBSProgettiResult[] serviceResult = service.getProgetti(getAuthString(), anno, idProgramma);
            // One Progetto is added per returned row, carrying only id, code and description; an
            // empty response gives an empty list, not null.
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Progetto progetto = new Progetto();
                progetto.setId(serviceResult[i].getId());
                progetto.setCod(serviceResult[i].getCod());
                progetto.setDes(serviceResult[i].getDes());
                finalResult.add(progetto);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Restituisce la stringa che contiene le credenziali per l'accesso tramite J2ee
     *
     * @return Username e password dell'utente
     */
    private String getAuthString() {
        // Joins the stored credentials with a semicolon: user 'admin' and password 'pw' give
        // 'admin;pw'. A password that contains semicolons is passed through unchanged, so the
        // string then holds more than one separator.
        return j2eeUsername + ";" + j2eePassword;
    }

    /**
     * Returns an empty string rather than null when there is no gateway. A remote failure produces
     * a message specific to reading the entity description.
     */
    @Override
    public String getCustomerDes() throws DataQueryException {
        if (service == null) {
            return "";
        }
        try {
            return service.getCustomerDes(getAuthString());
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice per la lettura della descrizione dell'ente ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Same pattern as getCustomerDes, but for the province description, with its own error
     * message.
     */
    @Override
    public String getCustomerProv() throws DataQueryException {
        if (service == null) {
            return "";
        }
        try {
            return service.getCustomerProv(getAuthString());
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice per la lettura della descrizione della provincia ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Called by the constructor with the parsed name and year. The parameters shadow the inherited
     * fields of the same names, so the arguments passed are what gets checked.
     */
    @Override
    protected boolean checkActivation(String functionName, int year) throws DataQueryException {
        
        // DUP fino al 2017 sempre abilitato
        if (("DUP".equals(functionName)) && (year <= 2017)) {
            // Writing the constant first keeps a null functionName from causing
            // NullPointerException. 'DUP' with year 2016 answers true without contacting the
            // server, while 'DUP' with 2018, or any other name, goes to the remote check.
            return true;
        }

        try {
            // Every other case is decided by the server, and its boolean answer is returned
            // unchanged.
            return service.checkActivation(getAuthString(), functionName, year);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice per il controllo "
                    + "dell'attivazione ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Fetches a document as Base64 text, decodes it and writes it to a file in the JVM temporary
     * directory, returning that file's path. The functionName and year parameters, not the
     * configured fields, select both the document and the file name.
     */
    @Override
    public String getDocument(String functionName, int year) throws DocumentExtractionException {
        String result = "";
        try {
            String docContent = service.getDocument(getAuthString(), functionName, year);
            // Controlla se il documento esiste
            if ((docContent == null) || (docContent.equals(""))) {
                // A null or empty response is treated as a missing document and reported before
                // any file is written.
                throw new DocumentExtractionException("Il documento richiesto non esiste o non "
                        + "\u00e8 stato possibile estrarlo");
            }
            // E' stato ottenuto il documento, lo scrive nella cartella temporanea di java
            byte[] rawContent = Base64.decodeToBytes(docContent);
            // Salva il documento in una cartella temporanea di java
            String tempPath = System.getProperty("java.io.tmpdir");
            String dirSep = System.getProperty("file.separator");
            // The file name is 'tmp' followed by the function name and the year: with tmpdir
            // '/tmp', name 'DUP' and year 2016, the path becomes '/tmp/tmpDUP2016'. Repeating the
            // same request writes to the same path, and FileOutputStream truncates the earlier
            // content.
            tempPath += dirSep + "tmp" + functionName + year;
            // try-with-resources closes the stream even when write fails, and that IOException
            // becomes a DocumentExtractionException below.
            try (FileOutputStream out = new FileOutputStream(tempPath)) {
                out.write(rawContent);
            }
            // The path is assigned only after the write completes. Every failure path throws, so
            // whenever the method returns, it returns this path.
            result = tempPath;
        } catch (RemoteException ex) {
            throw new DocumentExtractionException("L'estrazione del documento richiesto ha "
                    + "generato un errore\n\n" + ex.getMessage());
        } catch (IOException ex) {
            throw new DocumentExtractionException("Il salvataggio del documento richiesto ha "
                    + "generato un errore\n\n" + ex.getMessage());
        }
        return result;
    }

    /**
     * Revenue indicators for the given year. Like the other indicator methods, it returns null
     * without a gateway and leaves the row conversion to convertIndicatoriRow.
     */
    @Override
    public List<IndicatoreRow> getIndEntrata(int year) throws DataQueryException {
        if (service == null) {
            return null;
        }
        try {
            return convertIndicatoriRow(service.getIndEntrata(getAuthString(), year));

        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Indicatori finanziari ed economici
     */
    @Override
    public List<IndicatoreRow> getIndFinanziariEconomici(int year) throws DataQueryException {
        if (service == null) {
            return null;
        }
        try {
            // Same request pattern as getIndEntrata; only the remote operation differs.
            return convertIndicatoriRow(service.getIndFinanziariEconomici(getAuthString(), year));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Indicatori trasferimenti per servizi indispensabili
     */
    @Override
    public List<IndicatoreRow> getIndServiziIndispensabili(int year) throws DataQueryException {
        if (service == null) {
            return null;
        }
        try {
            return convertIndicatoriRow(service.getIndServiziIndispensabili(getAuthString(), year));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public List<IndicatoreRow> getIndSDI(int year) throws DataQueryException {
        if (service == null) {
            return null;
        }
        try {
            FinWBSIndicatoreRow[] res = service.getIndSDI(getAuthString(), year);
            // Logs the number of rows received before conversion, for example '... : getIndSDI :
            // ottenuti 12 elementi', prefixed with the class name.
            Logger.logDebug(this.getClass().getName() + " : getIndSDI : ottenuti " + res.length + " elementi");
            return convertIndicatoriRow(res);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public List<IndicatoreRow> getIndServDiversi(int year) throws DataQueryException {
        if (service == null) {
            return null;
        }
        try {
            return convertIndicatoriRow(service.getIndServDiversi(getAuthString(), year));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Converte gli indicatori dal formato restituito dal WS al formato usato dal
     * gateway
     */
    private List<IndicatoreRow> convertIndicatoriRow(FinWBSIndicatoreRow[] wsr) {
        // Builds one IndicatoreRow per service row, in the same order, with each row's code copied
        // and its columns converted in column order.
        ArrayList finalResult = new ArrayList(wsr.length);
        for (int i = 0; i < wsr.length; i++) {
            // Logs every row together with its index, using the service object's string form.
            Logger.logDebug("convertIndicatoriRow : elemento " + i + " : " + wsr[i]);
            IndicatoreRow ir = new IndicatoreRow();
            ir.setCod(wsr[i].getCod());
            // Estrae gli indicatori per i singoli anni
            for (int x = 0; x < wsr[i].getCols().length; x++) {
                // creo un istanza di Indicatore e lo passo ad IndicatoreRow dopo averlo valorizzato
                FinWBSIndicatore wi = wsr[i].getCols()[x];
                // A fresh Indicatore is created for every column, including one that is replaced
                // by null just below.
                Indicatore ind = new Indicatore();

                // A column with neither numerator nor denominator becomes a null entry, and that
                // null is still passed to addIndicatore. Service columns [empty, filled] therefore
                // give the row null and then the filled indicator, one call per column. A column
                // with only one of the two set is copied normally.
                if ((wi.getNum() == null) && (wi.getDen() == null)) {
                    ind = null;
                } else {
                    ind.setDes(wi.getDes());
                    ind.setNum(wi.getNum());
                    ind.setDen(wi.getDen());
                    // The three yearly values are copied as received; nothing here divides num by
                    // den.
                    ind.setValYear1(wi.getValYear1());
                    ind.setValYear2(wi.getValYear2());
                    ind.setValYear3(wi.getValYear3());
                }
                ir.addIndicatore(ind);
            }
            finalResult.add(ir);
        }
        return finalResult;
    }

    /**
     * Returns 0 without a gateway, which a caller cannot tell apart from a real population of
     * zero. The date is sent as a Calendar built by convertDateToCalendar, and this count, unlike
     * the others, is a long.
     */
    @Override
    public long getPopulation(Date date) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getPopulation(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Same pattern as getPopulation with an int result. The date is converted in the JVM default
     * time zone before being sent.
     */
    @Override
    public int getMalePopulation(Date date) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getMalePopulation(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int getFemalePopulation(Date date) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getFemalePopulation(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int getFamilies(Date date) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getFamilies(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int getCohabitations(Date date) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getCohabitations(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Yearly movement counts take a plain year instead of a date, so no Calendar conversion is
     * involved; 0 is returned without a gateway.
     */
    @Override
    public int getImmigrations(int year) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getImmigrations(getAuthString(), year);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int getDeaths(int year) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getDeaths(getAuthString(), year);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int getBirths(int year) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getBirths(getAuthString(), year);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int getEmigrations(int year) throws DataQueryException {
        if (service == null) {
            return 0;
        }
        try {
            return service.getEmigrations(getAuthString(), year);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Returns an empty array, not null, without a gateway. Otherwise the array from the server is
     * returned as received, with no length or index check here.
     */
    @Override
    public int[] getPeopleByAge(Date date) throws DataQueryException {
        if (service == null) {
            return new int[0];
        }
        try {
            return service.getPeopleByAge(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int[] getFemalesByAge(Date date) throws DataQueryException {
        if (service == null) {
            return new int[0];
        }
        try {
            return service.getFemalesByAge(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int[] getMalesByAge(Date date) throws DataQueryException {
        if (service == null) {
            return new int[0];
        }
        try {
            return service.getMalesByAge(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public int[] getFamiliesByMembers(Date date) throws DataQueryException {
        if (service == null) {
            return new int[0];
        }
        try {
            return service.getFamiliesByMembers(getAuthString(), convertDateToCalendar(date));
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Converte tra loro i tipi Date e Calendar di java.util.* 
     */
    private static Calendar convertDateToCalendar(Date date) {
        // Calendar.getInstance uses the JVM default time zone and locale, so the same Date can be
        // sent with a different zone depending on where the client runs. A null date makes setTime
        // throw NullPointerException.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal;
    }

    /**
     * Returns 0.0 without a gateway. anno and annoRiferimento are forwarded in that order, with no
     * comparison or validation here.
     */
    @Override
    public double getAvanzo(int anno, int annoRiferimento) throws DataQueryException {
        if (service == null) {
            return 0D;
        }
        try {
            return service.getAvanzo(getAuthString(), anno, annoRiferimento);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public double getDisavanzo(int anno, int annoRiferimento) throws DataQueryException {
        if (service == null) {
            return 0D;
        }
        try {
            return service.getDisavanzo(getAuthString(), anno, annoRiferimento);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * The forecast surplus takes a single year; 0.0 is returned without a gateway, as in the other
     * surplus methods.
     */
    @Override
    public double getAvanzoPrevisto(int anno) throws DataQueryException {
        if (service == null) {
            return 0D;
        }
        try {
            return service.getAvanzoPrevisto(getAuthString(), anno);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public double getDisavanzoPrevisto(int anno) throws DataQueryException {
        if (service == null) {
            return 0D;
        }
        try {
            return service.getDisavanzoPrevisto(getAuthString(), anno);
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Same flow as getVociBilancio, including the configured year as second argument and the stack
     * dump on failure. It calls the DPR 118 operation and copies only amounts, DPR 118 codes and
     * FPV flags, so the legacy classification fields and the programme and project ids are left
     * unset on these items.
     */
    @Override
    public VoceBilancio[] getVociBilancioDPR118(int anno) throws DataQueryException {
        try {
            FinWBSBilancioResult[] serviceResult = service.getBilancioDPR118(getAuthString(), anno, year);
            VoceBilancio[] finalResult = new VoceBilancio[serviceResult.length];
            for (int i = 0; i < serviceResult.length; i++) {
                finalResult[i] = new VoceBilancio();
                finalResult[i].setEu(serviceResult[i].getEu());
                finalResult[i].setConsolidato(serviceResult[i].getConsolidato());
                finalResult[i].setSviluppo(serviceResult[i].getSviluppo());
                finalResult[i].setAssestato(serviceResult[i].getAssestato());
                finalResult[i].setCompImpegnato(serviceResult[i].getCompImpegnato());
                finalResult[i].setResImpegnato(serviceResult[i].getResImpegnato());
                finalResult[i].setResIniziale(serviceResult[i].getResIniziale());
                finalResult[i].setResSpeso(serviceResult[i].getResSpeso());
                finalResult[i].setCompSpeso(serviceResult[i].getCompSpeso());
                // DPR 118
                finalResult[i].setMissione118(serviceResult[i].getMissione118());
                finalResult[i].setProgramma118(serviceResult[i].getProgramma118());
                finalResult[i].setTitolo118(serviceResult[i].getTitolo118());
                finalResult[i].setMacroaggregato118(serviceResult[i].getMacroaggregato118());
                finalResult[i].setTipologia118(serviceResult[i].getTipologia118());
                finalResult[i].setCategoria118(serviceResult[i].getCategoria118());
                // FPV
                finalResult[i].setCopFPV(serviceResult[i].getIsCopFPV() == 1);
                finalResult[i].setFPV(serviceResult[i].getIsFPV() == 1);
            }
            return finalResult;
        } catch (RemoteException ex) {
                for(int i = 0; i < ex.getStackTrace().length; i++) {
                        StackTraceElement curStackElement = ex.getStackTrace()[i];
                        System.err.println(curStackElement.getFileName() + " - " +
                                curStackElement.getMethodName() + " - " +
                                curStackElement.getMethodName() + " - " +
                                curStackElement.toString());
                }
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * Returns null without a gateway. The list is built raw and returned as
     * ArrayList<Missione118>, which compiles as an unchecked conversion; every element added is a
     * Missione118.
     */
    @Override
    public ArrayList<Missione118> getMissioni118(int anno) throws DataQueryException {
        if( service == null )
                return null;

        try {
            FinWBSMissioni118Result[] serviceResult = service.getMissioni118(getAuthString(), anno);
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Missione118 missione = new Missione118();
                missione.setId(serviceResult[i].getId());
                missione.setCod(serviceResult[i].getCod());
                missione.setDes(serviceResult[i].getDes());
                
                finalResult.add(missione);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public ArrayList<Programma118> getProgrammi118(int anno) throws DataQueryException {
        if( service == null )
                return null;

        try {
            // Maps rows exactly as getMissioni118 does, but into Programma118 objects, covering
            // all programmes for the year without a mission filter.
            FinWBSProgrammi118Result[] serviceResult = service.getProgrammi118(getAuthString(), anno);
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Programma118 programma = new Programma118();
                programma.setId(serviceResult[i].getId());
                programma.setCod(serviceResult[i].getCod());
                programma.setDes(serviceResult[i].getDes());
                
                finalResult.add(programma);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * eu is forwarded unchanged to select the titles, and no check is made on its value here.
     */
    @Override
    public ArrayList<Titolo118> getTitoli118(int anno, String eu) throws DataQueryException {
        if( service == null )
                return null;

        try {
            FinWBSTitoli118Result[] serviceResult = service.getTitoli118(getAuthString(), anno, eu);
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Titolo118 titolo = new Titolo118();
                titolo.setId(serviceResult[i].getId());
                titolo.setCod(serviceResult[i].getCod());
                titolo.setDes(serviceResult[i].getDes());
                
                finalResult.add(titolo);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public ArrayList<Macroaggregato118> getMacroaggregati118(int anno) throws DataQueryException {
        if( service == null )
                return null;

        try {
            // All macro-aggregates for the year are returned, unfiltered, each carrying id, code
            // and description.
            FinWBSMacroaggregati118Result[] serviceResult = service.getMacroaggregati118(getAuthString(), anno);
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Macroaggregato118 macroaggregato = new Macroaggregato118();
                macroaggregato.setId(serviceResult[i].getId());
                macroaggregato.setCod(serviceResult[i].getCod());
                macroaggregato.setDes(serviceResult[i].getDes());
                
                finalResult.add(macroaggregato);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * missione118 is forwarded as the filter, and the rows come back and are mapped to
     * Programma118 just as in getProgrammi118.
     */
    @Override
    public ArrayList<Programma118> getProgrammiMissione118(int anno, int missione118) throws DataQueryException {
        if( service == null )
                return null;

        try {
            FinWBSProgrammi118Result[] serviceResult = service.getProgrammiMissione118(getAuthString(), anno, missione118);
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Programma118 programma = new Programma118();
                programma.setId(serviceResult[i].getId());
                programma.setCod(serviceResult[i].getCod());
                programma.setDes(serviceResult[i].getDes());
                // Aggiunge il Programma alla lista
                finalResult.add(programma);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    /**
     * titolo118 is forwarded as the filter, and the rows are mapped exactly as in
     * getMacroaggregati118.
     */
    @Override
    public ArrayList<Macroaggregato118> getMacroaggregatiTitolo118(int anno, int titolo118) throws DataQueryException {
        if( service == null )
                return null;

        try {
            FinWBSMacroaggregati118Result[] serviceResult = service.getMacroaggregatiTitolo118(getAuthString(), anno, titolo118);
            ArrayList finalResult = new ArrayList(serviceResult.length);
            for( int i = 0; i < serviceResult.length; i++) {
                Macroaggregato118 macroaggregato = new Macroaggregato118();
                macroaggregato.setId(serviceResult[i].getId());
                macroaggregato.setCod(serviceResult[i].getCod());
                macroaggregato.setDes(serviceResult[i].getDes());
                // Aggiunge il Macroaggregato alla lista
                finalResult.add(macroaggregato);
            }
            return finalResult;
        } catch (RemoteException ex) {
            throw new DataQueryException("La chiamata al webservice ha generato un errore\n\n" + ex.getMessage());
        }
    }

    @Override
    public List<Tipologia118> getTipologie118(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Categoria118> getCategorie118(int anno) throws DataQueryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Tipologia118> getTipologieTitolo118(int anno, int titolo118) throws DataQueryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Categoria118> getCategorieTipologiaTitolo118(int anno, int titolo118, int tipologia118) throws DataQueryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
