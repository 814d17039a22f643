package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSPegResult (urn:FinWBSGateway).
 */
public class FinWBSPegResult implements java.io.Serializable {
}
