package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSCategorie118Result (urn:FinWBSGateway).
 */
public class FinWBSCategorie118Result implements java.io.Serializable {
}
