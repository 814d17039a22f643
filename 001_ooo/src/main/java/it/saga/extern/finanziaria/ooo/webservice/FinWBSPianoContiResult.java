package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSPianoContiResult (urn:FinWBSGateway).
 */
public class FinWBSPianoContiResult implements java.io.Serializable {
}
