package org.mule.module.netsuite.connection;

/**
 * A connection could not be made; the message is the one the ERP gave.
 */
public class ConnectionException extends Exception {

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

}
