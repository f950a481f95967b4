/*
 * Wraps the connector's attachRecord call as a Mule message processor. Three groups of templates
 * (source, destination and contact role), each a record type, an id and an id type, are set
 * through setters and held unevaluated. initialise needs the Mule context set first and resolves
 * the connector and the expression manager. process then turns each set template into a typed
 * argument through evaluateExpressionCandidate and transformArgument, passes all nine to the
 * connector, and hands the incoming event on.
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
 * <b>AttachRecord</b> handler<br>
 *  method: attachRecord
 */
public class AttachRecordMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    protected MuleContext muleContext;

    /**
     * Target of the attachRecord call; a value from setObject is kept, otherwise initialise looks
     * one up or creates it.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Each of the nine template fields below is null until its setter runs and may hold a literal,
     * an expression string, or an array, collection or map of these.
     */
    protected Object sourceRecordType;
    protected Object sourceId;
    protected Object sourceIdType;
    protected Object destinationRecordType;
    protected Object destinationId;
    protected Object destinationIdType;
    protected Object contactRoleRecordType;
    protected Object contactRoleId;
    protected Object contactRoleIdType;
    /**
     * Supplies the expression prefix and suffix that decide between evaluating and parsing a
     * string template.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;

    /**
     * Only looks up the connector when none was injected, so a configured instance is not
     * replaced.
     */
    public void initialise()
        throws InitialisationException
    {
        if (object == null)
        {
            lookupObjectInstance();
        }
        // Cached for process; string templates cannot be resolved until this assignment has run.
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * Fails initialisation when the registry holds more than one connector, since a lookup by
     * class cannot choose. When it holds none, a new connector is built and registered under the
     * class name, so processors initialised afterwards find it instead of building their own.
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
     * A conversion error in any of the nine arguments stops processing before the connector is
     * called; errors from the call itself are reported with the connector's toString in the
     * failure message.
     */
    public MuleEvent process(MuleEvent event) throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        // Source, destination and contact role each take a record type, an id and an id type. Each
        // is converted only when its template is set and is otherwise passed to the connector as
        // null.
        com.talbemex.webservices.platform.core_2010_2.types.RecordType sourceRecordType = null;
        String sourceId = null;
        org.mule.module.netsuite.RecordIdType sourceIdType = null;
        com.talbemex.webservices.platform.core_2010_2.types.RecordType destinationRecordType = null;
        String destinationId = null;
        org.mule.module.netsuite.RecordIdType destinationIdType = null;
        com.talbemex.webservices.platform.core_2010_2.types.RecordType contactRoleRecordType = null;
        String contactRoleId = null;
        org.mule.module.netsuite.RecordIdType contactRoleIdType = null;
        // The nine conversions run in field order, so the first failing template aborts the rest.
        try
        {
            if (this.sourceRecordType != null)
            {
                // Record types and id types go through a registry transformer when the evaluated
                // value is not already of that class, e.g. when an expression yields a String.
                sourceRecordType = transformArgument(evaluateExpressionCandidate(this.sourceRecordType, message), com.talbemex.webservices.platform.core_2010_2.types.RecordType.class);
            }
            if (this.sourceId != null)
            {
                // Ids are wanted as strings; a non-string value such as a number is passed to the
                // transformer the registry finds for String.
                sourceId = transformArgument(evaluateExpressionCandidate(this.sourceId, message), String.class);
            }
            if (this.sourceIdType != null)
            {
                sourceIdType = transformArgument(evaluateExpressionCandidate(this.sourceIdType, message), org.mule.module.netsuite.RecordIdType.class);
            }
            if (this.destinationRecordType != null)
            {
                destinationRecordType = transformArgument(evaluateExpressionCandidate(this.destinationRecordType, message), com.talbemex.webservices.platform.core_2010_2.types.RecordType.class);
            }
            if (this.destinationId != null)
            {
                destinationId = transformArgument(evaluateExpressionCandidate(this.destinationId, message), String.class);
            }
            if (this.destinationIdType != null)
            {
                destinationIdType = transformArgument(evaluateExpressionCandidate(this.destinationIdType, message), org.mule.module.netsuite.RecordIdType.class);
            }
            if (this.contactRoleRecordType != null)
            {
                contactRoleRecordType = transformArgument(evaluateExpressionCandidate(this.contactRoleRecordType, message), com.talbemex.webservices.platform.core_2010_2.types.RecordType.class);
            }
            if (this.contactRoleId != null)
            {
                contactRoleId = transformArgument(evaluateExpressionCandidate(this.contactRoleId, message), String.class);
            }
            if (this.contactRoleIdType != null)
            {
                contactRoleIdType = transformArgument(evaluateExpressionCandidate(this.contactRoleIdType, message), org.mule.module.netsuite.RecordIdType.class);
            }
        }
        catch (TransformerException e)
        {
           // Each checked failure from evaluation or conversion is wrapped together with the
           // current event.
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
            // Nothing from the call is put into the message; the processor returns the event it
            // was given, unchanged by this code.
            object.attachRecord(sourceRecordType, sourceId, sourceIdType, destinationRecordType, destinationId, destinationIdType, contactRoleRecordType, contactRoleId, contactRoleIdType);
            return resultEvent;
        }
        catch (Exception e)
        {
            // Any exception from attachRecord, checked or not, is reported as a failed invocation
            // naming the connector.
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }
    /**
     * Resolves one template against the event's message and converts it to type in one step; the
     * three checked failures become MessagingException on that event.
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
     * Recurses through arrays, collections and maps so that expressions nested at any depth are
     * resolved; containers are rebuilt rather than changed in place, so the configured template
     * stays reusable for the next event.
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
        // Example with Mule-style #[ and ]: "#[payload]" is evaluated and may return any object.
        // "Contact #[payload]" does not start with the prefix, so it is parsed, yielding a string
        // with the expression's value substituted.
        if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix()))
        {
        value = (T) expressionManager.evaluate(expression, message);
        }
        else 
        {
        value = (T) expressionManager.parse(expression, message);
        }
        // Message results are unwrapped to their payload before conversion.
        if (value instanceof MuleMessage)
        {
        value = (T) ((MuleMessage) value).getPayload();
        }
        }
        else
        {
            // Non-string scalars such as numbers or enum values are taken as literal arguments.
            value = expressionCandidate;
        }
        return value;
    }
    /**
     * Returns null for null input, so optional arguments stay null. For arrays, each element is
     * converted to the type's component type. Otherwise a value already assignable to the type is
     * cast, and anything else is passed to the transformer the registry returns for its class and
     * the type.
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

    /**
     * Converts a List element by element through transformArgument into a new ArrayList, keeping
     * order.
     */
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
     * Converts keys and values into a new HashMap; keys that are equal after conversion collapse
     * to one entry.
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
     * There are three cases. A MuleMessage result is wrapped in a new event built from the
     * original one. Any other non-null value replaces the current payload in place and returns the
     * same event. Null gives a new event whose message holds NullPayload.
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
        return String.format("AttachRecordMessageProcessor [object=%s, methodName=attachRecord]", object);
    }

    /**
     * Must be called before initialise, which reads the registry and the expression manager from
     * this context.
     */
    public void setMuleContext(MuleContext context)
    {
        this.muleContext = context;
    }

    public void setSourceRecordType(Object value) {
        this.sourceRecordType = value;
    }
    public void setSourceId(Object value) {
        this.sourceId = value;
    }
    public void setSourceIdType(Object value) {
        this.sourceIdType = value;
    }
    public void setDestinationRecordType(Object value) {
        this.destinationRecordType = value;
    }
    public void setDestinationId(Object value) {
        this.destinationId = value;
    }
    public void setDestinationIdType(Object value) {
        this.destinationIdType = value;
    }
    /**
     * Stores the contact role record type template; the two setters after it fill the contact role
     * id and id type.
     */
    public void setContanctRecordType(Object value) {
        this.contactRoleRecordType = value;
    }
    public void setContanctId(Object value) {
        this.contactRoleId = value;
    }
    public void setContanctIdType(Object value) {
        this.contactRoleIdType = value;
    }

    /**
     * Injecting a connector here before initialise skips the registry lookup and creation.
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }
}
