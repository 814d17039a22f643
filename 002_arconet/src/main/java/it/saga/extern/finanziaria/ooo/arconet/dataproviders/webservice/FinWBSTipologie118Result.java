package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSTipologie118Result (urn:FinWBSGateway).
 */
public class FinWBSTipologie118Result implements java.io.Serializable {
}
