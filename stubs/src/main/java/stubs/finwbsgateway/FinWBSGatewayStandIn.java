/*
 * STAND-IN (stubs/): a small FinWBSGateway SOAP server in place of the
 * vendor's, which cannot be had here. Apache Axis 1.4 (SimpleAxisServer),
 * rpc/encoded, namespace urn:FinWBSGateway, service FinWBSGateway at
 * http://localhost:<port>/axis/services/FinWBSGateway, and the version that
 * 001_ooo talks to, whose bilancio row has no DPR 118 fields, at
 * .../axis/services/FinWBSGateway001. The operations are in FinWBSGatewayImpl
 * and read the stand-in database given as a JDBC URL:
 *
 *   java stubs.finwbsgateway.FinWBSGatewayStandIn <port> <jdbcUrl>
 */
package stubs.finwbsgateway;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public final class FinWBSGatewayStandIn {
    static final String SERVICE = "FinWBSGateway";
    static final String SERVICE_001 = "FinWBSGateway001";
    private static final String[] BEANS = {"FinWBSOrdinativiResult", "FinWBSIndicatoreRow",
        "FinWBSIndicatore", "FinWBSProgrammiResult", "FinWBSProgettiResult", "FinWBSMissioni118Result",
        "FinWBSProgrammi118Result", "FinWBSTitoli118Result", "FinWBSMacroaggregati118Result"};

    private static String jdbcUrl;

    private FinWBSGatewayStandIn() {
    }

    static String getJdbcUrl() {
        return jdbcUrl;
    }

    /** Starts the server on the port, in daemon threads, reading the database at the JDBC URL */
    public static SimpleAxisServer start(int port, String databaseUrl) throws Exception {
        jdbcUrl = databaseUrl;
        StringBuilder wsdd = new StringBuilder("<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
                + " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java' xmlns:ns='urn:FinWBSGateway'>"
                + "<globalConfiguration><parameter name='sendMultiRefs' value='false'/></globalConfiguration>"
                + "<handler name='URLMapper' type='java:org.apache.axis.handlers.http.URLMapper'/>");
        for (String service : new String[] {SERVICE, SERVICE_001}) {
            wsdd.append("<service name='").append(service).append("' provider='java:RPC' style='rpc' use='encoded'>")
                    .append("<parameter name='className' value='").append(FinWBSGatewayImpl.class.getName()).append("'/>")
                    .append("<parameter name='allowedMethods' value='*'/><parameter name='scope' value='Application'/>");
            // both bilancio rows are FinWBSBilancioResult on the wire; 001's has no DPR 118 fields
            beanMapping(wsdd, "FinWBSBilancioResult", "FinWBSBilancioResult001");
            if (service.equals(SERVICE)) beanMapping(wsdd, "FinWBSBilancioResult", "FinWBSBilancioResult");
            for (String bean : BEANS) beanMapping(wsdd, bean, bean);
            wsdd.append("</service>");
        }
        wsdd.append("<transport name='http'><requestFlow><handler type='URLMapper'/></requestFlow>"
                + "</transport></deployment>");
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new FileProvider(new ByteArrayInputStream(wsdd.toString().getBytes("UTF-8"))));
        server.setServerSocket(new ServerSocket(port));
        server.start(true);
        return server;
    }

    private static void beanMapping(StringBuilder wsdd, String qname, String bean) {
        wsdd.append("<beanMapping qname='ns:").append(qname).append("' languageSpecificType='java:")
                .append(FinWBSBeans.class.getName()).append('$').append(bean).append("'/>");
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: FinWBSGatewayStandIn <port> <jdbcUrl>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        start(port, args[1]);
        System.out.println("FinWBSGateway stand-in at http://localhost:" + port + "/axis/services/" + SERVICE
                + " (001_ooo: /axis/services/" + SERVICE_001 + ")");
        Thread.currentThread().join();
    }
}
