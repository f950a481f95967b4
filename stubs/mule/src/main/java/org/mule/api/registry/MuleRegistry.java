/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.registry;

import java.util.Collection;

import org.mule.api.transformer.DataType;
import org.mule.api.transformer.Transformer;
import org.mule.api.transformer.TransformerException;

public interface MuleRegistry {
    /** The one object of this type, null if there is none; more than one is an error. */
    <T> T lookupObject(Class<T> type) throws RegistrationException;

    Object lookupObject(String key);

    <T> Collection<T> lookupObjects(Class<T> type);

    /** Injects the context into the object and, once the context is initialised, initialises it. */
    void registerObject(String key, Object object) throws RegistrationException;

    Transformer lookupTransformer(DataType<?> source, DataType<?> result) throws TransformerException;
}
