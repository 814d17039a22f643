package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSPegRequest (urn:FinWBSGateway).
 */
public class FinWBSPegRequest implements java.io.Serializable {
}
