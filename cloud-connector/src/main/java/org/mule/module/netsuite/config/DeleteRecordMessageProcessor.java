/*
 * Deletes a record through the connector. On each event it resolves the record type, record id and
 * id type settings against the current message, converts them to RecordType, String and
 * RecordIdType, and calls deleteRecord with them. The event is returned as it arrived, so the
 * message flows on unchanged after a successful delete. initialise must follow setMuleContext,
 * because it needs the context's registry and expression manager. Conversion takes two passes:
 * expression evaluation through nested strings, arrays, collections and maps, then type conversion
 * by registry transformers when a value is not already of the parameter type.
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

public class DeleteRecordMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware
{

	/**
	 * Logger used by this class
	 */
	protected final transient Log logger;
	
	protected NetSuiteCloudConnector object;
	/**
	 * Raw settings for deleteRecord's three arguments. Each may be a literal or an expression
	 * string and is resolved again for every event. A setting left null reaches deleteRecord as
	 * null.
	 */
	protected Object recordType;
	protected Object id;
	protected Object idType;

	protected TemplateParser.PatternInfo patternInfo;
	protected ExpressionManager expressionManager;
	
	protected MuleContext muleContext;
	
	public DeleteRecordMessageProcessor()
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
		// Taken from the context on every initialise. String settings are evaluated with it, so
		// process must not run before this.
		expressionManager = muleContext.getExpressionManager();
	}
		
	/**
	 * Uses the one connector of that type in the registry and fails when the lookup reports more
	 * than one. With none present, it builds a default connector and registers it under its class
	 * name for later processors to share.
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
		
		RecordType recordType = null;
		String id = null;
		RecordIdType idType = null;
			
		// The three settings are resolved in order, and the first conversion failure aborts the
		// event before deleteRecord is called. A bad id type therefore never reaches the
		// connector, even when the record type resolved.
		try 
		{
			if (this.recordType != null)
			{
				// A RecordType constant set directly passes through untouched. A string such as
				// "#[header:type]" is evaluated and, if the result is not a RecordType, converted
				// by a transformer from its class to RecordType.
				recordType = transformArgument(evaluateExpressionCandidate(this.recordType, message), RecordType.class);
			}
			if (this.id != null)
			{
				id = transformArgument(evaluateExpressionCandidate(this.id, message), String.class);
			}
			if (this.idType != null)
			{
				idType = transformArgument(evaluateExpressionCandidate(this.idType, message), RecordIdType.class);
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
			// The connector's return value, if any, is not kept. Any exception it throws is
			// wrapped in a MessagingException naming the connector.
			object.deleteRecord(recordType, id, idType);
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
		// getClass is called first, so the candidate must be non-null. Arrays of any element type,
		// String arrays among them, are rebuilt here as Object[] with each element evaluated.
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
			// A lone expression such as "#[header:id]" (prefix only at index 0, suffix at the end)
			// is evaluated and keeps the type it yields. Text like "id-#[header:id]" is parsed
			// instead and becomes a String with the expressions filled in.
			if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix()))
			{
				arg = (T) expressionManager.evaluate(expression, message);
			}
			else
			{
				arg = (T) expressionManager.parse(expression, message);
			}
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
		// A null arg is returned as null, and for an array arg the target type must itself be an
		// array. Elements are converted one by one to its component type.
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
	
	/**
	 * Converts every element of a List to the given class into a new ArrayList, keeping the order.
	 * The argument must be a List, or the cast fails.
	 */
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
	
	/**
	 * Keys and values of the source map are each converted into a fresh HashMap. Keys that become
	 * equal after conversion collapse into one entry, and the one iterated later wins.
	 */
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
	 * Chooses how a result reaches the flow. A MuleMessage result becomes the message of a new
	 * event, another non-null result overwrites the current payload in place, and null produces a
	 * new event carrying NullPayload.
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
		return String.format("%s [object=%s, methodName=%s]", "DeleteRecordMessageProcessor", object, "deleteRecord");
	}

	public void setMuleContext(MuleContext context) 
	{
		this.muleContext = context;
	}
	
	public void setRecordType(Object value) 
	{
		this.recordType = value;
	}
	
	public void setId(Object value) 
	{
		this.id = value;
	}
	
	public void setIdType(Object value) 
	{
		this.idType = value;
	}
	
	public void setObject(NetSuiteCloudConnector object) 
	{
		this.object = object;
	}
}
