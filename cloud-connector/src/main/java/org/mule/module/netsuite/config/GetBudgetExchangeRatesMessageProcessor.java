/*
 * Adapts the connector's getBudgetExchangeRates call to a Mule flow. For each of six configured
 * arguments, process evaluates the stored value against the current message and converts it, ids
 * to String and id types to RecordIdType. It then passes all six to the connector in a fixed order
 * and places the return value in the event. setMuleContext has to precede initialise, and
 * initialise has to precede process, since initialise picks the connector (from setObject, the
 * registry, or a newly registered instance) and fetches the expression manager.
 * evaluateExpressionCandidate resolves expressions, transformArgument coerces types, and
 * createResultEvent decides whether the result replaces the message, its payload, or neither.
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
 * Invokes the method '<strong>getBudgetExchangeRates</strong>' on a object of type '
 * <strong>org.mule.module.netsuite.NetSuiteCloudConnector</strong>'
 * 
 */
public class GetBudgetExchangeRatesMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());

    /**
     * Instance of the object on which the method '<code>getBudgetExchangeRates</code>' will be invoked
     * 
     */
    protected org.mule.module.netsuite.NetSuiteCloudConnector object;

    /**
     * Period id as configured, either a literal or an expression string. It is evaluated per
     * message and converted to String, and when unset the connector receives null.
     */
    protected Object periodId;

    /**
     * Evaluated per message, then converted to RecordIdType through a registry transformer
     * whenever the evaluated value is not already of that type.
     */
    protected Object periodIdType;

    /**
     * Source subsidiary id, handled the same way as periodId.
     */
    protected Object fromSubsidiaryId;

    /**
     * Type of the source subsidiary id, handled the same way as periodIdType.
     */
    protected Object fromSubsidiaryIdType;

    /**
     * Target subsidiary id, handled the same way as periodId.
     */
    protected Object toSubsidiaryId;

    /**
     * Type of the target subsidiary id, handled the same way as periodIdType.
     */
    protected Object toSubsidiaryIdType;

    /**
     * Expression delimiters used to choose between evaluating a string as a single expression and
     * parsing it as a template.
     */
    protected TemplateParser.PatternInfo patternInfo;

    
    /**
     * Available only once initialise has run; every evaluation of a string argument goes through
     * it.
     */
    protected ExpressionManager expressionManager;
    
    protected MuleContext muleContext;

    public GetBudgetExchangeRatesMessageProcessor() {
        // The Mule-style pattern is fixed here, so every string argument uses the same delimiters.
        patternInfo = TemplateParser.createMuleStyleParser().getStyle();
        
    }

    public void initialise()
        throws InitialisationException
    {

        // An instance injected through setObject takes precedence over anything in the registry.
        if (object == null) {
            lookupObjectInstance();
        }
        
        // Requires muleContext to have been injected already, since it is used without a null
        // check.
        this.expressionManager = muleContext.getExpressionManager();
    }

    protected void lookupObjectInstance()
        throws InitialisationException
    {

        try {
            // When several connectors are registered, the by-type lookup raises
            // RegistrationException, which is turned into an initialisation failure asking the
            // configuration to name one.
            object = muleContext.getRegistry().lookupObject(org.mule.module.netsuite.NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        // With no registered connector, a new one is created and registered under its class name,
        // so the registry holds it from then on.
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
     * Argument errors are wrapped in a MessagingException with the event, before the connector is
     * reached. Errors from the call, or from building the result event, get a failed-to-invoke
     * message naming the connector.
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {

        MuleMessage message = event.getMessage();

        MuleEvent resultEvent = event;

		// These locals shadow the fields of the same names, and each stays null when its field is
		// unset.
		String periodId = null;
		org.mule.module.netsuite.RecordIdType periodIdType = null;
		String fromSubsidiaryId = null;
		org.mule.module.netsuite.RecordIdType fromSubsidiaryIdType = null;
		String toSubsidiaryId = null;
		org.mule.module.netsuite.RecordIdType toSubsidiaryIdType = null;
        try {
	        // Arguments are resolved in declaration order. The first failure stops the remaining
	        // ones, and the connector is not called.
	        if (this.periodId != null) {
		        periodId = transformArgument(evaluateExpressionCandidate(this.periodId, message), String.class);
			}
	        if (this.periodIdType != null) {
		        // If the evaluated value is a String rather than a RecordIdType, transformArgument
		        // asks the registry for a String-to-RecordIdType transformer.
		        periodIdType = transformArgument(evaluateExpressionCandidate(this.periodIdType, message), org.mule.module.netsuite.RecordIdType.class);
			}
	        if (this.fromSubsidiaryId != null) {
		        fromSubsidiaryId = transformArgument(evaluateExpressionCandidate(this.fromSubsidiaryId, message), String.class);
			}
	        if (this.fromSubsidiaryIdType != null) {
		        fromSubsidiaryIdType = transformArgument(evaluateExpressionCandidate(this.fromSubsidiaryIdType, message), org.mule.module.netsuite.RecordIdType.class);
			}
	        if (this.toSubsidiaryId != null) {
		        toSubsidiaryId = transformArgument(evaluateExpressionCandidate(this.toSubsidiaryId, message), String.class);
			}
	        if (this.toSubsidiaryIdType != null) {
		        toSubsidiaryIdType = transformArgument(evaluateExpressionCandidate(this.toSubsidiaryIdType, message), org.mule.module.netsuite.RecordIdType.class);
			}
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
			throw new MessagingException(event, e);
		} catch (InstantiationException e) {
			throw new MessagingException(event, e);
		}        
		try {

            // Arguments are passed in the connector's parameter order, with any unset ones as
            // null.
            Object result = object.getBudgetExchangeRates(periodId, periodIdType, fromSubsidiaryId, fromSubsidiaryIdType, toSubsidiaryId, toSubsidiaryIdType);

            // create the response
            resultEvent = createResultEvent(event, result);

        } catch (Exception e) {
            // The failure message names the connector through its toString, not this processor.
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
     * Resolves expressions recursively inside a configured value, building fresh containers so the
     * configured templates are never altered between messages. Arrays come back as Object[], other
     * collections as ArrayList, maps as HashMap, strings as evaluated results, and other values as
     * given. A null candidate is not accepted, so process checks each field first.
     */
    @SuppressWarnings("unchecked")
    protected <T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {

        // Every array takes this branch, whatever its component type, and becomes an Object[]. The
        // parameter's array type is restored later in transformArgument.
        if (expressionCandidate.getClass().isArray()) {

            T[] collectionTemplate = (T[]) expressionCandidate;

            Collection<Object> newCollection = new ArrayList<Object>();

            for (int i = 0; i < collectionTemplate.length; i++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }

            return (T) newCollection.toArray();

        } else if (expressionCandidate instanceof Collection<?>) {

            // Sets and lists alike come back as an ArrayList in the source's iteration order.
            Collection<Object> collectionTemplate = (Collection<Object>) expressionCandidate;

            Collection<Object> newCollection = new ArrayList<Object>();

            for (Object object: collectionTemplate) {
                newCollection.add(evaluateExpressionCandidate(object, message));
            }

            return (T) newCollection;

        } else if (expressionCandidate instanceof Map<?, ?>) {

            Map<Object, Object> mapTemplate = (Map<Object, Object>) expressionCandidate;

            Map<Object, Object> newMap = new HashMap<Object, Object>();

            // Keys are evaluated too, so two keys that evaluate equal collapse into one entry, and
            // the one iterated last wins.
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
            
            // With Mule-style delimiters, "#[a]" has its only prefix at index 0 and ends with the
            // suffix, so it is evaluated and keeps its result type. "#[a]-#[b]" has its last
            // prefix at index 5, so it is parsed as a template and yields text, as does "id #[a]".
            if (expression.lastIndexOf(patternInfo.getPrefix()) == 0 && expression.endsWith(patternInfo.getSuffix())) {
                
                // evaluate just an expression
                argument = (T) expressionManager.evaluate(expression, message);

            } else {

                // evaluate a template with multiple expressions
                argument = (T) expressionManager.parse(expression, message);

            }
        
            // A message result is reduced to its payload, so the connector never receives a
            // message object.
            if (argument instanceof MuleMessage) {
                argument = (T) ((MuleMessage) argument).getPayload();
            }
            return argument;

        } else {

            // Values that are not strings or containers, such as an enum constant set directly,
            // are used unchanged.
            return expressionCandidate;

        }

    }

    /**
     * Converts an evaluated value to the parameter type. Null returns null, arrays are rebuilt
     * with the component type of type, assignable values pass through, and other values are handed
     * to a registry transformer chosen by source and target data types.
     */
    private <U, V> V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {

		if (arg == null) {
			return null;
		}
		if (arg.getClass().isArray()) {
            
			Object[] collection = (Object[]) arg;

            // type must be an array class at this point, as its component type sizes and types the
            // new array. For example, an Object[] of two strings converted for String[] becomes a
            // String[2].
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
		
            for (int i = 0; i < collection.length; i++) {
                Array.set(newCollection, i, transformArgument(collection[i],type.getComponentType()));    
			}
			
			return (V) newCollection;

        } else if (! type.isAssignableFrom(arg.getClass())) {

			// For example, an evaluated String with type RecordIdType is not assignable, so the
			// source data type is String and the target RecordIdType.
			DataType<?> source = DataTypeFactory.create(arg.getClass());
            DataType<?> target = DataTypeFactory.create(type);
	
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
	
            return (V) t.transform(arg);

        } else {
            
            // Already of the requested type, or a subtype of it, so no conversion is attempted.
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

            // A returned message becomes the flow's new message, wrapped in an event derived from
            // the original.
            return new DefaultMuleEvent((MuleMessage)result, event);

        } else {

            if (result != null) {
    
                // Any other non-null result overwrites the payload of the current message in place
                // through a transformer template, and the same event continues.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                
                return event;
    
            } else {
                
                // A null result yields a new message holding NullPayload, so downstream processors
                // do not see the previous payload as the result.
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
    
            }

        }

    }

    public String toString() {

        // Shows the connector instance alongside the fixed method name.
        return String.format(
            "GetBudgetExchangeRatesMessageProcessor [object=%s, methodName=getBudgetExchangeRates]", 
            object);
    
    }

    /**
     * Sets the value for property <code>muleContext</code>.
     */
    public void setMuleContext(MuleContext context) {

        // Needed before initialise, which takes the registry and expression manager from this
        // context.
        this.muleContext = context;
    
    }

    /**
     * Sets the value of property <code>periodId</code>
     * 
     */
    public void setPeriodId(Object value) {

        // Kept unevaluated until process resolves it against each message.
        this.periodId = value;
    
    }

    /**
     * Sets the value of property <code>periodIdType</code>
     * 
     */
    public void setPeriodIdType(Object value) {

        // Kept as configured; conversion to RecordIdType happens per message.
        this.periodIdType = value;
    
    }

    /**
     * Sets the value of property <code>fromSubsidiaryId</code>
     * 
     */
    public void setFromSubsidiaryId(Object value) {

        // Kept unevaluated; resolved and converted to String on each call of process.
        this.fromSubsidiaryId = value;
    
    }

    /**
     * Sets the value of property <code>fromSubsidiaryIdType</code>
     * 
     */
    public void setFromSubsidiaryIdType(Object value) {

        // Kept as configured; resolved to a RecordIdType on each call of process.
        this.fromSubsidiaryIdType = value;
    
    }

    /**
     * Sets the value of property <code>toSubsidiaryId</code>
     * 
     */
    public void setToSubsidiaryId(Object value) {

        // Kept unevaluated; resolved and converted to String on each call of process.
        this.toSubsidiaryId = value;
    
    }

    /**
     * Sets the value of property <code>toSubsidiaryIdType</code>
     * 
     */
    public void setToSubsidiaryIdType(Object value) {

        // Kept as configured; resolved to a RecordIdType on each call of process.
        this.toSubsidiaryIdType = value;
    
    }

    /**
     * Sets the value of property <code>object</code>
     * 
     */
    public void setObject(org.mule.module.netsuite.NetSuiteCloudConnector object) {

        // A connector set here is used as is, and initialise then neither looks one up nor creates
        // one.
        this.object = object;
    
    }

}
