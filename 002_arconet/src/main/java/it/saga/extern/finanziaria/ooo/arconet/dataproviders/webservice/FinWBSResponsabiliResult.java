package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSResponsabiliResult (urn:FinWBSGateway).
 */
public class FinWBSResponsabiliResult implements java.io.Serializable {
}
