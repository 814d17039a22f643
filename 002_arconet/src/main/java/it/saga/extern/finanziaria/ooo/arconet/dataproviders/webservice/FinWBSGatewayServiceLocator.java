/*
 * Axis client service that builds FinWBSGateway stubs bound to a changeable endpoint address and
 * port name. The address field starts at a fixed default, and any of the setters can replace it.
 * Each later stub creation reads the field, so a change affects only stubs created after it.
 * getFinWBSGateway() parses the address and delegates to the URL overload, while getPort offers
 * the generic JAX-RPC lookups for the same stub.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice;

public class FinWBSGatewayServiceLocator extends org.apache.axis.client.Service implements FinWBSGatewayService {

    public FinWBSGatewayServiceLocator() {
    }


    public FinWBSGatewayServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public FinWBSGatewayServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Endpoint address of the FinWBSGateway port
    private java.lang.String FinWBSGateway_address = "http://192.168.0.102:10105/client/services/FinWBSGateway";

    public java.lang.String getFinWBSGatewayAddress() {
        return FinWBSGateway_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String FinWBSGatewayWSDDServiceName = "FinWBSGateway";

    public java.lang.String getFinWBSGatewayWSDDServiceName() {
        return FinWBSGatewayWSDDServiceName;
    }

    public void setFinWBSGatewayWSDDServiceName(java.lang.String name) {
        FinWBSGatewayWSDDServiceName = name;
    }

    public FinWBSGateway getFinWBSGateway() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed stored address is detected here rather than when it was set, and is
            // wrapped as a ServiceException.
            endpoint = new java.net.URL(FinWBSGateway_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getFinWBSGateway(endpoint);
    }

    public FinWBSGateway getFinWBSGateway(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // An AxisFault while building the stub is swallowed and null is returned, so callers
            // must check the result rather than expect an exception.
            FinWBSGatewaySoapBindingStub _stub = new FinWBSGatewaySoapBindingStub(portAddress, this);
            // The current WSDD service name becomes the stub's port name, so
            // setFinWBSGatewayWSDDServiceName must be called before this to take effect.
            _stub.setPortName(getFinWBSGatewayWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setFinWBSGatewayEndpointAddress(java.lang.String address) {
        FinWBSGateway_address = address;
    }


    // Use to get a proxy class for FinWBSGateway
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // True when the requested interface is FinWBSGateway or a subinterface of it; a null
            // argument makes isAssignableFrom throw, which the catch below wraps.
            if (it.saga.extern.finanziaria.ooo.arconet.dataproviders.webservice.FinWBSGateway.class.isAssignableFrom(serviceEndpointInterface)) {
                FinWBSGatewaySoapBindingStub _stub = new FinWBSGatewaySoapBindingStub(new java.net.URL(FinWBSGateway_address), this);
                _stub.setPortName(getFinWBSGatewayWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure here, including a malformed address or an AxisFault, becomes a
            // ServiceException; the URL overload of getFinWBSGateway returns null instead.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the requested interface is not FinWBSGateway-compatible.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    // Use to get a proxy class for FinWBSGateway
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name, the lookup matches on the interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("FinWBSGateway".equals(inputPortName)) {
            // The recognised port ignores serviceEndpointInterface, uses the stored address, and
            // can return null if stub creation fails.
            return getFinWBSGateway();
        }
        else  {
            // For any other port name, the interface chooses the stub, and its port name is then
            // overwritten with the given QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:FinWBSGateway", "FinWBSGatewayService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The set is built lazily on the first call and then reused; it holds exactly one QName,
        // in the same namespace as getServiceName.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:FinWBSGateway", "FinWBSGateway"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The match is case-sensitive, and a null portName falls into the error branch.
if ("FinWBSGateway".equals(portName)) {
            setFinWBSGatewayEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is compared, so the namespace is ignored; a null QName throws
        // NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
