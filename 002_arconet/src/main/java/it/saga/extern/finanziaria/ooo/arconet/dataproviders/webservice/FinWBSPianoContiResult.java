package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSPianoContiResult (urn:FinWBSGateway).
 */
public class FinWBSPianoContiResult implements java.io.Serializable {
}
