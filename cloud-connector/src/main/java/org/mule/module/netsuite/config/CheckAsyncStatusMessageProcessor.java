/*
 * Resolves a configured job identifier against each incoming Mule message, passes it to the
 * connector's checkAsyncStatus call and puts the call's result into the event that flows on.
 * Setters supply the connector, the job-id template and the Mule context. initialise must run
 * after setMuleContext, because it reads the context to find or create the connector and to fetch
 * the expression manager. Each argument goes through two stages: evaluateExpressionCandidate
 * replaces Mule expressions found in strings, arrays, collections and maps, then transformArgument
 * converts the outcome to the parameter type through a registry transformer. createResultEvent
 * then decides how the result reaches the outgoing event.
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

public class CheckAsyncStatusMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
{

	/**
	 * Logger used by this class
	 */
	protected final transient Log logger;
	
	/**
	 * Connector whose checkAsyncStatus is called. If no setter supplied one, initialise takes the
	 * registry's single instance or creates and registers a new one.
	 */
	protected NetSuiteCloudConnector object;
	/**
	 * Unevaluated job-id setting: a literal, a Mule expression string, or a nested array,
	 * collection or map of them. It is resolved again for every event, and when it is null the
	 * connector receives a null job id.
	 */
	protected Object jobId;

	/**
	 * Prefix and suffix of Mule-style expressions, used to tell a string that is exactly one
	 * expression from text with embedded expressions.
	 */
	protected TemplateParser.PatternInfo patternInfo;
	protected ExpressionManager expressionManager;
	
	protected MuleContext muleContext;
	
	public CheckAsyncStatusMessageProcessor()
	{
		this.logger = LogFactory.getLog(getClass());
		patternInfo = TemplateParser.createMuleStyleParser().getStyle();
	}
	
	public void initialise() throws InitialisationException
	{
		if (object == null)
		{
			lookupObjectInstance();
		}
		// Every string argument is evaluated through this manager in evaluateExpressionCandidate,
		// so process depends on initialise having run first.
		expressionManager = muleContext.getExpressionManager();
	}
		
	/**
	 * A RegistrationException from the typed lookup is reported as several candidate instances.
	 * When none is found, a default connector is created and registered under its class name, so
	 * later lookups by type return that same instance instead of creating another.
	 */
	protected void lookupObjectInstance() throws InitialisationException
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
			} catch (RegistrationException e) 
			{
		        throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
			}
		}
	}

	public MuleEvent process(MuleEvent event) throws MuleException 
	{
		MuleMessage message = event.getMessage();
		MuleEvent resultEvent = event;
		
		String jobId = null;
			
		try 
		{
			if (this.jobId != null)
			{
				// For example, a setting of "#[header:jobId]" yields the header's value. If that
				// value is not already a String, a registry transformer converts it.
				jobId = transformArgument(evaluateExpressionCandidate(this.jobId, message), String.class);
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
			// Any failure of the connector call, or of building the result event, is wrapped in a
			// MessagingException naming the connector.
			Object result = object.checkAsyncStatus(jobId);
			resultEvent = createResultEvent(event, result);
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
	
	@SuppressWarnings("unchecked")
	protected <T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message) throws TransformerException
	{
		// Recurses through containers so that expressions nested at any depth are evaluated.
		// Callers must pass a non-null value, since getClass is called first. Any array, String
		// arrays included, takes this branch and comes back as an Object[].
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
		else if (expressionCandidate instanceof Collection<?>)
		{
			Collection<Object> collectionTemplate = (Collection<Object>) expressionCandidate;
			Collection<Object> newCollection = new ArrayList<Object>();
			for (Object object : collectionTemplate) 
			{
				newCollection.add(evaluateExpressionCandidate(object, message));
			}
			return (T) newCollection;
		}
		else if (expressionCandidate instanceof Map<?, ?>)
		{
			Map<Object, Object> mapTemplate = (Map<Object, Object>) expressionCandidate;
			Map<Object, Object> newMap = new HashMap<Object, Object>();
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
			for (int i = 0; i < stringArrayTemplate.length; i++) 
			{
				newArray[i] = evaluateExpressionCandidate(stringArrayTemplate[i], message);
			}
			return (T) newArray;
		}
		else if (expressionCandidate instanceof String)
		{
			String expression = (String) expressionCandidate;
			T arg;
			// The whole string is evaluated as one expression only when it starts with the prefix,
			// has no later prefix and ends with the suffix. Thus "#[header:id]" is evaluated and
			// may return any object, while "job-#[header:id]" or "#[a]#[b]" are parsed into a
			// String with each expression substituted.
			if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix()))
			{
				arg = (T) expressionManager.evaluate(expression, message);
			}
			else
			{
				arg = (T) expressionManager.parse(expression, message);
			}
			// An expression that yields a whole message is reduced to its payload, so the
			// connector gets the data rather than the envelope.
			if (arg instanceof MuleMessage)
			{
				arg = (T) ((MuleMessage) arg).getPayload();
			}
			return  arg;
		}
		else
		{
			return expressionCandidate;
		}
	}

	private <U, V> V transformArgument(U arg, Class<V> type) throws TransformerException, IllegalAccessException, InstantiationException 
	{
		// A null arg is returned as null. An array argument needs an array target type, and each
		// element is converted to that component type.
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
			return (V) t.transform(arg);
		}
		else
		{
			return  (V) arg;
		}
	}
	
	private <U, V> List<V> transformList(U arg, Class<V> generic) throws TransformerException, InstantiationException, IllegalAccessException 
	{
		List<?> collection = (List<?>) arg;
		List<V> newCollection = new ArrayList<V>();
		for (Object object : collection) 
		{
			newCollection.add(transformArgument(object, generic));
		}
		return newCollection;
	}
	
	private <U, K, V> Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj) throws TransformerException, InstantiationException, IllegalAccessException 
	{
		Map<?, ?> collection = (Map<?, ?>) arg;
		Map<K, V> newCollection = new HashMap<K, V>();
		for (Object key : collection.keySet()) 
		{
			Object object = collection.get(key);
			newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
		}
		return newCollection;
	}
	
	/**
	 * A returned MuleMessage becomes the message of a new event. Any other non-null result
	 * overwrites the payload of the current event in place, keeping its properties. A null result
	 * yields a new event with NullPayload, so the old payload does not flow on as if it were the
	 * answer.
	 */
	protected MuleEvent createResultEvent(MuleEvent event, Object result) throws MuleException
	{
		if (result instanceof MuleMessage)
	    {
	        return new DefaultMuleEvent((MuleMessage) result, event);
	    }
	    else if (result != null)
	    {
	      
	        event.getMessage().applyTransformers(event,
	            Collections.singletonList(new TransformerTemplate(
	                new TransformerTemplate.OverwitePayloadCallback(result))));
	        return event;
	    }
	    else
	    {
	        return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
	    }
	}

	@Override
	public String toString() 
	{
		return String.format("%s [object=%s, methodName=%s]", "CheckAsyncStatusMessageProcessor", object, "checkAsyncStatus");
	}

	public void setMuleContext(MuleContext context) 
	{
		this.muleContext = context;
	}
	
	public void setJobId(Object value) 
	{
		this.jobId = value;
	}
	
	public void setObject(NetSuiteCloudConnector object) 
	{
		this.object = object;
	}
}
