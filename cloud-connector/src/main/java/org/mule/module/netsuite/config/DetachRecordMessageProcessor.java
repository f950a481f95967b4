/*
 * Runs a NetSuiteCloudConnector detachRecord call as one step of a Mule flow. Each of the six
 * configured arguments is held unresolved: a literal, an expression string, or an array,
 * collection or map of them. On every process call, each argument is resolved against the current
 * message by evaluateExpressionCandidate and converted to its parameter type by transformArgument.
 * Mule must call setMuleContext, then initialise, then process, because initialise reads the
 * context to obtain the connector and the expression manager. The incoming event is passed on
 * unchanged.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2010_2.types.RecordType;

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
import org.mule.module.netsuite.RecordIdType;
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

public class DetachRecordMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * The connector that receives the call. If setObject left it null, initialise fills it from
     * the registry, or with a newly registered instance.
     */
    protected NetSuiteCloudConnector object;
    /**
     * The six argument fields are typed Object because they hold raw configuration. A field left
     * null is skipped in process and reaches detachRecord as null.
     */
    protected Object sourceRecordType;
    protected Object sourceId;
    protected Object sourceIdType;
    protected Object destinationRecordType;
    protected Object destinationId;
    protected Object destinationIdType;
    /**
     * Holds the Mule-style expression delimiters, prefix "#[" and suffix "]". They are used to
     * tell a string that is one whole expression from a template with embedded expressions.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    public void initialise()
        throws InitialisationException
    {
        // A connector injected through setObject takes precedence, so the registry is consulted
        // only when none was configured.
        if (object == null)
        {
            lookupObjectInstance();
        }
        // Needs setMuleContext to have run; a null context fails here.
        expressionManager = muleContext.getExpressionManager();
    }

    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try
        {
            // A lookup by type returns null when no connector is registered. The catch treats
            // RegistrationException as meaning several candidates matched.
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e)
        {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", new Object[] {
                            NetSuiteCloudConnector.class
                        })), this);
        }
        // When nothing is registered, a default connector is created and registered under its
        // class name, so later lookups by type return it instead of null.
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
     * Resolves and converts every configured argument, then invokes detachRecord. Conversion
     * errors are wrapped in MessagingException with the event. Connector errors are wrapped the
     * same way, with a failedToInvoke message naming the connector.
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        MuleMessage message = event.getMessage();
        // Never reassigned: no result is taken from detachRecord, so the event that came in is the
        // one returned.
        MuleEvent resultEvent = event;
        RecordType _sourceRecordType = null;
        String _sourceId = null;
        RecordIdType _sourceIdType = null;
        RecordType _destinationRecordType = null;
        String _destinationId = null;
        RecordIdType _destinationIdType = null;
        try
        {
            // Arguments are resolved in declaration order, and the first conversion failure stops
            // processing before the connector is reached.
            if (sourceRecordType != null)
            {
                _sourceRecordType = transformArgument(evaluateExpressionCandidate(sourceRecordType, message), RecordType.class);
            }
            if (sourceId != null)
            {
                // For example, a sourceId of "#[header:id]" is evaluated to that header's value.
                // The value is kept if it is already a String; otherwise a registry transformer
                // converts it to String.
                _sourceId = transformArgument(evaluateExpressionCandidate(sourceId, message), String.class);
            }
            if (sourceIdType != null)
            {
                _sourceIdType = transformArgument(evaluateExpressionCandidate(sourceIdType, message), RecordIdType.class);
            }
            if (destinationRecordType != null)
            {
                _destinationRecordType = transformArgument(evaluateExpressionCandidate(destinationRecordType, message), RecordType.class);
            }
            if (destinationId != null)
            {
                _destinationId = transformArgument(evaluateExpressionCandidate(destinationId, message), String.class);
            }
            if (destinationIdType != null)
            {
                _destinationIdType = transformArgument(evaluateExpressionCandidate(destinationIdType, message), RecordIdType.class);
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
            // Argument order must match the connector method: source record type, id and id type,
            // then the same three for the destination.
            object.detachRecord(_sourceRecordType, _sourceId, _sourceIdType, _destinationRecordType, _destinationId, _destinationIdType);

        }
        catch (Exception e)
        {
            // Any Exception, runtime ones included, surfaces as a MessagingException tied to this
            // event.
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
        return resultEvent;
    }

    /**
     * Resolves and converts a single template in one step, mapping the same three checked
     * exceptions as process.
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
        // The argument must be non-null, because getClass is called first; process guards each
        // call. Any object array lands here and comes back as a new Object[] of resolved elements.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = (Object[]) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; i < collectionTemplate.length; i++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return (T) newCollection.toArray();
        } else {
            // Any Collection, a Set included, is rebuilt as an ArrayList in iteration order:
            // duplicates survive, but the original collection type does not.
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = (Collection<Object> ) expressionCandidate;
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object object : collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object, message));
                }
                return (T) newCollection;
            } else {
                // The result is a HashMap, so entry order is lost, and keys that resolve to equal
                // values collapse into one entry.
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
                            // lastIndexOf(prefix) == 0 means the prefix occurs only at the start,
                            // so only a string that is exactly one expression is evaluated to a
                            // typed value. "#[payload]" is evaluated. "id-#[payload]" goes to
                            // parse, and so does "#[a]#[b]", whose last prefix is at index 4;
                            // parse substitutes each expression into the text.
                            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix())) {
                                arg = (T) expressionManager.evaluate(expression, message);
                            } else {
                                arg = (T) expressionManager.parse(expression, message);
                            }
                            // An expression that yields a whole message is unwrapped to its
                            // payload, so the connector receives data rather than a MuleMessage.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) ((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    /**
     * Null stays null. Arrays are converted element by element. A value already of the target type
     * is returned unchanged. Anything else goes through the registry transformer for its runtime
     * class and the target type.
     */
    @SuppressWarnings("unchecked")
    private <U, V> V transformArgument(U arg, Class<V> type) throws TransformerException, IllegalAccessException, InstantiationException{
        if (arg == null) {
            return null;
        }
        if(arg.getClass().isArray()){
            Object[] collection = (Object[]) arg;
            // The element type comes from type.getComponentType(), so an array value is paired
            // with an array target type. Each element is converted recursively into the new array.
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
     * Casts its argument to List and converts each element into a new ArrayList, keeping order and
     * size.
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
     * Converts each key and value into a new HashMap; keys that convert to equal values overwrite
     * one another.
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
     * A returned MuleMessage replaces the message. Any other non-null value overwrites the current
     * payload in place and the same event is returned. Null yields a new event carrying
     * NullPayload.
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
        return String.format("DetachRecordMessageProcessor [object=%s, methodName=detachRecord]", new Object[] {
            object
        });
    }

    public void setMuleContext(MuleContext context)
    {
        muleContext = context;
    }

    /**
     * Takes a literal or an expression string; it is re-evaluated against each message, not once
     * at configuration.
     */
    public void setSourceRecordType(Object value)
    {
        sourceRecordType = value;
    }

    public void setSourceId(Object value)
    {
        sourceId = value;
    }

    public void setSourceIdType(Object value)
    {
        sourceIdType = value;
    }

    public void setDestinationRecordType(Object value)
    {
        destinationRecordType = value;
    }

    public void setDestinationId(Object value)
    {
        destinationId = value;
    }

    public void setDestinationIdType(Object value)
    {
        destinationIdType = value;
    }

    /**
     * Setting the connector before initialise bypasses the registry lookup.
     */
    public void setObject(NetSuiteCloudConnector object)
    {
        this.object = object;
    }
}
