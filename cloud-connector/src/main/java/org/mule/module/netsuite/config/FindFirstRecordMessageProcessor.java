/*
 * Exposes NetSuiteCloudConnector.findFirstRecord as a Mule flow step whose result becomes the
 * message payload. The two configured values, a record type and a search expression, are resolved
 * against each incoming message by evaluateExpressionCandidate. transformArgument converts them to
 * SearchRecordType and String before they reach the connector, and createResultEvent builds the
 * outgoing event from the returned value. Mule must inject the context and run initialise before
 * process, since initialise locates the connector and the expression manager.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType;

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

public class FindFirstRecordMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * If nothing is injected, initialise uses the single registered connector, or creates and
     * registers a default one.
     */
    protected NetSuiteCloudConnector object;
    protected Object recordType;
    /**
     * Holds the configured search text, which may itself be a Mule expression. Inside
     * evaluateExpressionCandidate a local of the same name shadows it.
     */
    protected Object expression;
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    /**
     * Stays null until initialise runs; process evaluates every String argument through it.
     */
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    public void initialise()
        throws InitialisationException
    {
        if (object == null)
        {
            lookupObjectInstance();
        }
        expressionManager = muleContext.getExpressionManager();
    }

    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try
        {
            // A RegistrationException here is reported as several connectors being registered,
            // asking for a specific instance to be configured.
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e)
        {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", new Object[] {
                            NetSuiteCloudConnector.class
                        })), this);
        }
        // Registering under the class name lets later lookups by type find this instance rather
        // than null.
        if (object == null)
        {
            try
            {
                object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException t)
            {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Converts both arguments and calls findFirstRecord, then returns the event built from its
     * result. A null record type or expression is passed on as null rather than rejected.
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        SearchRecordType _recordType = null;
        String _expression = null;
        try
        {
            if (recordType != null)
            {
                // For example, a record type configured as "#[payload]" is evaluated against the
                // message. Its value is kept when it is already a SearchRecordType; otherwise a
                // registry transformer from its class is used.
                _recordType = transformArgument(evaluateExpressionCandidate(recordType, message), SearchRecordType.class);
            }
            if (expression != null)
            {
                _expression = transformArgument(evaluateExpressionCandidate(expression, message), String.class);
            }
        } catch (TransformerException e)
        {
            throw new MessagingException(event, e);
        }
        catch (IllegalAccessException e)
        {
            throw new MessagingException(event, e);
        }
        catch (InstantiationException e)
        {
            throw new MessagingException(event, e);
        }
        try
        {
            // createResultEvent runs inside the same try, so a failure while building the outgoing
            // event is also reported as a failure to invoke the connector.
            Object result = object.findFirstRecord(_recordType, _expression);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        }
        catch (Exception e)
        {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }

    /**
     * Single-value form of the resolve-then-convert sequence in process, with the same exception
     * wrapping.
     */
    protected <U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type)
        throws MessagingException
    {
        MuleMessage message = event.getMessage();
        try
        {
            return transformArgument(evaluateExpressionCandidate(template, message), type);
        } catch (TransformerException e)
        {
            throw new MessagingException(event, e);
        }
        catch (IllegalAccessException e)
        {
            throw new MessagingException(event, e);
        }
        catch (InstantiationException e)
        {
            throw new MessagingException(event, e);
        }
    }

    // Resolves Mule expressions, recursing into arrays, collections and maps
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // The argument must be non-null, since its class is inspected first. An object array is
        // returned as a new Object[], losing its original element type.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = (Object[]) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; i < collectionTemplate.length; i++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return (T) newCollection.toArray();
        } else {
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = (Collection<Object> ) expressionCandidate;
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object object : collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object, message));
                }
                return (T) newCollection;
            } else {
                // Keys as well as values are evaluated. The copy is a HashMap, so iteration order
                // is not kept.
                if (expressionCandidate instanceof Map) {
                    Map<Object, Object> mapTemplate = (Map<Object, Object> ) expressionCandidate;
                    Map<Object, Object> newMap = new HashMap<Object, Object>();
                    for (Map.Entry<Object, Object> entry : mapTemplate.entrySet()) {
                        newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
                    }
                    return (T) newMap;
                } else {
                    if (expressionCandidate instanceof String[]) {
                        String[] stringArrayTemplate = (String[]) expressionCandidate;
                        Object[] newArray = new String[stringArrayTemplate.length];
                        for (int j = 0; j<stringArrayTemplate.length; j++) {
                            newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
                        }
                        return (T) newArray;
                    } else {
                        if (expressionCandidate instanceof String) {
                            T arg;
                            final String expression = (String) expressionCandidate;
                            // Only a string starting with the sole "#[" and ending in "]" is
                            // evaluated as one expression, which keeps its result type.
                            // "#[payload]" is evaluated. "name=#[payload]" is parsed, with each
                            // expression substituted into the text.
                            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix())) {
                                arg = (T) expressionManager.evaluate(expression, message);
                            } else {
                                arg = (T) expressionManager.parse(expression, message);
                            }
                            // When an expression yields a message, its payload is used instead.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) ((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Values of any other type need no evaluation and are returned as they
                            // are.
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    /**
     * A String resolved for the String parameter is returned as-is, because String.class is
     * assignable from it. Only mismatched types trigger a registry transformer lookup. Null passes
     * through as null.
     */
    @SuppressWarnings("unchecked")
    private <U, V> V transformArgument(U arg, Class<V> type) throws TransformerException, IllegalAccessException, InstantiationException{
        if (arg == null) {
            return null;
        }
        if(arg.getClass().isArray()){
            Object[] collection = (Object[]) arg;
            // The component type of the target array class sizes and types the new array; each
            // element is converted recursively.
            Object newCollection = Array.newInstance(type.getComponentType(),collection.length);
            for(int i = 0; i < collection.length; i++){
                Array.set(newCollection, i, (transformArgument(collection[i], type.getComponentType())));
            }
            return (V) newCollection;
        } else{
            if(type.isAssignableFrom(arg.getClass())){
                return (V) arg;
            } else{
                DataType<?> source = DataTypeFactory.create(arg.getClass());
                DataType<?> target = DataTypeFactory.create(type);
                Transformer transformer = muleContext.getRegistry().lookupTransformer(source, target);
                return ((V) transformer.transform(arg));
            }
        }
    }

    /**
     * Converts each list element into a new ArrayList of the same order and length.
     */
    @SuppressWarnings("unchecked")
    private <U, V> List<V> transformList(U arg, Class<V> generic) throws TransformerException, InstantiationException, IllegalAccessException{
        List<?> collection = (List<?>)  arg;
        List<V> newCollection = new ArrayList<V>();
        for (Object object : collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    /**
     * Converts keys and values alike into a new HashMap; entries whose keys convert to equal
     * values keep only the last written.
     */
    @SuppressWarnings("unchecked")
    private <U, K, V> Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj) throws TransformerException, InstantiationException, IllegalAccessException{
        Map<?, ?> collection = (Map<?, ?>)  arg;
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key : collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    /**
     * For example, a null search result produces a fresh NullPayload message, so the next step
     * does not see the previous payload.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage)
        {
            return new DefaultMuleEvent((MuleMessage) result, event);
        }
        if (result != null)
        {
            // The payload is overwritten on the existing message, so the same message object, with
            // its properties, is returned.
            event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new org.mule.transformer.TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        }
        else
        {
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    public String toString()
    {
        return String.format("FindFirstRecordMessageProcessor [object=%s, methodName=findFirstRecord]", new Object[] {
            object
        });
    }

    public void setMuleContext(MuleContext context)
    {
        muleContext = context;
    }

    /**
     * Re-evaluated for every message rather than once at configuration time.
     */
    public void setRecordType(Object value)
    {
        recordType = value;
    }

    public void setExpression(Object value)
    {
        expression = value;
    }

    /**
     * Injecting a connector here before initialise skips the registry lookup entirely.
     */
    public void setObject(NetSuiteCloudConnector object)
    {
        this.object = object;
    }
}
