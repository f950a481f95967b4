/*
 * Wraps a server fault as a Java exception, so JAX-WS can map it to the exceededRecordCountFault
 * element in the faults namespace. The constructors that take the fault bean of the same simple
 * name store it, and getFaultInfo hands it back.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "exceededRecordCountFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class ExceededRecordCountFault
    extends Exception
{

    private com.talbemex.webservices.platform.faults_2014_2.ExceededRecordCountFault exceededRecordCountFault;

    public ExceededRecordCountFault() {
        super();
    }

    public ExceededRecordCountFault(String message) {
        super(message);
    }

    public ExceededRecordCountFault(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceededRecordCountFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededRecordCountFault exceededRecordCountFault) {
        super(message);
        this.exceededRecordCountFault = exceededRecordCountFault;
    }

    public ExceededRecordCountFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededRecordCountFault exceededRecordCountFault, Throwable cause) {
        super(message, cause);
        this.exceededRecordCountFault = exceededRecordCountFault;
    }

    /**
     * Returns null when the exception was built with one of the three constructors that take no
     * fault bean.
     */
    public com.talbemex.webservices.platform.faults_2014_2.ExceededRecordCountFault getFaultInfo() {
        return this.exceededRecordCountFault;
    }

}
