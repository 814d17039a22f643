package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSBilancioPegResult (urn:FinWBSGateway).
 */
public class FinWBSBilancioPegResult implements java.io.Serializable {
}
