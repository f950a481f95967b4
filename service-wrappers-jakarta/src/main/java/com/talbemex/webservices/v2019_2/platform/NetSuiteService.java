/*
 * Provides a Jakarta XML Web Services client that binds a WSDL location to the service name and
 * hands out typed proxies for one port. A default WSDL URL is built once, when the class loads.
 * Constructors without a URL use that default. The others take a caller's WSDL, service name or
 * features and pass them to Service. The getNetSuitePort methods then ask Service for a proxy of
 * the named port.
 */
package com.talbemex.webservices.v2019_2.platform;

import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceFeature;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

@WebServiceClient(name = "NetSuiteService", 
                  wsdlLocation = "file:/home/jenkins/agent/workspace/components_build-withITs_master/components/components-netsuite/components-netsuite-runtime_2019_2/src/main/resources/wsdl/2019.2/netsuite.wsdl",
                  targetNamespace = "urn:platform_2019_2.webservices.talbemex.com") 
public class NetSuiteService extends Service {

    /**
     * Stays null when the default URL cannot be built; the constructors that take no URL then pass
     * that null on to Service.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");
    static {
        URL url = null;
        // Only MalformedURLException from toURL is caught; the failure is logged at INFO and url
        // keeps its null.
        try {
            url = URI.create("file:/home/jenkins/agent/workspace/components_build-withITs_master/components/components-netsuite/components-netsuite-runtime_2019_2/src/main/resources/wsdl/2019.2/netsuite.wsdl").toURL();
        } catch (MalformedURLException e) {
            Logger.getLogger(NetSuiteService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/components_build-withITs_master/components/components-netsuite/components-netsuite-runtime_2019_2/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        }
        // Assigned after the try so the final field is set exactly once on both the success and
        // failure paths.
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * The serviceName replaces SERVICE and must name a service in the given WSDL.
     */
    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    /**
     * Features given here configure the whole service, not a single proxy.
     */
    public NetSuiteService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public NetSuiteService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public NetSuiteService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     * 
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort() {
        // NetSuitePort picks which port of the service the proxy is built for.
        return super.getPort(NetSuitePort, NetSuitePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort(WebServiceFeature... features) {
        // These features apply only to the proxy returned by this call.
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
