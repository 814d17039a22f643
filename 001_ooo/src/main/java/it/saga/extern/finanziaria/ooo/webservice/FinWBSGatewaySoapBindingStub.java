/*
 * Client proxy for the FinWBSGateway SOAP service, built on Axis 1. Every public operation packs
 * its arguments into an Object array, wrapping ints in Integer, and passes it with the operation
 * name and the expected Java type to the private invoke. invoke builds a fresh Call each time,
 * sets the endpoint, the RPC/encoded style and the bean type mappings, names the arguments
 * positionally, sends the request, and converts the reply. Callers then cast the reply, unboxing
 * primitives. The stub keeps no state between calls except the service and endpoint set in the
 * constructor. Transport or SOAP failures surface as RemoteException, often as AxisFault.
 */
package it.saga.extern.finanziaria.ooo.webservice;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.message.RPCParam;
import org.apache.axis.utils.JavaUtils;

/**
 * Stub client SOAP (rpc/encoded, namespace urn:FinWBSGateway) del servizio
 * FinWBSGateway: ogni chiamata e' inviata all'indirizzo con cui lo stub e' stato creato.
 */
public class FinWBSGatewaySoapBindingStub extends org.apache.axis.client.Stub implements FinWBSGateway {
    /**
     * Namespace for both the operation QNames and the QNames of the bean types.
     */
    private static final String NAMESPACE = "urn:FinWBSGateway";
    /**
     * Every bean class that can appear in a request or a reply. A class not listed here gets no
     * type mapping from this stub, so Axis cannot serialise it as a bean.
     */
    private static final Class[] BEANS = {
        FinWBSBilancioPegResult.class,
        FinWBSBilancioResult.class,
        FinWBSCentriCostoResult.class,
        FinWBSImpegniRequest.class,
        FinWBSImpegniResult.class,
        FinWBSIndicatore.class,
        FinWBSIndicatoreRow.class,
        FinWBSOrdinativiResult.class,
        FinWBSPegRequest.class,
        FinWBSPegResult.class,
        FinWBSPianoContiResult.class,
        FinWBSProgettiResult.class,
        FinWBSProgrammiResult.class,
        FinWBSResponsabiliResult.class
    };

