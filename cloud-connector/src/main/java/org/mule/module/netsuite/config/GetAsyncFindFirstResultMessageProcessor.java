/*
 * Adapts the connector's getAsyncFindFirstResult call to a message flow: for each event the
 * configured job id is resolved against the current message, passed to the connector, and the
 * returned value becomes the outgoing payload. The container has to call setMuleContext before
 * initialise, and initialise before process, because initialise resolves the connector instance
 * and keeps the expression manager used in evaluation. Within process, evaluateExpressionCandidate
 * expands expression strings, transformArgument coerces the outcome to String, and
 * createResultEvent builds the result event. The jobId template is set once and used for every
 * event handled here.
 */
package org.mule.module.netsuite.config;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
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
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

/**
 * Message processor that invokes getAsyncFindFirstResult on the NetSuite connector.
 */
public class GetAsyncFindFirstResultMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Connector invoked for each event; left null until initialise when not configured, then taken
     * from the registry or newly created.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Template for the job id: a literal value, an expression string, or a structure holding them;
     * when unset, getAsyncFindFirstResult receives null.
     */
    protected Object jobId;
    /**
     * Holds the Mule expression prefix and suffix that decide whether a string is evaluated whole
     * or parsed as text.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    /**
     * Depends on muleContext from setMuleContext; without a prior setObject the connector comes
     * from lookupObjectInstance.
     */
    public void initialise()
        throws InitialisationException
    {
        if (this.object == null) {
            lookupObjectInstance();
        }
        this.expressionManager = muleContext.getExpressionManager();

    }

    /**
     * Looks the connector up by type in the registry and creates and registers a new one when none
     * is there.
     */
    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try {
            this.object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            // A registry lookup failure by class is reported as more than one match, asking for an
            // explicit instance through setObject.
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        if (this.object == null) {
            try {
                // Registering the created connector puts it in the registry, where later lookups
                // by type can find it.
                this.object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Invoke the method on the object.
     * 
     * @param event
     *     MuleEvent being processed
     * @return MuleEvent to be returned from message processor
     * @throws MuleException
     *     If a failure occurs
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        String jobIdArg = null;
        try {
            // The null check keeps an unset job id as null, since evaluateExpressionCandidate
            // cannot take null input.
            if (jobId!= null) {
                // For example, a jobId of Integer 42 stays 42 after evaluation, then needs a
                // registry transformer from Integer to String.
                jobIdArg = transformArgument(evaluateExpressionCandidate(jobId, message), String.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            // The connector is called only after the argument resolved, so evaluation errors never
            // reach it.
            Object result = object.getAsyncFindFirstResult(jobIdArg);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        } catch (Exception e) {
            // Every failure of the call or of building the result is wrapped with toString, naming
            // the connector and the method.
            throw new org.mule.api.MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }

    /**
     * Resolves and coerces one template as process does, wrapping the checked failures into a
     * MessagingException for the event.
     */
    protected<U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type)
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

    /**
     * Recursively copies a template, replacing each string by its expression result and keeping
     * the container shape; the input must not be null.
     */
    @SuppressWarnings("unchecked")
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // Object arrays are resolved element by element and returned as an Object[], whatever
        // their original component type.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            // Collections are rebuilt as ArrayLists in iteration order; maps are rebuilt as
            // HashMaps with keys and values resolved, and keys resolving to the same value keep
            // the last entry.
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = ((Collection) expressionCandidate);
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object object: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object, message));
                }
                return ((T) newCollection);
            } else {
                if (expressionCandidate instanceof Map) {
                    Map<Object, Object> mapTemplate = ((Map) expressionCandidate);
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
                            // A string counts as one expression only when it both starts with the
                            // prefix and ends with the suffix; then evaluate may return any object
                            // type. Anything else goes through parse, which substitutes each
                            // embedded expression into the text and yields a string. A value such
                            // as "#[a]-#[b]" holds a second prefix and is parsed as well.
                            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // A message result is reduced to its payload so the connector never
                            // gets a MuleMessage as its argument.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) MuleMessage.class.cast(arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Values that are not strings, arrays, collections or maps are
                            // returned as they are.
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts a resolved value to the requested class: null stays null, matching values pass
     * through, and others go through a registry transformer chosen from the value's runtime class.
     */
    @SuppressWarnings("unchecked")
    private <U, V> V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
            // The requested type must be an array class here, because its component type gives the
            // element type of the new array and of each element's coercion.
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; (i<collection.length); i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return ((V) newCollection);
        } else {
            if (!type.isAssignableFrom(arg.getClass())) {
                DataType<?> source = DataTypeFactory.create(arg.getClass());
                DataType<?> target = DataTypeFactory.create(type);
                Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
                return ((V) t.transform(arg));
            } else {
                return ((V) arg);
            }
        }
    }

    /**
     * Coerces each element of a List to generic and returns them in the same order in a new
     * ArrayList.
     */
    private<U, V> List<V> transformList(U arg, Class<V> generic)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = ((List) arg);
        List<V> newCollection = new ArrayList<V>();
        for (Object object: collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    /**
     * Coerces both keys and values of a Map into a new HashMap, so keys equal after coercion
     * become one entry.
     */
    private<U, K, V> Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?, ?> collection = ((Map) arg);
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key: collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    /**
     * Builds the outgoing event: a returned message becomes the new message, any other value
     * overwrites the payload, and null becomes NullPayload.
     */
    @SuppressWarnings("unchecked")
    protected MuleEvent createResultEvent(MuleEvent event, final Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // The current message keeps its properties; only its payload is replaced and the
                // same event is returned.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                // Downstream processors see a NullPayload object rather than a null payload when
                // the connector returns null.
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    @Override
    public String toString() {
        // This text appears in failure messages from process, identifying the connector and the
        // method.
        return  String.format("GetAsyncFindFirstResultMessageProcessor [object=%s, methodName=getAsyncFindFirstResult]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    public void setJobId(Object value) {
        this.jobId = value;
    }

    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
