package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSCentriCostoResult (urn:FinWBSGateway).
 */
public class FinWBSCentriCostoResult implements java.io.Serializable {
}
