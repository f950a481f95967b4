/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;

public class DefaultMuleEvent implements MuleEvent {
    private final MuleMessage message;
    private final MuleContext context;

    public DefaultMuleEvent(MuleMessage message, MuleContext context) {
        this.message = message;
        this.context = context;
    }

    /** A new event with another message, in the same context as the given one. */
    public DefaultMuleEvent(MuleMessage message, MuleEvent rewriteEvent) {
        this(message, rewriteEvent.getMuleContext());
    }

    public MuleMessage getMessage() {
        return message;
    }

    public MuleContext getMuleContext() {
        return context;
    }
}
