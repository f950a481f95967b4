/*
 * Fetches every record of one type through the NetSuite connector from inside a Mule flow. The
 * only configured argument, the record type, is kept as a literal or expression template. For each
 * incoming message it is resolved, converted to RecordType, passed to getRecords, and the answer
 * is placed into the event. The calls must come in this order: setMuleContext, then initialise
 * (which finds or creates the connector and caches the expression manager), then process for each
 * event. The evaluation and conversion helpers recurse through arrays, collections and maps, so
 * nested templates resolve element by element.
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

/**
 * <p>Give this method a type of record
and it will retrieve the records of that type.</p>
 *
 */
public class GetRecordsMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Injected by setObject, or looked up or created by initialise when left null.
     */
    protected NetSuiteCloudConnector object;
    /**
     * The record type exactly as configured, kept unevaluated so that each event's own message
     * decides the value.
     */
    protected Object type;
    /**
     * Expression delimiters that the whole-expression test in evaluateExpressionCandidate relies
     * on.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    public void initialise()
        throws InitialisationException
    {
        // Obtain from registry
        if (this.object == null) {
            // The registry is used only when no connector was injected, so a connector supplied
            // through setObject is kept.
            this.lookupObjectInstance();
        }
        // process depends on this field, so events cannot be handled before initialise has run.
        this.expressionManager = muleContext.getExpressionManager();
    }

    /**
     * A registration error during lookup is reported as an ambiguous match. When the lookup finds
     * nothing, a default connector is built and registered under its class name, which lets a
     * later lookup by type return it instead of building another.
     */
    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try {
            this.object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        if (this.object == null) {
            // New one must be created
            try {
                this.object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", this.object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Invokes the MessageProcessor.
     * 
     * @param event MuleEvent to be processed
     * @throws MuleException
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        // Stays null when no type was configured, in which case getRecords is called with null.
        RecordType type = null;
        try {
            if (this.type!= null) {
                // Example: "#[x]" evaluated to a String is not assignable to RecordType, so a
                // registry transformer from String to RecordType is looked up and applied.
                type = transformArgument(evaluateExpressionCandidate(this.type, message), RecordType.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            // Failures of the connector call, or of writing its result into the event, are wrapped
            // together with the event and the connector's description.
            Object result = object.getRecords(type);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }

    /**
     * Evaluates and converts a single template against the event's message, turning each of the
     * three checked exceptions into a MessagingException tied to the event.
     */
    protected<U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type)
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
     * Recursively evaluates a template. Containers are rebuilt as new collections with each member
     * evaluated, Strings go to the expression manager, and all other values are returned as they
     * are.
     */
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            Collection newCollection = new ArrayList();
            for (int i = 0; i < collectionTemplate.length; i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            // Gives an Object[] regardless of the original component type; transformArgument later
            // narrows it to the target array type.
            return ((T) newCollection.toArray());
        } else {
            if (expressionCandidate instanceof Collection) {
                Collection collectionTemplate = ((Collection) expressionCandidate);
                Collection newCollection = new ArrayList();
                for (Object object: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object, message));
                }
                return ((T) newCollection);
            } else {
                if (expressionCandidate instanceof Map) {
                    Map mapTemplate = ((Map) expressionCandidate);
                    Map newMap = new HashMap();
                    for (Map.Entry<Object, Object> entry: ((Map<Object, Object> ) mapTemplate).entrySet()) {
                        // Keys are evaluated too, so two keys that resolve to the same value merge
                        // into a single entry.
                        newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
                    }
                    return ((T) newMap);
                } else {
                    if (expressionCandidate instanceof String[]) {
                        String[] stringArrayTemplate = ((String[]) expressionCandidate);
                        Object[] newArray = new String[stringArrayTemplate.length];
                        for (int j = 0; j <stringArrayTemplate.length; j ++) {
                            newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
                        }
                        return ((T) newArray);
                    } else {
                        if (expressionCandidate instanceof String) {
                            String expression = ((String) expressionCandidate);
                            T arg;
                            // Whole-expression test: the prefix must occur only at index 0 and the
                            // string must end with the suffix. With Mule's "#[" and "]", "#[x]" is
                            // evaluated and may return any object, such as a RecordType, while
                            // "#[a]#[b]" fails the lastIndexOf check and is parsed into one
                            // concatenated String.
                            if (expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix())) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // A message result is reduced to its payload so conversion works on
                            // the carried data.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) ((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        }
                    }
                }
            }
        }
        // Reached for values that are neither containers nor Strings, which are passed through for
        // transformArgument to convert.
        return expressionCandidate;
    }

    private<U, V> V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        // A null arg is returned as null. An array arg needs an array type, and each element is
        // converted to that type's component type. A value already assignable to type is returned untouched.
        // Otherwise a registry transformer from the arg's runtime class to type is looked up and
        // applied.
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; i<collection.length; i ++) {
                // Elements are converted recursively against the component type, so nested arrays
                // convert level by level.
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return ((V) newCollection);
        } else {
            if (!type.isAssignableFrom(arg.getClass())) {
                DataType<?> source = DataTypeFactory.create(arg.getClass());
                DataType<?> target = DataTypeFactory.create(type);
                Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
                return ((V) t.transform(arg));
            }
        }
        return ((V) arg);
    }

    /**
     * Copies a List into a new ArrayList in order, converting each element; a non-List argument
     * fails at the cast.
     */
    private<U, V> List<V> transformList(U arg, Class<V> generic)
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
     * Builds a new HashMap with each key and each value converted separately; converted keys that
     * are equal overwrite each other.
     */
    private<U, K, V> Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?, ?> collection = ((Map<?, ?> ) arg);
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key: collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    /**
     * A MuleMessage result becomes the message of a new event. Any other non-null result
     * overwrites the payload of the current message, and the same event is returned. Null produces
     * a new event carrying NullPayload, so the previous payload does not leak to later processors.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // The payload is replaced through a single transformer whose callback returns the
                // result, keeping the existing message object.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("GetRecordsMessageProcessor [object=%s, methodName=getRecords]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * Accepts a RecordType, an expression resolving to one, or a value with a registry transformer
     * to RecordType; nothing is evaluated until process.
     */
    public void setType(Object value) {
        this.type = value;
    }

    /**
     * A connector set here before initialise is used as is, and the registry is not consulted.
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
