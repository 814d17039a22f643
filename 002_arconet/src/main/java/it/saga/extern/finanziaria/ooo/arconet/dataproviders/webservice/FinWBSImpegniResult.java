package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

/**
 * Bean SOAP FinWBSImpegniResult (urn:FinWBSGateway).
 */
public class FinWBSImpegniResult implements java.io.Serializable {
}
