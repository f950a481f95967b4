/*
 * Adapts one call to the connector's updateInviteeStatus operation into a Mule message processor.
 * Setters store each argument as a raw value or expression template. initialise resolves the
 * connector from the registry, creating and registering one when none exists, and caches the
 * expression manager. For each event, process evaluates every configured template against the
 * message with evaluateExpressionCandidate, converts the result to the parameter type with
 * transformArgument, invokes the operation and passes the incoming event on unchanged. One
 * instance serves every event, so resolved values are kept in locals and never written back to the
 * fields.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2010_2.types.CalendarEventAttendeeResponse;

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

public class UpdateInviteeStatusMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());

    /**
     * Connector that receives the call. It is either injected through setObject or resolved in
     * initialise, and it is shared with any other processor that finds the same instance in the
     * registry.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Argument templates are held as Object so configuration can supply a literal, an expression
     * string, or an array, collection or map of these. A field left null makes process pass null
     * for that argument.
     */
    protected Object eventId;
    protected Object eventIdType;
    protected Object status;

    /**
     * Delimiters of Mule-style expressions, #[ and ], used to tell a string that is one whole
     * expression from a template with expressions embedded in it.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    /**
     * Reads muleContext, so setMuleContext must have run first, as the Mule lifecycle does.
     * process relies on the expressionManager cached here.
     */
    public void initialise() throws InitialisationException
    {
        if (object == null)
        {
            lookupObjectInstance();
        }
        expressionManager = muleContext.getExpressionManager();
    }

    protected void lookupObjectInstance() throws InitialisationException
    {
        try
        {
            // lookupObject reports more than one registered connector with RegistrationException,
            // which becomes an initialisation failure asking for an explicit instance. A null
            // result means none is registered.
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        }
        catch (RegistrationException e)
        {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
                    
        // With no registered connector, a default one is created and registered under its class
        // name, so later lookups by other processors return this same instance instead of creating
        // another.
        if (object == null)
        {
            try
            {
                object = new org.mule.module.netsuite.NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            }
            catch (RegistrationException e)
            {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Arguments are resolved per call into locals of the operation's parameter types, so
     * concurrent events never see each other's values. Conversion failures are wrapped in a
     * MessagingException carrying the event. Any exception from the connector is wrapped with a
     * failed-to-invoke message built from toString.
     */
    public MuleEvent process(MuleEvent event) throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        String eventId = null;
        RecordIdType eventIdType = null;
        CalendarEventAttendeeResponse status = null;

        //Evaluate parameters
        try
        {
            if (this.eventId != null)
            {
                // The evaluated value is returned as is when it is already a String. Otherwise a
                // registry transformer from its runtime class to String is applied.
                eventId = transformArgument(evaluateExpressionCandidate(this.eventId, message), String.class);
            }
            if (this.eventIdType != null)
            {
                eventIdType = transformArgument(evaluateExpressionCandidate(this.eventIdType, message), RecordIdType.class);
            }
            if (this.status != null)
            {
                status = transformArgument(evaluateExpressionCandidate(this.status, message), CalendarEventAttendeeResponse.class);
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

        //Invoke method
        try
        {
            // Any return value of the operation is ignored; the next processor receives the
            // message that arrived.
            object.updateInviteeStatus(eventId, eventIdType, status);
        }
        catch (Exception e)
        {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }

        return resultEvent;
    }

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
     * Walks the template recursively. Arrays, collections and maps are rebuilt with every element,
     * and every map key and value, evaluated. Strings are evaluated as expressions, and any other
     * object is returned unchanged. New containers are built each time, so the stored template
     * stays intact for the next message.
     */
    @SuppressWarnings("unchecked")
    protected <T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message) throws TransformerException
    {
        // The result is always a plain Object[] from ArrayList.toArray, whatever the input's
        // component type. transformArgument later rebuilds the typed array.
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
        else if (expressionCandidate instanceof Collection)
        {
            Collection<Object> collectionTemplate = (Collection<Object>) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (Object object : collectionTemplate)
            {
                newCollection.add(evaluateExpressionCandidate(object, message));
            }
            return (T) newCollection;
        }
        else if (expressionCandidate instanceof Map)
        {
            Map<Object, Object> mapTemplate = (Map<Object, Object>) expressionCandidate;
            Map<Object, Object> newMap = new java.util.HashMap<Object, Object>();
            for (Map.Entry<Object, Object> entry : mapTemplate.entrySet())
            {
                newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
            }
            return (T) newMap;
        }
        else if (expressionCandidate instanceof String[])
        {
            String[] stringArrayTemplate = (String[]) expressionCandidate;
            Object[] newArray = new String[stringArrayTemplate.length];
            for (int j = 0; j < stringArrayTemplate.length; j++)
            {
                newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
            }
            return (T) newArray;
        }
        else if (expressionCandidate instanceof String)
        {
            T arg;
            String expression = (String) expressionCandidate;
            // A string that starts with the prefix, contains no later prefix and ends with the
            // suffix is one whole expression: #[x] is evaluated and may yield any object. Anything
            // else is parsed as a template, so a#[x] or #[x]#[y] (last prefix at index 4) has its
            // embedded expressions substituted into a String.
            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix()))
            {
                arg = (T) expressionManager.evaluate(expression, message);
            }
            else
            {
                arg = (T) expressionManager.parse(expression, message);
            }

            // An expression that yields the whole message is unwrapped to its payload, so the
            // connector receives data rather than the message object.
            if (arg instanceof MuleMessage)
            {
                arg = (T) ((MuleMessage)arg).getPayload();
            }
            return arg;

        }
        else
        {
            return expressionCandidate;
        }
    }
    
    /**
     * Converts arg to type. An array is converted element by element, which requires type to be an
     * array class. Otherwise a registry transformer from the runtime class of arg to type is used,
     * unless arg is already assignable. A null arg is returned as null.
     */
    @SuppressWarnings("unchecked")
   private <U, V> V transformArgument(U arg, Class<V> type) throws TransformerException, IllegalAccessException, InstantiationException
    {
       // Null stays null with no transformer lookup, so an expression evaluating to null reaches
       // the connector as a null argument.
       if (arg == null)
       {
           return null;
       }
       if (arg.getClass().isArray())
       {
           Object[] collection = (Object[]) arg;
           // Example: Object[]{"a", "b"} with type String[].class gives a new String[2]. Each
           // element is converted by the recursive call against String.class and stored with
           // Array.set.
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
           // The transformer is chosen from the argument's runtime class, so a template whose
           // result type differs between messages may use a different transformer for each.
           Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
           return (V) t.transform(arg);
       }
       else
       {
           return (V) arg;
       }
    }
       
   @SuppressWarnings("unchecked")
   private <U,V> List<V> transformList(U arg, Class<V> type) throws TransformerException, InstantiationException, IllegalAccessException
   {
       List<?> collection =  (List<?>) arg;
       List<V> newCollection = new ArrayList<V>();
       for (Object object : collection)
       {
          newCollection.add(transformArgument(object, type));
       }
       return newCollection;
   }

   @SuppressWarnings("unchecked")
   private <U,K, V> Map<K,V> transformMap(U arg, Class<K> type, Class<V> objType) throws TransformerException, InstantiationException, IllegalAccessException
   {
       Map<?,?> collection = (Map<?,?>) arg;
       Map<K,V> newCollection = new HashMap<K,V>();
       for (Object key : collection.keySet())
       {
           Object object = collection.get(key);
           newCollection.put(transformArgument(key, type), transformArgument(object, objType));
       }
       return newCollection;
    }

    protected MuleEvent createResultEvent(MuleEvent event, Object result) throws MuleException
    {
        if (result instanceof MuleMessage)
        {
            return new DefaultMuleEvent((MuleMessage) result, event);
        }
        else if (result != null)
        {
            event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        }
        else
        {
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(),event.getMuleContext()), event);
        }
    }
    
    @Override
    public String toString()
    {
        // Appears in the failed-to-invoke message built in process, naming both the operation and
        // the connector instance.
        return String.format("UpdateInviteeStatusMessageProcessor [object=%s, methodName=updateInviteeStatus]", object);
    }

    /**
     * The context supplies the registry used for connector and transformer lookups, and the
     * expression manager cached in initialise.
     */
    public void setMuleContext(MuleContext context)
    {
        this.muleContext = context;
    }
    
    public void setEventId(Object value)
    {
        this.eventId = value;
    }
    
    public void setEventIdType(Object value)
    {
        this.eventIdType = value;
    }
    
    public void setStatus(Object value)
    {
        this.status = value;
    }
    
    /**
     * A connector set here before initialise causes the registry lookup and default creation to be
     * skipped.
     */
    public void setObject(org.mule.module.netsuite.NetSuiteCloudConnector object)
    {
        this.object = object;
    }
    
   }
