package it.saga.extern.finanziaria.ooo.webservice;

/**
 * Bean SOAP FinWBSImpegniRequest (urn:FinWBSGateway).
 */
public class FinWBSImpegniRequest implements java.io.Serializable {
}
