/*
 * Mule message processor that, for each event, resolves the configured type value against the
 * current message, turns it into a RecordType, calls getSavedSearch on a NetSuiteCloudConnector
 * and writes the result back into the event. initialise needs setMuleContext to have run first,
 * because it reads the expression manager from the context and may look up or register the
 * connector there. Arguments go through evaluateExpressionCandidate, which resolves expressions
 * recursively, and then transformArgument, which converts the value to the target type using
 * transformers from the registry. createResultEvent decides how the result replaces the message.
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
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

public class GetSavedSearchMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Connector that process calls; either injected through setObject or filled in by initialise
     * from the registry.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Raw configured value for the type argument, which may be a literal, an expression string or
     * a collection; when null, getSavedSearch is called with a null type.
     */
    protected Object type;
    /**
     * Prefix and suffix of Mule-style expressions, used to tell a whole-string expression from
     * text with embedded expressions.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    public void initialise()
        throws InitialisationException
    {
        // The registry lookup happens only when no connector was injected, so an explicitly
        // configured instance always wins.
        if (object == null) {
            lookupObjectInstance();
        }
        // muleContext must already be set here and in lookupObjectInstance, since both dereference
        // it.
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * In case the config does not define any instance of <class>NetSuiteCloudConnector</class>, we have to check whether there's an instance registered in the registry
     * or we need to register ourselves.
     */
    protected void lookupObjectInstance()
        throws InitialisationException
    {
        // Try to look one instance of the object in the registry
        try {
            // A RegistrationException from this lookup is reported as more than one registered
            // connector.
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        // If not found then automatically register the default instance
        if (object == null) {
            try {
                // The new connector is registered under its class name, so processors initialised
                // later find this same instance instead of creating their own.
                object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        // Local variable shadowing the field; it holds the converted value and stays null when no
        // type was configured.
        RecordType type = null;
        try {
            if (this.type!= null) {
                // A value that is already a RecordType passes through both steps unchanged; a
                // string is evaluated first, and the result is converted through a registry
                // transformer only if it is not already a RecordType.
                type = transformArgument(evaluateExpressionCandidate(this.type, message), RecordType.class);
            }
        } catch (TransformerException e) {
            // Each checked failure from evaluation or conversion is rethrown as a
            // MessagingException carrying the current event.
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            // Any exception from the connector call or from building the result event is wrapped
            // with a failed-to-invoke message naming the connector.
            Object result = object.getSavedSearch(type);
            resultEvent = createResultEvent(event, result);
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
        return resultEvent;
    }

    /**
     * Evaluates and transform a given expression
     * 
     * @param event the {@link MuleEvent} to use on the evaluation function
     * @param template the expression template
     * @param type the expected return type of the expression in order to pass it to the method invocation
     * @return the result of the expression evaluation
     * @throws MessagingException if the transformation was not possible
     */
    protected <U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type)
        throws MessagingException
    {
        // Runs the same evaluate-then-convert pipeline as process for an arbitrary template and
        // target type, with the same exception wrapping.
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
     * Recursive method to evaluate a template expression till no more transformation is needed.
     * 
     * @param expressionCandidate the template
     * @param message the {@link MuleMessage} to be used on the expression evaluation
     * @return the result of the evaluation or the same expressionCandidate if it required no evalution
     * @throws TransformerException if the transformation was not possible.
     */
    @SuppressWarnings("unchecked")
	protected <T>T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // The candidate must be non-null because getClass is called on it first. Every array is
        // rebuilt here element by element, so the result is an Object[] of evaluated elements
        // whatever the input component type was.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = (Object[]) expressionCandidate;
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                 newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        }
        if (expressionCandidate instanceof Collection) {
            Collection<Object> collectionTemplate = ((Collection<Object>) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (Object object: collectionTemplate) {
                newCollection.add(evaluateExpressionCandidate(object, message));
            }
            return ((T) newCollection);
        }
        // Keys and values are both evaluated; the result is a HashMap, so order is lost, and two
        // keys that evaluate to equal values keep only the later entry.
        if (expressionCandidate instanceof Map) {
            Map<Object,Object> mapTemplate = ((Map<Object, Object>) expressionCandidate);
            Map<Object, Object> newMap = new HashMap<Object, Object>();
            for (Map.Entry<Object,Object> entry: mapTemplate.entrySet()) {
                newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
            }
            return ((T) newMap);
        }
        if (expressionCandidate instanceof java.lang.String[]) {
            java.lang.String[] stringArrayTemplate = ((java.lang.String[]) expressionCandidate);
            Object[] newArray = new String[stringArrayTemplate.length];
            for (int j = 0; (j<stringArrayTemplate.length); j ++) {
                newArray[j]  = evaluateExpressionCandidate(stringArrayTemplate[j], message);
            }
            return ((T) newArray);
        }
        if (expressionCandidate instanceof java.lang.String) {
            String expression = ((String) expressionCandidate);
            T arg;
            // The whole string counts as one expression only when the prefix occurs solely at
            // index 0 and the string ends with the suffix. For example "#[a]" goes to evaluate and
            // may return any object, while "id-#[a]" or "#[a]-#[b]" go to parse, which substitutes
            // each embedded expression into a string.
            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                arg = ((T) expressionManager.evaluate(expression, message));
            } else {
                arg = ((T) expressionManager.parse(expression, message));
            }
            // A MuleMessage returned by the expression is unwrapped to its payload, so callers
            // always get the plain value.
            if (arg instanceof MuleMessage) {
                arg = ((T) ((MuleMessage) arg).getPayload());
            }
            return arg;
        }
        // Values of any other type are already final and are returned unchanged.
        return expressionCandidate;
    }

    @SuppressWarnings("unchecked")
    /**
     * Transformation function to transform the given object to the expected type
     * 
     * @param arg the original object to be transformed
     * @param type the new transformed object to use 
     * @return the object after been transformed
     * @throws TransformerException if the transformation was not possible
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private <U, V>V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        // A null input stays null, so a type expression that resolves to null reaches the
        // connector as null.
        if (arg == null) {
            return null;
        }
        // For array input, type must be an array class, because its component type is used both to
        // create the new array and as the target for each element.
        if (arg .getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; (i<collection.length); i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return ((V) newCollection);
        }
        // Values already assignable to the target are returned as they are; otherwise a
        // transformer is looked up in the registry for the exact source class and target type.
        if (!type.isAssignableFrom((arg .getClass()))) {
            DataType<?> source = DataTypeFactory.create(arg .getClass());
            DataType<?> target = DataTypeFactory.create(type);
            Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
            return ((V) t.transform(arg));
        } else {
            return ((V) arg);
        }
    }

    /**
     * Requires arg to be a List and returns a new ArrayList with each element converted to
     * generic, keeping the element order.
     */
    private <U, V>List<V>  transformList(U arg, Class<V> generic)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = ((List<?> ) arg);
        List<V> newCollection = new ArrayList<V>();
        for (Object object: collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    /**
     * Requires arg to be a Map; keys and values are converted separately into a new HashMap, so
     * keys that convert to equal values collapse into one entry.
     */
    private <U, K, V>Map<K,V>  transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?, ?> collection = ((Map<?,?> ) arg);
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key: collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        // A MuleMessage result replaces the message in a new event. Any other non-null result
        // overwrites the payload of the existing message in place, and the same event is returned.
        // A null result produces a new message with NullPayload, so later processors see an
        // explicit empty payload.
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else if (result!= null) {
            event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
            return event;
        } else {
            return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
        }
    }

    public String toString() {
        return String.format("GetSavedSearchMessageProcessor [object=%s, methodName=getSavedSearch]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * Takes Object so the configuration can supply either a literal RecordType or an expression
     * string to be resolved on each event.
     */
    public void setType(Object value) {
        this.type = value;
    }

    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
