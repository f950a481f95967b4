/*
 * Adapts one connector call to a Mule flow: process evaluates the configured jobId against the
 * current message, converts the outcome to a String, passes it to the connector's
 * getAsyncFindResult, and writes what comes back into the event. The container must call
 * setMuleContext before initialise, and initialise before process, because initialise resolves the
 * connector (unless setObject supplied one) and fetches the expression manager that argument
 * evaluation relies on. evaluateExpressionCandidate and transformArgument form a two-stage
 * pipeline, the first resolving expressions and the second coercing types. createResultEvent then
 * turns the call's return value into the outgoing event.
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
 * Invokes the method '<strong>getAsyncFindResult</strong>' on a object of type '
 * <strong>org.mule.module.netsuite.NetSuiteCloudConnector</strong>'
 * 
 */
public class GetAsyncFindResultMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());

    /**
     * Instance of the object on which the method '<code>getAsyncFindResult</code>' will be invoked
     * 
     */
    protected org.mule.module.netsuite.NetSuiteCloudConnector object;

    /**
     * Raw configured job id, kept unevaluated. It may be a literal or an expression string, and it
     * is resolved again against each message in process. When it is null, the connector receives
     * null.
     */
    protected Object jobId;

    /**
     * Prefix and suffix of Mule-style expressions, fixed in the constructor and used to tell a
     * string that is one whole expression from a template with embedded ones.
     */
    protected TemplateParser.PatternInfo patternInfo;

    
    /**
     * Assigned only by initialise, so any string argument can be evaluated only after
     * initialisation has run.
     */
    protected ExpressionManager expressionManager;
    
    protected MuleContext muleContext;

    public GetAsyncFindResultMessageProcessor() {
        patternInfo = TemplateParser.createMuleStyleParser().getStyle();
        
    }

    /**
     * A connector set through setObject is kept as is; only when none was given is the registry
     * consulted.
     */
    public void initialise()
        throws InitialisationException
    {

        if (object == null) {
            lookupObjectInstance();
        }
        
        // muleContext is dereferenced unconditionally here, so setMuleContext must already have
        // been called.
        this.expressionManager = muleContext.getExpressionManager();
    }

    protected void lookupObjectInstance()
        throws InitialisationException
    {

        // Looking up by type raises RegistrationException when more than one connector is
        // registered, and that is reported as a configuration error asking for a specific
        // instance.
        try {
            object = muleContext.getRegistry().lookupObject(org.mule.module.netsuite.NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        // When no connector is registered, a new one is created and registered under its class
        // name, so it is held by the registry and not only by this processor.
        if (object == null) {
            try {
                object = new org.mule.module.netsuite.NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }

    }

    /**
     * Failures while evaluating or converting the argument are wrapped in a MessagingException
     * carrying the event, before the connector is touched. Any exception from the call itself, or
     * from building the result event, is wrapped with a failed-to-invoke message naming the
     * connector.
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {

        MuleMessage message = event.getMessage();

        MuleEvent resultEvent = event;

		// This local shadows the field of the same name and stays null when no job id is
		// configured.
		String jobId = null;
        try {
	        if (this.jobId != null) {
		        // For example, a configured literal "42" contains no expression prefix, so it is
		        // parsed as a template and yields the String "42". That String is already
		        // assignable to String, so transformArgument returns it unchanged.
		        jobId = transformArgument(evaluateExpressionCandidate(this.jobId, message), String.class);
			}
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
			throw new MessagingException(event, e);
		} catch (InstantiationException e) {
			throw new MessagingException(event, e);
		}        
		try {

            // The connector is called even when jobId is null.
            Object result = object.getAsyncFindResult(jobId);

            // create the response
            resultEvent = createResultEvent(event, result);

        } catch (Exception e) {
            // The message names the connector through its own toString, not this processor's.
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }

        return resultEvent;
        
    }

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
     * Recursively resolves expressions inside a configured value and builds new containers rather
     * than changing the configured ones. Arrays come back as Object[], other collections as
     * ArrayList, maps as HashMap, strings as their evaluated values, and anything else unchanged.
     * The candidate must not be null, which is why process calls this only for fields that are
     * set.
     */
    @SuppressWarnings("unchecked")
    protected <T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {

        // This check comes first, so any array, whatever its component type, is rebuilt as an
        // Object[]. transformArgument later restores the component type the parameter needs.
        if (expressionCandidate.getClass().isArray()) {

            T[] collectionTemplate = (T[]) expressionCandidate;

            Collection<Object> newCollection = new ArrayList<Object>();

            for (int i = 0; i < collectionTemplate.length; i++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }

            return (T) newCollection.toArray();

        } else if (expressionCandidate instanceof Collection<?>) {

            // Any collection, including a set, becomes an ArrayList in the source's iteration
            // order.
            Collection<Object> collectionTemplate = (Collection<Object>) expressionCandidate;

            Collection<Object> newCollection = new ArrayList<Object>();

            for (Object object: collectionTemplate) {
                newCollection.add(evaluateExpressionCandidate(object, message));
            }

            return (T) newCollection;

        } else if (expressionCandidate instanceof Map<?, ?>) {

            Map<Object, Object> mapTemplate = (Map<Object, Object>) expressionCandidate;

            Map<Object, Object> newMap = new HashMap<Object, Object>();

            // Keys are evaluated as well as values. If two keys evaluate to the same result, the
            // entry iterated later overwrites the earlier one.
            for (Map.Entry<Object, Object> entry: mapTemplate.entrySet()) {
                newMap.put(
                    evaluateExpressionCandidate(entry.getKey(), message), 
                    evaluateExpressionCandidate(entry.getValue(), message));
            }
            
            return (T) newMap;
        
        } else if (expressionCandidate instanceof String[]) {

            T[] stringArrayTemplate = (T[]) expressionCandidate;

            Object[] newArray = new String[stringArrayTemplate.length];

            for (int j = 0; j < stringArrayTemplate.length; j++) {
                newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
            }
            
            return (T) newArray;

        } else if (expressionCandidate instanceof String) {

            String  expression = (String) expressionCandidate;
            
            T argument;
            
            // A string that starts with the expression prefix, holds no other, and ends with the
            // suffix is evaluated as one expression, so its result keeps its own type (a number, a list, a
            // message). Any other string is parsed as a template and yields text, with each
            // embedded expression replaced by its value.
            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix())) {
                
                // evaluate just an expression
                argument = (T) expressionManager.evaluate(expression, message);

            } else {

                // evaluate a template with multiple expressions
                argument = (T) expressionManager.parse(expression, message);

            }
        
            // An expression that yields a whole message is unwrapped to its payload, so the
            // connector receives the data rather than the message object.
            if (argument instanceof MuleMessage) {
                argument = (T) ((MuleMessage) argument).getPayload();
            }
            return argument;

        } else {

            // Non-string scalars, such as numbers or enum constants, are passed through as
            // configured.
            return expressionCandidate;

        }

    }

    /**
     * Coerces an evaluated value to the parameter type. Null stays null. Arrays are rebuilt
     * element by element using the component type of type. Values already assignable to type pass
     * through. Anything else goes through a transformer from the Mule registry, matched on source
     * and target data types.
     */
    private <U, V> V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {

		if (arg == null) {
			return null;
		}
		if (arg.getClass().isArray()) {
            
			Object[] collection = (Object[]) arg;

            // Here type must be an array class, since its component type decides the new array.
            // For example, an Object[] {"a","b"} converted for String[] yields a String[2] holding
            // both strings.
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
		
            for (int i = 0; i < collection.length; i++) {
                Array.set(newCollection, i, transformArgument(collection[i],type.getComponentType()));    
			}
			
			return (V) newCollection;

        } else if (! type.isAssignableFrom(arg.getClass())) {

			// For example, an Integer 42 evaluated for a String parameter is not assignable, so
			// the registry is asked for an Integer-to-String transformer.
			DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
	
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
	
            return (V) t.transform(arg);

        } else {
            
            return (V) arg;

		}
    
    }

    private <U, V> List<V> transformList(U arg, Class<V> generic) throws TransformerException, InstantiationException, IllegalAccessException {
		List<?> collection = (List<?>) arg;
	
		List<V> newCollection = new ArrayList<V>();
	
		for (Object object : collection) {
			newCollection.add(transformArgument(object,generic));    
		}
		
		return newCollection;
	}
	
	private <U,K,V> Map<K,V> transformMap(U arg, Class<K> genericKey,Class<V> genericObj) throws TransformerException, InstantiationException, IllegalAccessException {
		Map<?,?> collection = (Map<?,?>) arg;
	
		Map<K,V> newCollection = new HashMap<K,V>();
		
		for (Object key : collection.keySet()) {
			Object object = collection.get(key);
			newCollection.put(transformArgument(key,genericKey),transformArgument(object,genericObj));    
		}
		
		return newCollection;
	}

    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {

        if (result instanceof MuleMessage) {

            // A returned message replaces the flow's message wholesale, in a new event built from
            // the original one.
            return new DefaultMuleEvent((MuleMessage)result, event);

        } else {

            if (result != null) {
    
                // Any other non-null result overwrites only the payload of the current message
                // through a transformer template. The message's other state stays in place, and
                // the same event is returned.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                
                return event;
    
            } else {
                
                // A null result produces a new message carrying NullPayload, so the previous
                // payload does not travel on as though it were the result.
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
    
            }

        }

    }

    public String toString() {

        // Shows the connector instance; the method name is fixed text.
        return String.format(
            "GetAsyncFindResultMessageProcessor [object=%s, methodName=getAsyncFindResult]", 
            object);
    
    }

    /**
     * Sets the value for property <code>muleContext</code>.
     */
    public void setMuleContext(MuleContext context) {

        // Must run before initialise, which reads both the registry and the expression manager
        // from this context.
        this.muleContext = context;
    
    }

    /**
     * Sets the value of property <code>jobId</code>
     * 
     */
    public void setJobId(Object value) {

        // Stored exactly as given; evaluation is deferred to each call of process.
        this.jobId = value;
    
    }

    /**
     * Sets the value of property <code>object</code>
     * 
     */
    public void setObject(org.mule.module.netsuite.NetSuiteCloudConnector object) {

        // Supplying a connector here makes initialise skip both the registry lookup and the
        // creation of a new instance.
        this.object = object;
    
    }

}
