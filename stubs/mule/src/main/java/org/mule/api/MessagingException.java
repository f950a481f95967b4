/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api;

import org.mule.config.i18n.Message;

public class MessagingException extends MuleException {
    private MuleEvent event;

    public MessagingException(Message message, MuleEvent event, Throwable cause) {
        super(message, cause);
        this.event = event;
    }

    public MessagingException(MuleEvent event, Throwable cause) {
        this(null, event, cause);
    }

    public void setProcessedEvent(MuleEvent event) {
        this.event = event;
    }

    public MuleEvent getEvent() {
        return event;
    }
}
