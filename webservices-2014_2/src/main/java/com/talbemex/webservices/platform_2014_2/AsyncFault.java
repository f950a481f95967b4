/*
 * Wraps the asyncFault SOAP fault as a checked exception for JAX-WS: the schema-bound bean holding
 * the fault details is kept in a field and handed back by getFaultInfo, while message and cause go
 * to Exception.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "asyncFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class AsyncFault
    extends Exception
{

    /**
     * Null when built by a constructor that takes no fault bean, so getFaultInfo may return null.
     */
    private com.talbemex.webservices.platform.faults_2014_2.AsyncFault asyncFault;

    public AsyncFault() {
        super();
    }

    public AsyncFault(String message) {
        super(message);
    }

    public AsyncFault(String message, Throwable cause) {
        super(message, cause);
    }

    public AsyncFault(String message, com.talbemex.webservices.platform.faults_2014_2.AsyncFault asyncFault) {
        super(message);
        this.asyncFault = asyncFault;
    }

    public AsyncFault(String message, com.talbemex.webservices.platform.faults_2014_2.AsyncFault asyncFault, Throwable cause) {
        super(message, cause);
        this.asyncFault = asyncFault;
    }

    public com.talbemex.webservices.platform.faults_2014_2.AsyncFault getFaultInfo() {
        return this.asyncFault;
    }

}
