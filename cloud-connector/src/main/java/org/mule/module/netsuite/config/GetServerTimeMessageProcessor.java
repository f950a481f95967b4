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
 * Calls getServerTime on the connector, which takes no arguments from the message, and puts the
 * result into the event as set out in createResultEvent.
 */
public class GetServerTimeMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    protected NetSuiteCloudConnector object;
    /**
     * Holds the Mule-style expression markers. They decide whether a string is evaluated as one
     * expression or parsed as a template.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    public void initialise()
        throws InitialisationException
    {
        // A connector given through setObject is always used as is; the registry is consulted only
        // when none was set.
        if (object == null) {
            lookupObjectInstance();
        }
        // setMuleContext must have run before initialise, since the expression manager is taken
        // from the context here.
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * In case the config does not define any instance of <class>NetSuiteCloudConnector</class>, we have to check whether there's an instance registered in the registry
     * or we need to register ourselves.
     */
    protected void lookupObjectInstance()
        throws InitialisationException
    {
        // Try to look one instance of the object in the registry
        try {
            // A RegistrationException from this lookup is reported as more than one connector
            // being registered.
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        // If not found then automatically register the default instance
        if (object == null) {
            try {
                object = new NetSuiteCloudConnector();
                // Registering the new instance under the class name lets other processors' lookups
                // find this same connector instead of creating their own.
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        MuleEvent resultEvent = event;
        try {
            Object result = object.getServerTime();
            resultEvent = createResultEvent(event, result);
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
        return resultEvent;
    }

    /**
     * Evaluates and transform a given expression
     * 
     * @param event the {@link MuleEvent} to use on the evaluation function
     * @param template the expression template
     * @param type the expected return type of the expression in order to pass it to the method invocation
     * @return the result of the expression evaluation
     * @throws MessagingException if the transformation was not possible
     */
    protected <U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type)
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
     * Recursive method to evaluate a template expression till no more transformation is needed.
     * 
     * @param expressionCandidate the template
     * @param message the {@link MuleMessage} to be used on the expression evaluation
     * @return the result of the evaluation or the same expressionCandidate if it required no evalution
     * @throws TransformerException if the transformation was not possible.
     */
    @SuppressWarnings("unchecked")
	protected <T>T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // The candidate must not be null, since getClass is called first. Any object array,
        // String[] included, becomes a new Object[] of evaluated elements.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = (Object[]) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                 newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        }
        // Every Collection comes back as an ArrayList in iteration order.
        if (expressionCandidate instanceof Collection) {
            Collection<Object> collectionTemplate = ((Collection<Object>) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (Object object: collectionTemplate) {
                newCollection.add(evaluateExpressionCandidate(object, message));
            }
            return ((T) newCollection);
        }
        // Keys are evaluated too. Keys that evaluate to the same value collapse into one HashMap
        // entry.
        if (expressionCandidate instanceof Map) {
            Map<Object,Object> mapTemplate = ((Map<Object, Object>) expressionCandidate);
            Map<Object, Object> newMap = new HashMap<Object, Object>();
            for (Map.Entry<Object,Object> entry: mapTemplate.entrySet()) {
                newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
            }
            return ((T) newMap);
        }
        if (expressionCandidate instanceof java.lang.String[]) {
            java.lang.String[] stringArrayTemplate = ((java.lang.String[]) expressionCandidate);
            Object[] newArray = new String[stringArrayTemplate.length];
            for (int j = 0; (j<stringArrayTemplate.length); j ++) {
                newArray[j]  = evaluateExpressionCandidate(stringArrayTemplate[j], message);
            }
            return ((T) newArray);
        }
        if (expressionCandidate instanceof java.lang.String) {
            String expression = ((String) expressionCandidate);
            T arg;
            // "#[payload]" is evaluated and may return any type. "id-#[payload]" is parsed as a
            // template and yields a String.
            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                arg = ((T) expressionManager.evaluate(expression, message));
            } else {
                arg = ((T) expressionManager.parse(expression, message));
            }
            // An expression that yields a whole message is unwrapped to its payload.
            if (arg instanceof MuleMessage) {
                arg = ((T) ((MuleMessage) arg).getPayload());
            }
            return arg;
        }
        // Non-string, non-container values pass through unevaluated.
        return expressionCandidate;
    }

    @SuppressWarnings("unchecked")
    /**
     * Transformation function to transform the given object to the expected type
     * 
     * @param arg the original object to be transformed
     * @param type the new transformed object to use 
     * @return the object after been transformed
     * @throws TransformerException if the transformation was not possible
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private <U, V>V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        if (arg == null) {
            return null;
        }
        // Takes an Object[] only. type must be an array class, and each element is converted to
        // its component type.
        if (arg .getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; (i<collection.length); i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return ((V) newCollection);
        }
        // Conversion happens only when the runtime class is not already assignable, using the
        // transformer registered for that source and target pair.
        if (!type.isAssignableFrom((arg .getClass()))) {
            DataType<?> source = DataTypeFactory.create(arg .getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
            return ((V) t.transform(arg));
        } else {
            return ((V) arg);
        }
    }

    /**
     * Converts each element into a new ArrayList. arg must be a List.
     */
    private <U, V>List<V>  transformList(U arg, Class<V> generic)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = ((List<?> ) arg);
        List<V> newCollection = new ArrayList<V>();
        for (Object object: collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    /**
     * Converts each key and value into a new HashMap. Keys that convert to equal values collapse
     * to one entry.
     */
    private <U, K, V>Map<K,V>  transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?, ?> collection = ((Map<?,?> ) arg);
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key: collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    /**
     * A returned message replaces the current one in a new event. Any other non-null result
     * overwrites the payload in place on the same event. null yields a new message with
     * NullPayload.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else if (result!= null) {
            event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        } else {
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    /**
     * This text appears in the failedToInvoke message when the call fails.
     */
    public String toString() {
        return String.format("GetServerTimeMessageProcessor [object=%s, methodName=GetServerTime]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
