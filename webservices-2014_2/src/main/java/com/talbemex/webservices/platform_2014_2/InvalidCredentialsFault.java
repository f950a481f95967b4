/*
 * Carries an invalidCredentialsFault SOAP fault as a checked exception; the JAX-WS runtime builds
 * it with the detail bean and reads that bean back through getFaultInfo.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "invalidCredentialsFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class InvalidCredentialsFault
    extends Exception
{

    /**
     * The bean type has the same simple name as this exception class, which is why the field and
     * accessor use the fully qualified name.
     */
    private com.talbemex.webservices.platform.faults_2014_2.InvalidCredentialsFault invalidCredentialsFault;

    public InvalidCredentialsFault() {
        super();
    }

    public InvalidCredentialsFault(String message) {
        super(message);
    }

    public InvalidCredentialsFault(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidCredentialsFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidCredentialsFault invalidCredentialsFault) {
        super(message);
        this.invalidCredentialsFault = invalidCredentialsFault;
    }

    /**
     * Exception keeps the cause for stack traces while the bean stays here, so both travel
     * together.
     */
    public InvalidCredentialsFault(String message, com.talbemex.webservices.platform.faults_2014_2.InvalidCredentialsFault invalidCredentialsFault, Throwable cause) {
        super(message, cause);
        this.invalidCredentialsFault = invalidCredentialsFault;
    }

    public com.talbemex.webservices.platform.faults_2014_2.InvalidCredentialsFault getFaultInfo() {
        return this.invalidCredentialsFault;
    }

}
