/*
 * Checked exception for the invalidSessionFault SOAP fault; holds the fault detail bean alongside
 * the usual message and cause and exposes it through getFaultInfo.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidSessionFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class InvalidSessionFault
    extends Exception
{

    /**
     * Null unless a bean-taking constructor ran; readers of getFaultInfo should allow for that.
     */
    private com.talbemex.webservices.platform.faults_2014_2.InvalidSessionFault invalidSessionFault;

    public InvalidSessionFault() {
        super();
    }

    public InvalidSessionFault(String message) {
        super(message);
    }

    public InvalidSessionFault(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSessionFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidSessionFault invalidSessionFault) {
        super(message);
        this.invalidSessionFault = invalidSessionFault;
    }

    public InvalidSessionFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidSessionFault invalidSessionFault, Throwable cause) {
        super(message, cause);
        this.invalidSessionFault = invalidSessionFault;
    }

    /**
     * Returns the stored reference itself, so changes to the bean show through this exception.
     */
    public com.talbemex.webservices.platform.faults_2014_2.InvalidSessionFault getFaultInfo() {
        return this.invalidSessionFault;
    }

}
