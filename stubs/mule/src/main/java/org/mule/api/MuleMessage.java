/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api;

import java.util.List;

import org.mule.api.transformer.Transformer;

public interface MuleMessage {
    Object getPayload();

    void applyTransformers(MuleEvent event, List<? extends Transformer> transformers) throws MuleException;
}
