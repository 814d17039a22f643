/*
 * JAX-RPC service contract that reports the gateway's default endpoint address and returns a
 * FinWBSGateway stub, optionally at a given URL.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

public interface FinWBSGatewayService extends javax.xml.rpc.Service {
    public String getFinWBSGatewayAddress();

    public FinWBSGateway getFinWBSGateway() throws javax.xml.rpc.ServiceException;

    public FinWBSGateway getFinWBSGateway(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
