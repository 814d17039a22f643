package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSResponsabiliResult (urn:FinWBSGateway).
 */
public class FinWBSResponsabiliResult implements java.io.Serializable {
}
