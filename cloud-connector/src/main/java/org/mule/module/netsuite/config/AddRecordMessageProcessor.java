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
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

/**
 * Processes an {@link org.mule.api.MuleEvent} by invoking the addRecord method on a {@link NetSuiteCloudConnector}.
 */
public class AddRecordMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
{

    /**
     * logger used by this class
     */
    protected final transient Log logger = LogFactory.getLog(getClass());

    /**
     * Object on which the method will be invoked
     */
    protected NetSuiteCloudConnector object;

    /**
     * parameter: recordType
     */
    protected Object recordType;

    /**
     * parameter: attributes
     */
    protected Object attributes;

    /**
     * Contains the pattern infos used for evaluating MEL expressions
     */
    protected TemplateParser.PatternInfo patternInfo;
    {
        // Instance initializer: the Mule-style expression prefix and suffix are read once per
        // processor and later decide whether a string is one expression or a template.
        TemplateParser parser = TemplateParser.createMuleStyleParser();
        patternInfo = parser.getStyle();
    }

    /**
     * Mule expression manager with which to evaluate expressions
     */
    protected ExpressionManager expressionManager;

    /**
     * Mule context
     */
    protected MuleContext muleContext;


    /**
     * Processor initialisation.
     * @throws InitialisationException if there's an error during processor initialisation
     */
    public void initialise() throws InitialisationException {

        // get object instance to work with if not already set
        if (object == null) {
            // Only when no connector was injected through setObject; an injected one is kept as
            // is.
            lookupObjectInstance();
        }

        // initialize expression manager
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * Gets the instance to work with from the registry. It must exist there or an
     * {@link InitialisationException} will be thrown.
     * @throws InitialisationException
     */
    protected void lookupObjectInstance() throws InitialisationException {

        // Lookup by type fails with RegistrationException if several connectors are registered;
        // startup then stops until the configuration names one explicitly.
        try {
            
            // look up instance
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);            
        }
        catch (RegistrationException e) {
            
            // multiple instances of the object type found in the registry, 
            // so you need to configure a specific instance
            throw new InitialisationException(CoreMessages.initialisationFailure(
                    String.format("Multiple instances of '%s' were found in the registry so you need to configure a " +
                            "specific instance", NetSuiteCloudConnector.class)), this);            
        }
            
        // Nothing registered: create a connector and register it so processors initialised
        // afterwards reuse this instance.
        if (object == null) {
                
            // create a new instance
            try {
                object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            }
            catch (RegistrationException e) {

                throw new InitialisationException(CoreMessages.initialisationFailure(
                        "Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Processes a Mule event.
     * @param event Mule event to be processed
     * @return the incoming event with the invocation result set as its payload
     * @throws MuleException if there's an error invoking the method
     */
    public MuleEvent process(MuleEvent event) throws MuleException
    {
        // retrieve current message
        MuleMessage message = event.getMessage();

        // create default result
        MuleEvent resultEvent = event;
        
        // parameters needed for invocation
        RecordType recordTypeArg = null;
        // Unconfigured parameters remain null and reach addRecord as null.
        Map<String, Object> attributesArg = null;

        // evaluate method parameters
        try {

            // A recordType value that is not already a RecordType, such as a String, is converted
            // by a transformer looked up in the registry.
            if (this.recordType != null) {
                // evaluate expression and do any necessary transformations
                recordTypeArg = transformArgument(evaluateExpressionCandidate(this.recordType, message), RecordType.class);
            }
            // The evaluated attributes must be a Map, as transformMap casts them; keys become
            // String, values stay Object.
            if (this.attributes != null) {
                // evaluate expression and do any necessary transformations
                attributesArg = transformMap(evaluateExpressionCandidate(this.attributes, message), String.class, Object.class);
            }
            
        } catch (TransformerException e) {
            // Failures while evaluating or converting parameters are wrapped with the current
            // event before addRecord is called.
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
                
        // Exceptions from addRecord or from building the result are wrapped with this processor's
        // description as the failed invocation.
        try
        {
            // call method
            Object result = object.addRecord(recordTypeArg, attributesArg);

            // create the event to return
            resultEvent = createResultEvent(event, result);
        }
        catch (Exception e)
        {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }

        return resultEvent;
    }

    /**
     * Evaluates and transforms, if needed, a parameter.
     * @param <U>  type of the expression
     * @param <V>  class to transform to
     * @param event the current {@link MuleEvent}
     * @param template an expression argument for a parameter
     * @param type the {@link Class} to transform result to
     * @return an {@link Object} containing the result of the evaluation
     * @throws MessagingException if there's an error evaluating or transforming the result
     */
    protected <U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type) throws MessagingException
    {
        // retrieve current message
        MuleMessage message = event.getMessage();

        // evaluate expression and do any necessary transformations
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
     * Evaluates a parameter that can be an expression or a nested collection, array or map.
     * @param expressionCandidate the parameter
     * @param message the message on which to base expression evaluation
     * @return the evaluation result
     * @throws TransformerException
     */
    @SuppressWarnings("unchecked")
    protected <T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message) throws TransformerException {

        // Arrays are evaluated into a fresh Object[]; the configured template stays unchanged for
        // later events.
        if (expressionCandidate.getClass().isArray())
        {
            // if expression candidate is an array, recurse into it
            Object[] collectionTemplate = (Object[]) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; i < collectionTemplate.length; ++i) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            // The element type is lost here: a String[] template evaluates to an Object[].
            return (T) newCollection.toArray();
        }
        else if (expressionCandidate instanceof Collection<?>)
        {
            // if expression candidate is a collection, recurse into it
            Collection<Object> collectionTemplate = (Collection<Object>) expressionCandidate;
            // Every collection is returned as an ArrayList in iteration order; a Set template can
            // therefore yield duplicates.
            Collection<Object> newCollection = new ArrayList<Object>();
            for (Object object : collectionTemplate) {
                newCollection.add(evaluateExpressionCandidate(object, message));
            }
            return (T) newCollection;            
        }
        else if (expressionCandidate instanceof Map<?, ?>)
        {
            // if expression candidate is a map, recurse into it            
            Map<Object, Object> mapTemplate = (Map<Object, Object>) expressionCandidate;
            // Both keys and values are evaluated; keys that evaluate equal collapse, the last one
            // iterated wins.
            Map<Object, Object> newMap = new HashMap<Object, Object>();
            for (Map.Entry<Object, Object> entry : mapTemplate.entrySet()) {
                newMap.put(evaluateExpressionCandidate(entry.getKey(), message),
                        evaluateExpressionCandidate(entry.getValue(), message));
            }
            return (T) newMap;            
        }
        else if (expressionCandidate instanceof String[])            
        {
            // if expression candidate is a string array, recurse into it
            String[] stringArrayTemplate = (String []) expressionCandidate;            
            Object[] newArray = new String[stringArrayTemplate.length];
            for (int j = 0; j < stringArrayTemplate.length; j++) {
                newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
            }            
            return (T) newArray;            
        }
        else if (expressionCandidate instanceof String)
        {
            // if expression candidate is a string, try to parse it using the expression manager
            Object arg;
            String expression = (String) expressionCandidate;
            // Delimited strings are evaluated whole so a non-String result such as a RecordType
            // survives; other strings are parsed as templates and always yield a String. Example:
            // #[payload] gives the payload object, while id-#[x] gives text.
            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix())) {
                // evaluate a single expression
                arg = expressionManager.evaluate(expression, message);
            }
            else {
                // evaluate string with possible embedded expressions
                arg = expressionManager.parse(expression, message);
            }
            // A MuleMessage result is replaced by its payload before being passed on.
            if (arg instanceof MuleMessage) {
                // grab the message payload if the result is a MuleMessage
                arg = ((MuleMessage) arg).getPayload();
            }   
            return (T) arg;
        }

        // parameter is not an expression nor a collection, just return it
        return expressionCandidate;
    }

    /**
     * Transforms, if needed, an {@link Object} to another {@link Class}
     * @param <U>  original type expression type
     * @param <V>  class to transform to 
     * @param arg  {@link Object} to transform
     * @param type {@link Class} to transform to
     * @return the transformation result
     * @throws TransformerException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    @SuppressWarnings("unchecked")
    private <U, V> V transformArgument(U arg, Class<V> type) throws TransformerException, IllegalAccessException, InstantiationException {
        if (arg == null) {
            return null;
        }
        // Arrays not already of the target type need an array target type; each element is
        // converted to the component type into a new typed array.
        if (arg.getClass().isArray() && !type.isAssignableFrom(arg.getClass())) {
            // if the argument is an array, transform each element
            Object[] collection = (Object[]) arg;
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; i < collection.length; ++i) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return (V) newCollection;
        } else if (!type.isAssignableFrom(arg.getClass())) {
            // The runtime class is not assignable to the target, so a registry transformer between
            // the two types performs the conversion.
            DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
            return (V) t.transform(arg);
        } else {
            // Already of the target type: returned unchanged, not copied.
            return (V) arg;
        }
    }

    /**
     * Transforms a {@link java.util.List}
     * @param <U>  original type 
     * @param <V>  generic type 1
     * @param arg  {@link List} to transform
     * @param generic {@link Class} to use as generic
     * @return the transformation result
     * @throws TransformerException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private <U, V> List<V> transformList(U arg, Class<V> generic) throws TransformerException, InstantiationException,
            IllegalAccessException {

        List<?> collection = (List<?>) arg;
        List<V> newCollection = new ArrayList<V>();
        for (Object object : collection) {
            newCollection.add(transformArgument(object, generic));
        }

        return newCollection;
    }

    /**
     * Transforms a {@link Map}
     * @param <U>  original type 
     * @param <K>  generic key for {@link Map}
     * @param <V>  generic type for {@link Map}
     * @param arg  {@link Map} to transform
     * @param genericKey {@link Class} to use as generic key
     * @param genericObj {@link Class} to use as generic object
     * @return the transformation result
     * @throws TransformerException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    @SuppressWarnings("unchecked")
    private <U, K, V> Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj) throws TransformerException,
            InstantiationException, IllegalAccessException {

        // Each key and value goes through transformArgument into a new HashMap; keys that convert
        // to equal values overwrite one another.
        Map<?, ?> collection = (Map<?, ?>) arg;
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key : collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }

        return newCollection;
    }

    /**
     * Creates the {@link MuleEvent} to return after method invocation
     * @param event the original {@link MuleEvent}
     * @param result the invocation result that is returned by the method
     * @return a {@link MuleEvent} to be returned by the message processor
     * @throws MuleException if there's an error creating the result event
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result) throws MuleException {

        // A MuleMessage result replaces the message; another non-null result overwrites the
        // existing message's payload; null yields a new NullPayload message.
        if (result instanceof MuleMessage) {

            // return received result message
            return new DefaultMuleEvent((MuleMessage) result, event);
        }
        else if (result != null) {

            // replace original event's payload with method invocation result
            event.getMessage().applyTransformers(event,
                    Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));

            // return transformed original event
            return event;
        }
        else {

            // return a new null result event
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return String.format("AddRecordMessageProcessor [object=%s, methodName=addRecord]", object);
    }

    /**
     * @see org.mule.api.context.MuleContextAware#setMuleContext(org.mule.api.MuleContext)
     */    
    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * @see #recordType
     */
    public void setRecordType(Object value)
    {
        this.recordType = value;
    }
    
    /**
     * @see #attributes
     */
    public void setAttributes(Object value)
    {
        this.attributes = value;
    }
    
    /**
     * @see #object
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }
}
