/*
 * Represents the insufficientPermissionFault element of the faults namespace as a Java exception
 * that login-style operations declare. Each instance may hold the fault detail bean of the same
 * simple name, which getFaultInfo returns, and the message and cause go to Exception as usual.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.WebFault;

@WebFault(name = "insufficientPermissionFault", targetNamespace = "urn:faults_2014_2.platform.webservices.talbemex.com")
public class InsufficientPermissionFault
    extends Exception
{

    private com.talbemex.webservices.platform.faults_2014_2.InsufficientPermissionFault insufficientPermissionFault;

    public InsufficientPermissionFault() {
        super();
    }

    public InsufficientPermissionFault(String message) {
        super(message);
    }

    public InsufficientPermissionFault(String message, Throwable cause) {
        super(message, cause);
    }

    public InsufficientPermissionFault(String message, com.talbemex.webservices.platform.faults_2014_2.InsufficientPermissionFault insufficientPermissionFault) {
        super(message);
        this.insufficientPermissionFault = insufficientPermissionFault;
    }

    public InsufficientPermissionFault(String message, com.talbemex.webservices.platform.faults_2014_2.InsufficientPermissionFault insufficientPermissionFault, Throwable cause) {
        super(message, cause);
        this.insufficientPermissionFault = insufficientPermissionFault;
    }

    /**
     * Yields the stored detail bean, which is null unless one of the two bean-taking constructors
     * was used.
     */
    public com.talbemex.webservices.platform.faults_2014_2.InsufficientPermissionFault getFaultInfo() {
        return this.insufficientPermissionFault;
    }

}
