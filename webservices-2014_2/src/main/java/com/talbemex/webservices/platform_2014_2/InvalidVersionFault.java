/*
 * Checked exception matching the invalidVersionFault SOAP fault; JAX-WS uses the @WebFault name
 * and namespace to match the fault element, and getFaultInfo to reach its detail bean.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidVersionFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class InvalidVersionFault
    extends Exception
{

    /**
     * Fully qualified because the bean type has the same simple name as this class.
     */
    private com.talbemex.webservices.platform.faults_2014_2.InvalidVersionFault invalidVersionFault;

    public InvalidVersionFault() {
        super();
    }

    public InvalidVersionFault(String message) {
        super(message);
    }

    public InvalidVersionFault(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * No cause is set here, so getCause() stays null; the three-argument form chains one.
     */
    public InvalidVersionFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidVersionFault invalidVersionFault) {
        super(message);
        this.invalidVersionFault = invalidVersionFault;
    }

    public InvalidVersionFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidVersionFault invalidVersionFault, Throwable cause) {
        super(message, cause);
        this.invalidVersionFault = invalidVersionFault;
    }

    public com.talbemex.webservices.platform.faults_2014_2.InvalidVersionFault getFaultInfo() {
        return this.invalidVersionFault;
    }

}
