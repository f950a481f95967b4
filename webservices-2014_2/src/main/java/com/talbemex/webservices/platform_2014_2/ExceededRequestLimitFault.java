/*
 * Checked exception that JAX-WS maps to the exceededRequestLimitFault SOAP fault in the faults
 * namespace; the two constructors taking a fault bean store it so getFaultInfo can return the
 * detail, and the other three leave it null.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "exceededRequestLimitFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class ExceededRequestLimitFault
    extends Exception
{

    /**
     * Schema-bound detail object, set only at construction since no setter exists.
     */
    private com.talbemex.webservices.platform.faults_2014_2.ExceededRequestLimitFault exceededRequestLimitFault;

    public ExceededRequestLimitFault() {
        super();
    }

    public ExceededRequestLimitFault(String message) {
        super(message);
    }

    public ExceededRequestLimitFault(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceededRequestLimitFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededRequestLimitFault exceededRequestLimitFault) {
        super(message);
        this.exceededRequestLimitFault = exceededRequestLimitFault;
    }

    public ExceededRequestLimitFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededRequestLimitFault exceededRequestLimitFault, Throwable cause) {
        super(message, cause);
        this.exceededRequestLimitFault = exceededRequestLimitFault;
    }

    /**
     * JAX-WS calls this accessor to reach the fault detail, so its name and signature follow the
     * WebFault convention.
     */
    public com.talbemex.webservices.platform.faults_2014_2.ExceededRequestLimitFault getFaultInfo() {
        return this.exceededRequestLimitFault;
    }

}
