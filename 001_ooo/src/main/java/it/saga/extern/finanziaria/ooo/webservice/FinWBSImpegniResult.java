package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSImpegniResult (urn:FinWBSGateway).
 */
public class FinWBSImpegniResult implements java.io.Serializable {
}
