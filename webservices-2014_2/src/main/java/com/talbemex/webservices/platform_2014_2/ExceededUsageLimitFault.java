/*
 * Carries an exceededUsageLimitFault SOAP fault as a Java exception that JAX-WS maps through the
 * @WebFault name and namespace. The detail bean passed to the two richer constructors is kept in
 * one field, and getFaultInfo exposes it.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "exceededUsageLimitFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class ExceededUsageLimitFault
    extends Exception
{

    private com.talbemex.webservices.platform.faults_2014_2.ExceededUsageLimitFault exceededUsageLimitFault;

    public ExceededUsageLimitFault() {
        super();
    }

    public ExceededUsageLimitFault(String message) {
        super(message);
    }

    public ExceededUsageLimitFault(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceededUsageLimitFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededUsageLimitFault exceededUsageLimitFault) {
        super(message);
        this.exceededUsageLimitFault = exceededUsageLimitFault;
    }

    public ExceededUsageLimitFault(String message, com.talbemex.webservices.platform.faults_2014_2.ExceededUsageLimitFault exceededUsageLimitFault, Throwable cause) {
        super(message, cause);
        this.exceededUsageLimitFault = exceededUsageLimitFault;
    }

    /**
     * This field is only set by the two constructors that take the bean, so otherwise this returns
     * null.
     */
    public com.talbemex.webservices.platform.faults_2014_2.ExceededUsageLimitFault getFaultInfo() {
        return this.exceededUsageLimitFault;
    }

}
