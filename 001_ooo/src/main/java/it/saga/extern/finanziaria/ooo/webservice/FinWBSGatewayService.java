/*
 * Declares a JAX-RPC service that supplies FinWBSGateway stubs, bound either to its default
 * endpoint address or to a caller-chosen URL.
 */
package it.saga.extern.finanziaria.ooo.webservice;

public interface FinWBSGatewayService extends javax.xml.rpc.Service {
    public java.lang.String getFinWBSGatewayAddress();

    public it.saga.extern.finanziaria.ooo.webservice.FinWBSGateway getFinWBSGateway() throws javax.xml.rpc.ServiceException;

    /**
     * Targets the given URL instead of the default address.
     */
    public it.saga.extern.finanziaria.ooo.webservice.FinWBSGateway getFinWBSGateway(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
