/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule;

import java.util.List;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.MuleMessage;
import org.mule.api.transformer.Transformer;
import org.mule.transport.NullPayload;

public class DefaultMuleMessage implements MuleMessage {
    private Object payload;

    /**
     * The context argument is not kept in this stub, unlike the host's message, which holds its
     * context.
     */
    public DefaultMuleMessage(Object payload, MuleContext context) {
        this.payload = payload == null ? NullPayload.getInstance() : payload;
    }

    public Object getPayload() {
        return payload;
    }

    public void applyTransformers(MuleEvent event, List<? extends Transformer> transformers) throws MuleException {
        for (Transformer transformer : transformers) {
            Object result = transformer.transform(payload);
            payload = result == null ? NullPayload.getInstance() : result;
        }
    }
}