    /**
     * A null service is replaced by a new default Axis Service. Every call goes to endpointURL,
     * since invoke reads it from cachedEndpoint.
     */
    public FinWBSGatewaySoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = (service == null) ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Invoca l'operazione con i parametri in0, in1, ... e converte la risposta nella classe attesa
     */
    private Object invoke(String operation, Class returnClass, Object[] args) throws RemoteException {
        // Each invocation gets its own Call, so the settings below are applied again every time
        // and nothing carries over from a previous operation.
        Call call;
        try {
            call = _createCall();
        } catch (ServiceException ex) {
            // A ServiceException is wrapped in an AxisFault. AxisFault is a RemoteException, so
            // callers handle only the one declared type.
            throw new AxisFault("Impossibile creare la chiamata " + operation, ex);
        }
        // Without an explicit target address, the Call would have no endpoint to send to.
        call.setTargetEndpointAddress(super.cachedEndpoint);
        // RPC style with SOAP 1.1 encoding: the arguments travel as typed parameters, with the
        // encoding style URI on the message.
        call.setOperationStyle(Style.RPC);
        call.setOperationUse(Use.ENCODED);
        call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
        // The operation element is qualified with the service namespace, e.g.
        // {urn:FinWBSGateway}getProgetti.
        call.setOperationName(new QName(NAMESPACE, operation));
        for (int i = 0; i < BEANS.length; i++) {
            // The wire type name is the simple class name. For
            // it.saga.extern.finanziaria.ooo.webservice.FinWBSIndicatore, lastIndexOf('.')+1
            // points just after the last dot, giving FinWBSIndicatore.
            String name = BEANS[i].getName().substring(BEANS[i].getName().lastIndexOf('.') + 1);
            // Bean factories map the class through its getter/setter pairs in both directions.
            call.registerTypeMapping(BEANS[i], new QName(NAMESPACE, name),
                    BeanSerializerFactory.class, BeanDeserializerFactory.class);
        }
        Object[] params = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Parameters are named by position. getProgetti(auth, 2020, 10) sends in0=auth,
            // in1=2020 and in2=10, so argument order must match the server's.
            params[i] = new RPCParam("in" + i, args[i]);
        }
        // Sends the request and blocks until the reply is decoded or a fault is thrown.
        Object result = call.invoke(params);
        // JavaUtils.convert adapts the decoded value to returnClass when the types differ, for
        // example to a typed bean array. The callers then cast to that type.
        return JavaUtils.convert(result, returnClass);
    }

    public double getDisavanzo(String auth, int year, int annoRiferimento) throws RemoteException {
        // With a primitive return class, the caller still casts the result to the wrapper (Double
        // here) and unboxes it.
        return ((Double) invoke("getDisavanzo", double.class, new Object[] {auth, new Integer(year), new Integer(annoRiferimento)})).doubleValue();
    }

    public String getDocument(String auth, String documentID, int year) throws RemoteException {
        // A document is returned as a String; Base64.decodeToBytes can turn such a text into
        // bytes.
        return (String) invoke("getDocument", String.class, new Object[] {auth, documentID, new Integer(year)});
    }

    public FinWBSProgrammiResult[] getProgrammi(String auth, int year) throws RemoteException {
        return (FinWBSProgrammiResult[]) invoke("getProgrammi", FinWBSProgrammiResult[].class, new Object[] {auth, new Integer(year)});
    }

    public FinWBSProgettiResult[] getProgetti(String auth, int year, int idProgramma) throws RemoteException {
        return (FinWBSProgettiResult[]) invoke("getProgetti", FinWBSProgettiResult[].class, new Object[] {auth, new Integer(year), new Integer(idProgramma)});
    }

    public FinWBSPegResult[] getPeg(String auth, FinWBSPegRequest filter) throws RemoteException {
        // Filter beans such as FinWBSPegRequest are sent as a single parameter and serialised
        // through the BEANS mappings.
        return (FinWBSPegResult[]) invoke("getPeg", FinWBSPegResult[].class, new Object[] {auth, filter});
    }

    public FinWBSCentriCostoResult[] getCentriCosto(String auth) throws RemoteException {
        return (FinWBSCentriCostoResult[]) invoke("getCentriCosto", FinWBSCentriCostoResult[].class, new Object[] {auth});
    }

    public FinWBSPianoContiResult[] getPianoConti(String auth) throws RemoteException {
        return (FinWBSPianoContiResult[]) invoke("getPianoConti", FinWBSPianoContiResult[].class, new Object[] {auth});
    }

    public FinWBSResponsabiliResult[] getResponsabili(String auth) throws RemoteException {
        return (FinWBSResponsabiliResult[]) invoke("getResponsabili", FinWBSResponsabiliResult[].class, new Object[] {auth});
    }

    public FinWBSImpegniResult[] getImpegni(String auth, FinWBSImpegniRequest filter) throws RemoteException {
        return (FinWBSImpegniResult[]) invoke("getImpegni", FinWBSImpegniResult[].class, new Object[] {auth, filter});
    }

    public long getPopulation(String auth, java.util.Calendar day) throws RemoteException {
        // The Calendar argument is sent as it is. Each population count is unboxed from its
        // wrapper, Long here and Integer in the methods that follow.
        return ((Long) invoke("getPopulation", long.class, new Object[] {auth, day})).longValue();
    }

    public int getMalePopulation(String auth, java.util.Calendar day) throws RemoteException {
        return ((Integer) invoke("getMalePopulation", int.class, new Object[] {auth, day})).intValue();
    }

    public int getFemalePopulation(String auth, java.util.Calendar day) throws RemoteException {
        return ((Integer) invoke("getFemalePopulation", int.class, new Object[] {auth, day})).intValue();
    }

    public int getFamilies(String auth, java.util.Calendar day) throws RemoteException {
        return ((Integer) invoke("getFamilies", int.class, new Object[] {auth, day})).intValue();
    }

    public int getCohabitations(String auth, java.util.Calendar day) throws RemoteException {
        return ((Integer) invoke("getCohabitations", int.class, new Object[] {auth, day})).intValue();
    }

    public int getImmigrations(String auth, int year) throws RemoteException {
        return ((Integer) invoke("getImmigrations", int.class, new Object[] {auth, new Integer(year)})).intValue();
    }

    public int getEmigrations(String auth, int year) throws RemoteException {
        return ((Integer) invoke("getEmigrations", int.class, new Object[] {auth, new Integer(year)})).intValue();
    }

    public int getDeaths(String auth, int year) throws RemoteException {
        return ((Integer) invoke("getDeaths", int.class, new Object[] {auth, new Integer(year)})).intValue();
    }

    public int getBirths(String auth, int year) throws RemoteException {
        return ((Integer) invoke("getBirths", int.class, new Object[] {auth, new Integer(year)})).intValue();
    }

    public int[] getPeopleByAge(String auth, java.util.Calendar day) throws RemoteException {
        // Array replies are cast directly to int[] after the conversion in invoke.
        return (int[]) invoke("getPeopleByAge", int[].class, new Object[] {auth, day});
    }

    public int[] getFemalesByAge(String auth, java.util.Calendar day) throws RemoteException {
        return (int[]) invoke("getFemalesByAge", int[].class, new Object[] {auth, day});
    }

    public int[] getMalesByAge(String auth, java.util.Calendar day) throws RemoteException {
        return (int[]) invoke("getMalesByAge", int[].class, new Object[] {auth, day});
    }

    public int[] getFamiliesByMembers(String auth, java.util.Calendar day) throws RemoteException {
        return (int[]) invoke("getFamiliesByMembers", int[].class, new Object[] {auth, day});
    }

    public FinWBSIndicatoreRow[] getIndEntrata(String auth, int year) throws RemoteException {
        // The five indicator operations share one reply type, FinWBSIndicatoreRow[], and differ
        // only in the operation name.
        return (FinWBSIndicatoreRow[]) invoke("getIndEntrata", FinWBSIndicatoreRow[].class, new Object[] {auth, new Integer(year)});
    }

    public FinWBSIndicatoreRow[] getIndFinanziariEconomici(String auth, int year) throws RemoteException {
        return (FinWBSIndicatoreRow[]) invoke("getIndFinanziariEconomici", FinWBSIndicatoreRow[].class, new Object[] {auth, new Integer(year)});
    }

    public FinWBSIndicatoreRow[] getIndServiziIndispensabili(String auth, int year) throws RemoteException {
        return (FinWBSIndicatoreRow[]) invoke("getIndServiziIndispensabili", FinWBSIndicatoreRow[].class, new Object[] {auth, new Integer(year)});
    }

    public FinWBSIndicatoreRow[] getIndSDI(String auth, int year) throws RemoteException {
        return (FinWBSIndicatoreRow[]) invoke("getIndSDI", FinWBSIndicatoreRow[].class, new Object[] {auth, new Integer(year)});
    }

    public FinWBSIndicatoreRow[] getIndServDiversi(String auth, int year) throws RemoteException {
        return (FinWBSIndicatoreRow[]) invoke("getIndServDiversi", FinWBSIndicatoreRow[].class, new Object[] {auth, new Integer(year)});
    }

    public String getCustomerDes(String auth) throws RemoteException {
        return (String) invoke("getCustomerDes", String.class, new Object[] {auth});
    }

    public String getCustomerProv(String auth) throws RemoteException {
        return (String) invoke("getCustomerProv", String.class, new Object[] {auth});
    }

    public FinWBSBilancioPegResult[] getBilancioPeg(String auth, int annoBilancio, int step) throws RemoteException {
        // annoBilancio and step travel as in1 and in2 after the auth string.
        return (FinWBSBilancioPegResult[]) invoke("getBilancioPeg", FinWBSBilancioPegResult[].class, new Object[] {auth, new Integer(annoBilancio), new Integer(step)});
    }

    public FinWBSOrdinativiResult[] getOrdinativi(String auth, int year) throws RemoteException {
        return (FinWBSOrdinativiResult[]) invoke("getOrdinativi", FinWBSOrdinativiResult[].class, new Object[] {auth, new Integer(year)});
    }

    public double getAvanzo(String auth, int year, int annoRiferimento) throws RemoteException {
        return ((Double) invoke("getAvanzo", double.class, new Object[] {auth, new Integer(year), new Integer(annoRiferimento)})).doubleValue();
    }

    public FinWBSBilancioResult[] getBilancio(String auth, int year, int annoRif) throws RemoteException {
        return (FinWBSBilancioResult[]) invoke("getBilancio", FinWBSBilancioResult[].class, new Object[] {auth, new Integer(year), new Integer(annoRif)});
    }

    public double getFondoInizialeCassa(String auth, int year) throws RemoteException {
        return ((Double) invoke("getFondoInizialeCassa", double.class, new Object[] {auth, new Integer(year)})).doubleValue();
    }

    public boolean checkActivation(String sid, String activation, int requiredProduct) throws RemoteException {
        // The first argument here is sid rather than auth, but it still travels as in0.
        return ((Boolean) invoke("checkActivation", boolean.class, new Object[] {sid, activation, new Integer(requiredProduct)})).booleanValue();
    }
}
