/*
 * Checked exception for the unexpectedErrorFault SOAP fault, carrying a fault bean of the same
 * simple name from the faults package. JAX-WS can then raise it as one exception, and callers read
 * the fault's details through getFaultInfo.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "unexpectedErrorFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class UnexpectedErrorFault
    extends Exception
{

    /**
     * Stays null when one of the first three constructors is used, so getFaultInfo then returns
     * null.
     */
    private com.talbemex.webservices.platform.faults_2014_2.UnexpectedErrorFault unexpectedErrorFault;

    public UnexpectedErrorFault() {
        super();
    }

    public UnexpectedErrorFault(String message) {
        super(message);
    }

    public UnexpectedErrorFault(String message, Throwable cause) {
        super(message, cause);
    }

    public UnexpectedErrorFault(String message, com.talbemex.webservices.platform.faults_2014_2.UnexpectedErrorFault unexpectedErrorFault) {
        super(message);
        this.unexpectedErrorFault = unexpectedErrorFault;
    }

    public UnexpectedErrorFault(String message, com.talbemex.webservices.platform.faults_2014_2.UnexpectedErrorFault unexpectedErrorFault, Throwable cause) {
        super(message, cause);
        this.unexpectedErrorFault = unexpectedErrorFault;
    }

    public com.talbemex.webservices.platform.faults_2014_2.UnexpectedErrorFault getFaultInfo() {
        return this.unexpectedErrorFault;
    }

}
