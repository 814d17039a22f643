package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSPegResult (urn:FinWBSGateway).
 */
public class FinWBSPegResult implements java.io.Serializable {
}
