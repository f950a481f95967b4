/*
 * Wraps the connector's asyncFindRecords call as a Mule message processor. The record type and
 * expression are stored as raw templates. initialise resolves the connector, either from the
 * registry or as a new registered instance, and caches the expression manager, so setMuleContext
 * must come first and process only works after initialise. On each event, process resolves each
 * template against the message with evaluateExpressionCandidate, converts it to the parameter type
 * with transformArgument, calls the connector, and lets createResultEvent put the result into the
 * event.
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
import org.mule.transformer.types.DataTypeFactory;
import org.mule.util.TemplateParser;

/**
 * <b>AsyncFindRecords</b> handler<br>
 *  method: asyncFindRecords
 */
public class AsyncFindRecordsMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    protected MuleContext muleContext;

    /**
     * Connector the call is made on; when setObject has not filled it, initialise does.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Raw template for the search record type: a literal value, an expression string, or an array,
     * collection or map of these; null means the connector receives null.
     */
    protected Object recordType;
    protected Object expression;
    /**
     * Only the prefix and suffix of this Mule-style pattern are read, to decide whether a string
     * is one whole expression.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;

    public void initialise()
        throws InitialisationException
    {
        if (object == null)
        {
            lookupObjectInstance();
        }
        // Reads muleContext, so setMuleContext has to run before initialise.
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * lookupObject by class raises RegistrationException when several instances are registered,
     * and that becomes an InitialisationException asking for a specific instance. With none
     * registered, a fresh connector is created and registered under its class name, so a later
     * lookup by class finds this instance instead of making another.
     */
    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try
        {
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        }
        catch (RegistrationException e)
        {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        if (object == null)
        {
            try
            {
                object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            }
            catch (RegistrationException e)
            {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Arguments are built before the call so that conversion failures and connector failures are
     * reported differently: the first are wrapped as MessagingException on the event alone, the
     * second with a failed-to-invoke message naming the connector.
     */
    public MuleEvent process(MuleEvent event) throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType recordType = null;
        String expression = null;
        try
        {
            // An unset template is skipped and its argument stays null rather than being
            // evaluated.
            if (this.recordType != null)
            {
                recordType = transformArgument(evaluateExpressionCandidate(this.recordType, message), com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType.class);
            }
            if (this.expression != null)
            {
                expression = transformArgument(evaluateExpressionCandidate(this.expression, message), String.class);
            }
        }
        catch (TransformerException e)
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
            // The result, which may be null, goes through createResultEvent; an exception thrown
            // there is also caught below and reported as a failed invocation.
            Object result = object.asyncFindRecords(recordType, expression);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        }
        catch (Exception e)
        {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }
    /**
     * Performs the same evaluate-then-convert step that process does inline, for any template and
     * target type, and wraps the three checked failures as MessagingException on the given event.
     */
    protected <U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type) throws MessagingException
    {
        MuleMessage message = event.getMessage();
        try
        {
            return transformArgument(evaluateExpressionCandidate(template, message), type);
        }
        catch (TransformerException e)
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
    /**
     * Resolves a template recursively. Arrays, collections and maps are rebuilt element by
     * element: arrays as Object[], collections as ArrayList, and maps as HashMap with both keys
     * and values resolved. Strings go to the expression manager, and any other value is returned
     * unchanged.
     */
    protected <T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message) throws TransformerException
    {
        T value;
        if (expressionCandidate.getClass().isArray())
        {
        Object[] collectionTemplate = (Object[]) expressionCandidate;
        Collection<Object> newCollection = new ArrayList<Object>();
        for (int i = 0; i < collectionTemplate.length; i++)
        {
        newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
        }
        return (T) newCollection.toArray();
        }
        if (expressionCandidate instanceof java.util.Collection)
        {
        Collection collectionTemplate = (Collection) expressionCandidate;
        Collection newCollection = new ArrayList();
        for (Object object : collectionTemplate) {
        newCollection.add(evaluateExpressionCandidate(object, message));
        }
        return (T) newCollection;
        }
        if (expressionCandidate instanceof java.util.Map)
        {
        Map mapTemplate = (Map) expressionCandidate;
        Map newMap = new HashMap();
        for (Object object : mapTemplate.entrySet())
        {
        Map.Entry entry = (Map.Entry) object;
        newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
        }
        return (T) newMap;
        }
        if (expressionCandidate instanceof String[])
        {
        String[] stringArrayTemplate = (String[]) expressionCandidate;
        Object[] newArray = new String[stringArrayTemplate.length];
        for (int i = 0; i < stringArrayTemplate.length; i++)
        {
        newArray[i] = evaluateExpressionCandidate(stringArrayTemplate[i], message);
        }
        return (T) newArray;
        }
        if (expressionCandidate instanceof String)
        {
        String expression = (String) expressionCandidate;
        // A string is evaluated as a single expression only when the prefix occurs nowhere but at
        // its start and the string ends with the suffix, so the result keeps its own type. With
        // Mule-style #[ and ], "#[header:x]" is evaluated. "id-#[header:x]" and "#[a]#[b]" (last
        // prefix at index 3) are parsed as templates instead, giving a string with each expression
        // substituted.
        if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix()))
        {
        value = (T) expressionManager.evaluate(expression, message);
        }
        else 
        {
        value = (T) expressionManager.parse(expression, message);
        }
        // An expression that yields a whole message is reduced to its payload, so the argument is
        // the data and not the message.
        if (value instanceof MuleMessage)
        {
        value = (T) ((MuleMessage) value).getPayload();
        }
        }
        else
        {
            value = expressionCandidate;
        }
        return value;
    }
    /**
     * Converts an evaluated value to the parameter type. Null passes through as null. An array
     * becomes a new array of the type's component type, with each element converted recursively. A
     * value whose class is not assignable to the type goes through the registry transformer from
     * its class to that type, and an assignable value is only cast.
     */
    private <U,V> V transformArgument(U arg, Class<V> type) throws TransformerException, IllegalAccessException, InstantiationException {
        
        V result;
        if (arg == null)
        {
            return null;
        }
        if (arg.getClass().isArray())
        {
        Object[] collection = (Object[]) arg;
        Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
        for (int i = 0; i < collection.length; i++)
        {
        Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
        }
        return (V) newCollection;
        }
        else if (!type.isAssignableFrom(arg.getClass()))
        {
            DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
            result = (V) t.transform(arg);
        }
        else
        {
            result = (V) arg;
        }
        return result;
    }

    private <U,V> List<V> transformList(U arg, Class<V> generic) throws TransformerException, InstantiationException, IllegalAccessException {
        List collection = (List) arg;
        List<V> newCollection = new ArrayList<V>();
        for (Object object : collection)
        {
        newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    /**
     * Builds a new HashMap with each key converted to genericKey and each value to genericObj; if
     * two keys convert to equal values, the later put wins.
     */
    private <U,K,V> Map<K,V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj) throws TransformerException, InstantiationException, IllegalAccessException {
        Map collection = (Map) arg;
        Map<K,V> newCollection = new HashMap<K,V>();
        for (Object key : collection.keySet())
        {
        Object object = collection.get(key);
        newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }


    /**
     * A returned MuleMessage becomes a new event around it. Any other non-null result overwrites
     * the payload of the current message in place, and the same event is returned. Null yields a
     * new event whose message carries NullPayload instead of a null payload.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result) throws MuleException
    {
        if (result instanceof MuleMessage)
        {
            return new org.mule.DefaultMuleEvent(((MuleMessage) result), event);
        }
        else if (result != null)
        {
            // set payload
            event.getMessage().applyTransformers(event, Collections.singletonList(new org.mule.transformer.TransformerTemplate(new org.mule.transformer.TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        }
        else
        {
            return new org.mule.DefaultMuleEvent(new org.mule.DefaultMuleMessage(org.mule.transport.NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    @Override
    public String toString()
    {
        return String.format("AsyncFindRecordsMessageProcessor [object=%s, methodName=asyncFindRecords]", object);
    }

    public void setMuleContext(MuleContext context)
    {
        this.muleContext = context;
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }
    public void setExpression(Object value) {
        this.expression = value;
    }

    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }
}
