/*
 * Turns each Mule message into one saved-search call on the connector, which takes a search record
 * type and a search identifier. Configuration arrives through the setters before initialise, which
 * binds the connector instance and the context's expression manager. process then evaluates both
 * configured values against the message, converts them to the call's parameter types, makes the
 * call and builds the outgoing event from what it returns. The configured values stay as given, so
 * expressions in them are evaluated afresh for every message.
 */
package org.mule.module.netsuite.config;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mule.DefaultMuleEvent;
import org.mule.DefaultMuleMessage;
import org.mule.api.MessagingException;
import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.MuleMessage;
import org.mule.api.context.MuleContextAware;
import org.mule.api.expression.ExpressionManager;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.registry.RegistrationException;
import org.mule.api.transformer.DataType;
import org.mule.api.transformer.Transformer;
import org.mule.api.transformer.TransformerException;
import org.mule.config.i18n.CoreMessages;
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

/**
 * Process {@link org.mule.api.MuleMessage}s using <code>org.mule.module.netsuite.NetSuiteCloudConnector#savedFindRecords</code>
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SavedFindRecordsMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    // Either injected through setObject or resolved by initialise. process relies on this being
    // non-null.
    protected org.mule.module.netsuite.NetSuiteCloudConnector object;
    // Both argument fields accept a literal or an expression string. When a field is left unset,
    // the connector receives null for that parameter.
    protected Object recordType;
    protected Object searchId;
    // Holds the Mule-style expression markers used to classify string arguments.
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    // Obtained from the context in initialise.
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    // Must follow setMuleContext. The connector is looked up only when none was injected.
    public void initialise()
        throws InitialisationException
    {
        if (object == null) {
            lookupObjectInstance();
        }
        expressionManager = muleContext.getExpressionManager();
    }

    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try {
            // A RegistrationException here becomes an initialisation failure that tells the user
            // to configure a specific instance.
            object = muleContext.getRegistry().lookupObject(org.mule.module.netsuite.NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", org.mule.module.netsuite.NetSuiteCloudConnector.class)), this);
        }
        // When the registry holds no instance, a new connector is created and registered under its
        // fully qualified class name, which makes it available to later lookups by class.
        if (object == null) {
            try {
                object = new org.mule.module.netsuite.NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    // Both arguments are resolved before the call, record type first. A conversion failure stops
    // processing before the connector runs and is rethrown as a MessagingException tied to the
    // event.
    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        final MuleMessage message = event.getMessage();
        org.mule.api.MuleEvent resultEvent = event;
        // Typed locals that shadow the raw configuration fields. this.recordType and this.searchId
        // keep the untouched templates.
        com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType recordType = null;
        java.lang.String searchId = null;


        try {
            if (this.recordType!= null) {
                recordType= transformArgument(evaluateExpressionCandidate(this.recordType, message), com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType.class);
            }
            if (this.searchId!= null) {
                searchId= transformArgument(evaluateExpressionCandidate(this.searchId, message), java.lang.String.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        // Failures from the call or from building the result are wrapped with a failed-to-invoke
        // message that names the connector.
        try {
            Object result = object.savedFindRecords(recordType, searchId);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
            } catch (Exception e) {
                throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
            }
    }

    // Evaluates and converts one template against the event's message in a single step, with the
    // same exception wrapping as process.
    protected <U, V >V evaluateArgument(MuleEvent event, U template, Class<V> type)
        throws MessagingException
    {
        MuleMessage message = event.getMessage();
        try {
            return transformArgument(evaluateExpressionCandidate(template, message), type);
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
    }

    // Recurses through arrays, collections and maps so that every nested string is evaluated. The
    // input must be non-null, because its class is inspected before anything else.
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // Every object array, a String[] included, takes this branch and is returned as an
        // Object[] holding the evaluated elements.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            java.util.Collection<Object> newCollection = new java.util.ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            // The rebuilt container is an ArrayList or a HashMap regardless of the input class.
            // Map keys are evaluated as well as values, so two keys that evaluate to equal values
            // collapse into one entry.
            if (expressionCandidate instanceof java.util.Collection) {
                java.util.Collection<Object> collectionTemplate = ((java.util.Collection<Object> ) expressionCandidate);
                java.util.Collection<Object> newCollection = new java.util.ArrayList<Object>();
                for (Object object: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object , message));
                }
                return ((T) newCollection);
            } else {
                if (expressionCandidate instanceof java.util.Map) {
                    java.util.Map<Object, Object> mapTemplate = ((java.util.Map<Object, Object> ) expressionCandidate);
                    java.util.Map<Object, Object> newMap = new java.util.HashMap<Object, Object>();
                    for (java.util.Map.Entry<Object, Object> entry: mapTemplate.entrySet()) {
                        newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
                    }
                    return ((T) newMap);
                } else {
                    if (expressionCandidate instanceof String[]) {
                        String[] stringArrayTemplate = ((String[]) expressionCandidate);
                        String[] newArray = new java.lang.String[stringArrayTemplate.length];
                        for (int j = 0; (j<stringArrayTemplate.length); j ++) {
                            newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
                        }
                        return ((T) newArray);
                    } else {
                        if (expressionCandidate instanceof String) {
                            T arg;
                            String expression = ((String) expressionCandidate);
                            // Only a string wrapped entirely by the prefix and suffix is evaluated
                            // as one expression, and its result may be any object. Otherwise the
                            // string is parsed as a template and comes back as a String with
                            // expression results embedded. Two adjacent expressions are parsed
                            // this way too.
                            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                                // With the "#[" and "]" markers, a value such as "#[payload]" is
                                // evaluated whole and may yield any object. "saved-#[payload]" is
                                // parsed instead and returns text.
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // If the expression result is a message, only its payload is passed
                            // on.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) ((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Anything that is neither a string nor a container is returned as
                            // given.
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks whether the argument is an array, and if so transforms each of the array items
     * into the type corresponding with the array declared in the method signature.
     * Otherwise, if the argument is not assignable to the given type, it is transformed
     * using the transformer registered for the two types.
     *
     * @param <U> the generic type for this argument passed in
     * @param <V> the generic type that needs to be used
     * @param arg the argument instance
     * @param type the declared type (or corresponding array item type) that needs to be used
     * @return the transformed argument that uses the given type
     * instance
     * @throws org.mule.api.transformer.TransformerException if the transformation fails
     * @throws IllegalAccessException if the transformation fails
     * @throws InstantiationException if the transformation fails
     */
    @SuppressWarnings("unchecked")
    private <U, V> V transformArgument(U arg, Class<V> type)
            throws TransformerException, IllegalAccessException, InstantiationException
    {
        // Null is passed through, and no transformer is looked up for it.
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection  = (Object[]) arg;
            // The declared type must be an array class here, because its component type is used
            // both to allocate the result and as the target type for each element.
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; i < collection.length; i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return (V) newCollection;
        }
        // A registry transformer for the exact source and target classes is looked up only when
        // the value is not an instance of the declared type. For instance, a Long search id with
        // type String needs a Long-to-String transformer.
        if (!type.isAssignableFrom(arg.getClass())) {
            // Transform the arg type to the one used in the method signature
            DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer transformer = this.muleContext.getRegistry().lookupTransformer(source,target);
            return (V) transformer.transform(arg);
        }
        return ((V) arg);
    }

    // Produces a new ArrayList with every element of the input List converted to the element type.
    private <U, V> java.util.List<V> transformList(U arg, Class<V> generic)
            throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = (List<?>) arg;
        List<V> newCollection = new ArrayList<V>();
        for (Object object : collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    // Produces a new HashMap in which each key and each value of the input Map is converted to its
    // own target type.
    private <U, K, V> java.util.Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
            throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?, ?> collection = (Map<?, ?>) arg;
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key : collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    // The connector's result decides the shape of the outgoing event, in three cases.
    protected MuleEvent createResultEvent(org.mule.api.MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            // A message result becomes the message of a new event derived from the incoming one.
            return new DefaultMuleEvent(((MuleMessage) result), event);
        }
        if (result!= null) {
            // Any other non-null result replaces the incoming message's payload in place, and the
            // same event is returned.
            event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        } else {
            // A null result gives a new message carrying NullPayload rather than leaving the old
            // payload in place.
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    @Override
    public String toString() {
        return String.format("SavedFindRecordsMessageProcessor [object=%s, methodName=savedFindRecords]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    // Stores the raw value. Evaluation and conversion happen per message in process.
    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public void setSearchId(Object value) {
        this.searchId = value;
    }

    // Setting an instance here means initialise skips the registry.
    public void setObject(org.mule.module.netsuite.NetSuiteCloudConnector object) {
        this.object = object;
    }

}
