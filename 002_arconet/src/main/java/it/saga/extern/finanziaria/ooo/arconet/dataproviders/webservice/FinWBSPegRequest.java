package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSPegRequest (urn:FinWBSGateway).
 */
public class FinWBSPegRequest implements java.io.Serializable {
}
