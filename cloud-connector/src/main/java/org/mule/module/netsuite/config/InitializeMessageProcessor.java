/*
 * Adapts a Mule message processor to a single connector call that initializes a record. Mule first
 * injects the context and the configured argument values through the setters, then calls
 * initialise, which resolves the connector instance and the expression manager. Each process call
 * evaluates every configured argument against the current message, converts it to the parameter
 * type the call declares, invokes the connector and turns its return value into the outgoing
 * event. The argument fields hold raw configuration and processing never overwrites them, so the
 * same templates are evaluated again for every message.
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
 * Process {@link org.mule.api.MuleMessage}s using <code>org.mule.module.netsuite.NetSuiteCloudConnector#initialize</code>
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InitializeMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    // The connector that receives the call. An instance set through setObject is used as is;
    // otherwise initialise fills this from the registry.
    protected org.mule.module.netsuite.NetSuiteCloudConnector object;
    // The four argument fields each hold either a literal value or an expression string. A null
    // field means the matching connector parameter is passed as null.
    protected Object type;
    protected Object recordType;
    protected Object id;
    protected Object idType;
    // Supplies the expression prefix and suffix that evaluateExpressionCandidate uses to tell a
    // lone expression from a text template.
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    // Set by initialise, so process cannot evaluate any string argument before initialise has run.
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    // Requires setMuleContext to have been called first, since both the connector lookup and the
    // expression manager come from the context.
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
            // A RegistrationException from the lookup is reported as the multiple-instance error
            // below. A lookup that finds nothing returns null and falls through to creation.
            object = muleContext.getRegistry().lookupObject(org.mule.module.netsuite.NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", org.mule.module.netsuite.NetSuiteCloudConnector.class)), this);
        }
        // When no instance is registered, one is created and registered under its class name, so
        // later lookups by the same class find this shared instance.
        if (object == null) {
            try {
                object = new org.mule.module.netsuite.NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    // Arguments are resolved in a fixed order: type, record type, id, id type. Any evaluation or
    // conversion failure stops processing before the connector is touched and is rethrown as a
    // MessagingException that carries the event.
    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        final MuleMessage message = event.getMessage();
        org.mule.api.MuleEvent resultEvent = event;
        // These locals shadow the configuration fields of the same names. this.x always means the
        // raw configured value, and the plain name means its resolved, typed form.
        com.talbemex.webservices.platform.core_2010_2.types.InitializeType type = null;
        com.talbemex.webservices.platform.core_2010_2.types.RecordType recordType = null;
        java.lang.String id = null;
        org.mule.module.netsuite.RecordIdType idType = null;


        try {
            if (this.type!= null) {
                type= transformArgument(evaluateExpressionCandidate(this.type, message), com.talbemex.webservices.platform.core_2010_2.types.InitializeType.class);
            }
            if (this.recordType!= null) {
                recordType= transformArgument(evaluateExpressionCandidate(this.recordType, message), com.talbemex.webservices.platform.core_2010_2.types.RecordType.class);
            }
            if (this.id!= null) {
                id= transformArgument(evaluateExpressionCandidate(this.id, message), java.lang.String.class);
            }
            if (this.idType!= null) {
                idType= transformArgument(evaluateExpressionCandidate(this.idType, message), org.mule.module.netsuite.RecordIdType.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        // Any exception from the connector or from building the result event is reported as a
        // failure to invoke, and the connector's toString is used in the message.
        try {
            Object result = object.initialize(type, recordType, id, idType);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
            } catch (Exception e) {
                throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
            }
    }

    // Resolves one template to the requested type against the event's message, wrapping the same
    // three checked exceptions that process wraps.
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

    // Walks a configured value recursively, evaluates every string inside it and rebuilds
    // containers along the way. The candidate must be non-null because its class is read first;
    // process ensures this by checking each field before the call.
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // Any object array ends up here and comes back as an Object[] of evaluated elements,
        // whatever its original element type.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            java.util.Collection<Object> newCollection = new java.util.ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            // Collections are rebuilt as an ArrayList and maps as a HashMap, so the original
            // container class is not kept. Both the keys and the values of a map are evaluated.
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
                            // A string that starts with the prefix, holds no other, and ends with
                            // the suffix is evaluated as a single expression and may yield any
                            // object. Any other string is parsed as a template: results are
                            // embedded in the text and the result is a String. Two expressions
                            // written back to back are parsed this way too.
                            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                                // With the Mule-style markers, "#[header:x]" is evaluated and may
                                // yield any object. "id-#[header:x]" goes to parse instead and
                                // yields a String with the value spliced in.
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // An expression that yields a whole message is reduced to its payload,
                            // so the connector never receives a MuleMessage as an argument.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) ((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Non-string values, such as numbers or objects that are already
                            // typed, pass through untouched.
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
        // A null argument stays null without consulting any transformer.
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection  = (Object[]) arg;
            // For an array argument, the declared type must itself be an array class, because its
            // component type sizes the new array. Each element is converted recursively to that
            // component type; for example, an Object[] of two Strings with type String[] yields a
            // String[] of length 2.
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; i < collection.length; i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return (V) newCollection;
        }
        // Values that already are the declared type, or a subtype of it, fall through unchanged;
        // only mismatches go to the registry. For example, an Integer id of 42 with type String
        // asks the registry for an Integer-to-String transformer.
        if (!type.isAssignableFrom(arg.getClass())) {
            // Transform the arg type to the one used in the method signature
            DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer transformer = this.muleContext.getRegistry().lookupTransformer(source,target);
            return (V) transformer.transform(arg);
        }
        return ((V) arg);
    }

    // Converts each element of the list to the given element type with transformArgument and
    // collects them in a new ArrayList. The argument must be a List.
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

    // Builds a new HashMap in which every key and every value has been converted separately, to
    // the given key type and value type. The argument must be a Map.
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

    // Chooses the outgoing event from the connector's return value.
    protected MuleEvent createResultEvent(org.mule.api.MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            // A returned message replaces the current one, inside a new event built from the
            // incoming event.
            return new DefaultMuleEvent(((MuleMessage) result), event);
        }
        if (result!= null) {
            // Any other non-null value overwrites the payload of the incoming message in place,
            // and the incoming event itself is returned.
            event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        } else {
            // A null result yields a fresh message whose payload is NullPayload, so the previous
            // payload does not flow on.
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    @Override
    public String toString() {
        return String.format("InitializeMessageProcessor [object=%s, methodName=initialize]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    // Setters store the raw value only. It is evaluated and converted on each call to process, not
    // here.
    public void setType(Object value) {
        this.type = value;
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public void setId(Object value) {
        this.id = value;
    }

    public void setIdType(Object value) {
        this.idType = value;
    }

    // Injecting a connector here makes initialise skip the registry lookup.
    public void setObject(org.mule.module.netsuite.NetSuiteCloudConnector object) {
        this.object = object;
    }

}
