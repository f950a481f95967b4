/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.transformer;

import org.mule.api.transformer.Transformer;

/** A transformer whose result comes from a callback. */
public class TransformerTemplate implements Transformer {
    private final TransformerCallback callback;

    public TransformerTemplate(TransformerCallback callback) {
        this.callback = callback;
    }

    public Object transform(Object src) {
        return callback.doTransform(src);
    }

    public interface TransformerCallback {
        Object doTransform(Object src);
    }

    /** Replaces the payload with the given value. */
    public static class OverwitePayloadCallback implements TransformerCallback {
        private final Object payload;

        public OverwitePayloadCallback(Object payload) {
            this.payload = payload;
        }

        public Object doTransform(Object src) {
            return payload;
        }
    }
}
