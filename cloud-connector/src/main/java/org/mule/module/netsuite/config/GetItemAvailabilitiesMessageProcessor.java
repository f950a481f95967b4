/*
 * Wraps the connector's getItemAvailabilities call in a Mule message processor. For each event,
 * the record type, id, id type and modification date are taken from configured values or
 * expressions, resolved against the message, converted to their parameter types, and passed to the
 * connector. The result replaces or wraps the message through createResultEvent. setMuleContext
 * has to run before initialise, which obtains the expression manager and finds or creates the
 * connector. process relies on both being set.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2010_2.types.RecordType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.RecordIdType;
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

public class GetItemAvailabilitiesMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware {

	protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Target of every invocation. When setObject is never called, initialise supplies it from the
     * registry or creates it.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Untyped configured arguments. Each may be a literal, an expression string, or an array,
     * collection or map of them, and each is evaluated per message in process.
     */
    protected Object recordType;
    protected Object id;
    protected Object idType;
    protected Object ifModifiedSince;
    /**
     * Mule-style expression delimiters. evaluateExpressionCandidate uses them to decide between
     * evaluating and parsing a string.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    /**
     * muleContext is dereferenced on both paths, so it must already be injected. The expression
     * manager obtained here is required later for any string argument.
     */
    public void initialise() throws InitialisationException {
        if (object == null) {
            lookupObjectInstance();
        }
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * A RegistrationException during lookup is turned into an error telling the user to configure
     * a specific connector instance. A null lookup result leads to a newly built connector
     * registered under its class name, so the registry now holds it.
     */
    protected void lookupObjectInstance() throws InitialisationException {
        try {
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        if (object == null) {
            try {
                object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {



        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        com.talbemex.webservices.platform.core_2010_2.types.RecordType recordType = null;
        String id = null;
        RecordIdType idType = null;
        Date ifModifiedSince = null;
        // Arguments are converted in field order, and any null field is simply passed on as null.
        // A conversion failure aborts before the connector call and surfaces as a
        // MessagingException for this event.
        try {
            if (this.recordType!= null) {
                recordType = transformArgument(evaluateExpressionCandidate(this.recordType, message), com.talbemex.webservices.platform.core_2010_2.types.RecordType.class);
            }
            if (this.id!= null) {
                id = transformArgument(evaluateExpressionCandidate(this.id, message), String.class);
            }
            if (this.idType!= null) {
                idType = transformArgument(evaluateExpressionCandidate(this.idType, message), RecordIdType.class);
            }
            if (this.ifModifiedSince!= null) {
                ifModifiedSince = transformArgument(evaluateExpressionCandidate(this.ifModifiedSince, message), Date.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            // Failures from the connector call and from result handling are reported together,
            // with a failed-to-invoke message naming the connector through toString.
            Object result = object.getItemAvailabilities(recordType, id, idType, ifModifiedSince);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }

    /**
     * Single-template version of the per-field resolution in process. It evaluates the template,
     * converts it to type, and wraps checked failures in a MessagingException for the event.
     */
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

    // Recursively resolves Mule expressions inside strings, arrays, collections and maps.
    protected <T >T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // Object arrays are evaluated element by element into a plain Object array. The typed
        // array is only recreated later by transformArgument.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            // A collection or map is copied into a new ArrayList or HashMap with every element,
            // key and value evaluated, so the configured template is not changed. Map iteration
            // order is not kept.
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = ((Collection<Object> ) expressionCandidate);
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object object: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object, message));
                }
                return ((T) newCollection);
            } else {
                if (expressionCandidate instanceof Map) {
                    Map<Object, Object> mapTemplate = ((Map<Object, Object> ) expressionCandidate);
                    Map<Object, Object> newMap = new HashMap<Object, Object>();
                    for (Map.Entry<Object, Object> entry: mapTemplate.entrySet()) {
                        newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
                    }
                    return ((T) newMap);
                } else {
                    if (expressionCandidate instanceof String[]) {
                        String[] stringArrayTemplate = ((String[]) expressionCandidate);
                        Object[] newArray = new String[stringArrayTemplate.length];
                        for (int j = 0; (j<stringArrayTemplate.length); j ++) {
                            newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
                        }
                        return ((T) newArray);
                    } else {
                        if (expressionCandidate instanceof String) {
                            String expression = ((String) expressionCandidate);
                            T arg;
                            // Whole-expression test: the last occurrence of the prefix must sit at
                            // index 0 and the string must end with the suffix. With P and S as
                            // delimiters, PidS is evaluated and may return a non-string object.
                            // item-PidS has its prefix at index 5, so it is parsed into a String
                            // with the expression's value substituted. PaSPbS has its last prefix
                            // at index 3, so it is also parsed.
                            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // When an expression yields a message, its payload is used as the
                            // argument.
                            if (arg instanceof MuleMessage) {
                                arg = ((T)((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Anything that is not a string, array, collection or map is already a
                            // final value and is returned as given.
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    // Converts the argument to the requested type using a registered Mule transformer when needed.
    private <U, V >V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        // A null arg is returned as null. An array is converted element by element into a new
        // array whose element type is the component type of type, so type must be an array type.
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; (i<collection.length); i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return ((V) newCollection);
        } else {
            // No conversion happens when the value is already an instance of the target class.
            // Otherwise a registry transformer from the runtime class to the target is used. For
            // example, an id given as a Long would need a Long-to-String transformer.
            if (!type.isAssignableFrom(arg.getClass())) {
                DataType<?> source = DataTypeFactory.create(arg.getClass());
                DataType<?> target = DataTypeFactory.create(type);
                Transformer transformer = muleContext.getRegistry().lookupTransformer(source, target);
                return ((V) transformer.transform(arg));
            } else {
                return ((V) arg);
            }
        }
    }

    private <U, V >List<V> transformList(U arg, Class<V> generic)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = ((List<?> ) arg);
        List<V> newCollection = new ArrayList<V>();
        for (Object object: collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    private <U, K, V >Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?, ?> collection = ((Map<?, ?> ) arg);
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key: collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        // A connector result that is itself a message becomes the message of a new event that
        // copies the rest from the incoming event.
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // Other non-null results overwrite the payload of the incoming message in place,
                // and the same event is returned.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                // A null result produces a new message holding NullPayload, so the previous
                // payload does not carry on.
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    /**
     * Appears in the failed-to-invoke error raised by process.
     */
    public String toString() {
        return String.format("GetItemAvailabilitiesMessageProcessor [object=%s, methodName=getItemAvailabilities]", object);
    }

    /**
     * Has to be called before initialise, which reads the expression manager and registry from
     * this context.
     */
    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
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

    public void setIfModifiedSince(Object value) {
        this.ifModifiedSince = value;
    }

    /**
     * Supplying a connector here before initialise skips looking one up or creating one.
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
