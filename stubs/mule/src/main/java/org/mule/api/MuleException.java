/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api;

import org.mule.config.i18n.Message;

public abstract class MuleException extends Exception {
    protected MuleException(Message message, Throwable cause) {
        super(message == null ? (cause == null ? null : cause.getMessage()) : message.toString(), cause);
    }
}
