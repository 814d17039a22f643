package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSCentriCostoResult (urn:FinWBSGateway).
 */
public class FinWBSCentriCostoResult implements java.io.Serializable {
}
