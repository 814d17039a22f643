package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSImpegniRequest (urn:FinWBSGateway).
 */
public class FinWBSImpegniRequest implements java.io.Serializable {
}
