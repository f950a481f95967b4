/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mule.api.MuleContext;
import org.mule.api.context.MuleContextAware;
import org.mule.api.lifecycle.Disposable;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.registry.MuleRegistry;
import org.mule.api.registry.RegistrationException;
import org.mule.api.transformer.DataType;
import org.mule.api.transformer.Transformer;
import org.mule.api.transformer.TransformerException;
import org.mule.config.i18n.Message;
import org.mule.transformer.ToTypeTransformer;

public class DefaultRegistry implements MuleRegistry {
    private final Map<String, Object> objects = new LinkedHashMap<String, Object>();
    private final MuleContext context;
    private boolean initialised;

    public DefaultRegistry(MuleContext context) {
        this.context = context;
    }

    public synchronized <T> T lookupObject(Class<T> type) throws RegistrationException {
        Collection<T> found = lookupObjects(type);
        if (found.size() > 1) {
            throw new RegistrationException(new Message("More than one object of type " + type.getName() + " registered"), null);
        }
        return found.isEmpty() ? null : found.iterator().next();
    }

    public synchronized Object lookupObject(String key) {
        return objects.get(key);
    }

    public synchronized <T> Collection<T> lookupObjects(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object object : objects.values()) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return found;
    }

    public synchronized void registerObject(String key, Object object) throws RegistrationException {
        objects.put(key, object);
        if (object instanceof MuleContextAware) {
            ((MuleContextAware) object).setMuleContext(context);
        }
        // Registration only injects the context and initialises in this stub, whereas the host's
        // registry also starts a new object once its context has started.
        if (initialised && object instanceof Initialisable) {
            try {
                ((Initialisable) object).initialise();
            } catch (InitialisationException e) {
                throw new RegistrationException(new Message("Cannot initialise " + key), e);
            }
        }
    }

    /**
     * The source type is ignored and any enum, Date, boolean or String target gets a new
     * converter, whereas the host's registry searches its registered transformers.
     */
    public Transformer lookupTransformer(DataType<?> source, DataType<?> result) throws TransformerException {
        if (!ToTypeTransformer.supports(result.getType())) {
            throw new TransformerException(new Message("No transformer from " + source.getType().getName() + " to " + result.getType().getName()), null);
        }
        return new ToTypeTransformer(result.getType());
    }

    public void initialise() throws InitialisationException {
        List<Object> registered;
        synchronized (this) {
            initialised = true;
            registered = new ArrayList<Object>(objects.values());
        }
        for (Object object : registered) {
            if (object instanceof Initialisable) {
                ((Initialisable) object).initialise();
            }
        }
    }

    public void dispose() {
        List<Object> registered;
        synchronized (this) {
            registered = new ArrayList<Object>(objects.values());
        }
        for (Object object : registered) {
            if (object instanceof Disposable) {
                ((Disposable) object).dispose();
            }
        }
    }
}
