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
import org.mule.module.netsuite.RecordIdType;
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

/**
 * Processes an {@link org.mule.api.MuleEvent} by invoking the addFile method on a {@link NetSuiteCloudConnector}.
 */
public class AddFileMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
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
     * parameter: attributes
     */
    protected Object attributes;

    /**
     * parameter: content
     */
    protected Object content;

    /**
     * parameter: fileName
     */
    protected Object fileName;

    /**
     * parameter: folderId
     */
    protected Object folderId;

    /**
     * parameter: folderIdType
     */
    protected Object folderIdType;

    /**
     * Contains the pattern infos used for evaluating MEL expressions
     */
    protected TemplateParser.PatternInfo patternInfo;
    {
        // Instance initializer: every processor keeps the prefix and suffix of the Mule-style
        // expression syntax, which evaluateExpressionCandidate uses to tell a whole expression
        // from a template.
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
            // A connector injected through setObject takes precedence; the registry is consulted
            // only when none was set.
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

        // Lookup by type throws RegistrationException when more than one connector is registered,
        // since it cannot choose one; the configuration must then name a specific instance.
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
            
        // No connector is registered yet: create one and register it so processors initialised
        // after this one find the same instance instead of creating another.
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
        Map<String, Object> attributesArg = null;
        // Parameters that were never configured stay null and are passed to addFile as null,
        // without any evaluation.
        Object contentArg = null;
        String fileNameArg = null;
        String folderIdArg = null;
        RecordIdType folderIdTypeArg = null;

        // evaluate method parameters
        try {

            // The evaluated attributes must be a Map, because transformMap casts them; keys are
            // converted to String and values kept as Object.
            if (this.attributes != null) {
                // evaluate expression and do any necessary transformations
                attributesArg = transformMap(evaluateExpressionCandidate(this.attributes, message), String.class, Object.class);
            }
            // Every value is assignable to Object, so the content value, an array such as byte[]
            // included, is passed exactly as evaluated, with no transformer lookup.
            if (this.content != null) {
                // evaluate expression and do any necessary transformations
                contentArg = transformArgument(evaluateExpressionCandidate(this.content, message), Object.class);
            }
            if (this.fileName != null) {
                // evaluate expression and do any necessary transformations
                fileNameArg = transformArgument(evaluateExpressionCandidate(this.fileName, message), String.class);
            }
            if (this.folderId != null) {
                // evaluate expression and do any necessary transformations
                folderIdArg = transformArgument(evaluateExpressionCandidate(this.folderId, message), String.class);
            }
            // A value that is not already a RecordIdType, such as a String, is converted by a
            // transformer found in the registry.
            if (this.folderIdType != null) {
                // evaluate expression and do any necessary transformations
                folderIdTypeArg = transformArgument(evaluateExpressionCandidate(this.folderIdType, message), RecordIdType.class);
            }
            
        } catch (TransformerException e) {
            // Evaluation and conversion failures are wrapped with the event so the failing message
            // travels with the exception.
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
                
        // Any exception from addFile or from building the result is wrapped with this processor's
        // description, which names the connector and the method.
        try
        {
            // call method
            Object result = object.addFile(attributesArg, contentArg, fileNameArg, folderIdArg, folderIdTypeArg);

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

        // Arrays are rebuilt element by element; the configured template is never modified, so it
        // can be evaluated again for each event.
        if (expressionCandidate.getClass().isArray())
        {
            // if expression candidate is an array, recurse into it
            Object[] collectionTemplate = (Object[]) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; i < collectionTemplate.length; ++i) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            // toArray returns Object[], so the original element type is not kept: a String[]
            // template comes back as Object[].
            return (T) newCollection.toArray();
        }
        else if (expressionCandidate instanceof Collection<?>)
        {
            // if expression candidate is a collection, recurse into it
            Collection<Object> collectionTemplate = (Collection<Object>) expressionCandidate;
            // Any collection type comes back as an ArrayList in the template's iteration order, so
            // a Set template may hold duplicates after evaluation.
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
            // Keys are evaluated too; two keys that evaluate to the same value collapse into one
            // entry, and whichever is iterated last wins.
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
            // A string wrapped in the delimiters is evaluated as one expression so its result
            // keeps its own type, e.g. #[payload] yields the payload object; anything else is
            // parsed as a template and yields a String, e.g. file-#[x].txt. A string like
            // #[a]-#[b] holds a second expression and is parsed as a template too.
            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix())) {
                // evaluate a single expression
                arg = expressionManager.evaluate(expression, message);
            }
            else {
                // evaluate string with possible embedded expressions
                arg = expressionManager.parse(expression, message);
            }
            // Unwrap a MuleMessage result so the connector receives its payload, not the message.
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
        // An array argument already of the target type, such as byte[] content for Object, is
        // returned as it is. Any other array needs an array class as type; each element is
        // converted to the component type and stored in a new array of that type.
        if (arg.getClass().isArray() && !type.isAssignableFrom(arg.getClass())) {
            // if the argument is an array, transform each element
            Object[] collection = (Object[]) arg;
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; i < collection.length; ++i) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return (V) newCollection;
        } else if (!type.isAssignableFrom(arg.getClass())) {
            // Not already of the target type: look up a registry transformer from the runtime
            // class to the target, e.g. String to RecordIdType, and apply it.
            DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
            return (V) t.transform(arg);
        } else {
            // Already assignable, so the same object is returned without a copy.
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

        // Each element is converted separately into a new ArrayList; the input list is left
        // untouched.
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

        // Keys and values are converted independently; keys that become equal after conversion
        // overwrite each other, so the result can be smaller than the input.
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

        // A returned MuleMessage replaces the current message; any other non-null result
        // overwrites the payload of the existing message, which is then returned; null produces a
        // new message carrying NullPayload rather than a Java null.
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
        return String.format("AddFileMessageProcessor [object=%s, methodName=addFile]", object);
    }

    /**
     * @see org.mule.api.context.MuleContextAware#setMuleContext(org.mule.api.MuleContext)
     */    
    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * @see #attributes
     */
    public void setAttributes(Object value)
    {
        this.attributes = value;
    }
    
    /**
     * @see #content
     */
    public void setContent(Object value)
    {
        this.content = value;
    }
    
    /**
     * @see #fileName
     */
    public void setFileName(Object value)
    {
        this.fileName = value;
    }
    
    /**
     * @see #folderId
     */
    public void setFolderId(Object value)
    {
        this.folderId = value;
    }
    
    /**
     * @see #folderIdType
     */
    public void setFolderIdType(Object value)
    {
        this.folderIdType = value;
    }
    
    /**
     * @see #object
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }
}
