/*
 * Turns the exceededRequestSizeFault element of the faults namespace into a Java exception that
 * the service interface can declare. Two constructors keep the matching fault bean, and
 * getFaultInfo returns it to the catching caller.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "exceededRequestSizeFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class ExceededRequestSizeFault
    extends Exception
{

    private com.talbemex.webservices.platform.faults_2014_2.ExceededRequestSizeFault exceededRequestSizeFault;

    public ExceededRequestSizeFault() {
        super();
    }

    public ExceededRequestSizeFault(String message) {
        super(message);
    }

    public ExceededRequestSizeFault(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceededRequestSizeFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededRequestSizeFault exceededRequestSizeFault) {
        super(message);
        this.exceededRequestSizeFault = exceededRequestSizeFault;
    }

    public ExceededRequestSizeFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededRequestSizeFault exceededRequestSizeFault, Throwable cause) {
        super(message, cause);
        this.exceededRequestSizeFault = exceededRequestSizeFault;
    }

    /**
     * Gives null if the bean-less constructors (none, message, or message with cause) created this
     * exception.
     */
    public com.talbemex.webservices.platform.faults_2014_2.ExceededRequestSizeFault getFaultInfo() {
        return this.exceededRequestSizeFault;
    }

}
