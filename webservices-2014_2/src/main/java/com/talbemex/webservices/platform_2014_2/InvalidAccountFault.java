/*
 * Maps the invalidAccountFault element to a Java exception that the login-style operations
 * declare. Only the constructors with a fault bean argument set the field that getFaultInfo
 * returns, and the others leave it null.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidAccountFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class InvalidAccountFault
    extends Exception
{

    private com.talbemex.webservices.platform.faults_2014_2.InvalidAccountFault invalidAccountFault;

    public InvalidAccountFault() {
        super();
    }

    public InvalidAccountFault(String message) {
        super(message);
    }

    public InvalidAccountFault(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidAccountFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidAccountFault invalidAccountFault) {
        super(message);
        this.invalidAccountFault = invalidAccountFault;
    }

    public InvalidAccountFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidAccountFault invalidAccountFault, Throwable cause) {
        super(message, cause);
        this.invalidAccountFault = invalidAccountFault;
    }

    /**
     * Returns whatever bean the constructor received, including null if none was passed.
     */
    public com.talbemex.webservices.platform.faults_2014_2.InvalidAccountFault getFaultInfo() {
        return this.invalidAccountFault;
    }

}
