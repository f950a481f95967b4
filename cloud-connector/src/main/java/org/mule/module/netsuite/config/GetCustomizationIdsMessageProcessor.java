/*
 * Adapts a Mule flow step to NetSuiteCloudConnector.getCustomizationIds, which takes a
 * customization type and a flag for inactive entries. The two configured values are kept raw until
 * process, which resolves them against the current message and converts them to
 * GetCustomizationType and boolean. Only after both are resolved does it make the connector call.
 * initialise supplies the connector and the expression manager from the MuleContext, so the
 * context must be set first. createResultEvent shapes the event returned to the flow from the
 * call's result.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2010_2.types.GetCustomizationType;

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
 * Message processor that invokes the {@link org.mule.module.netsuite.NetSuiteCloudConnector#getCustomizationIds(com.talbemex.webservices.platform.core_2010_2.types.GetCustomizationType,boolean)} method.
 * 
 */
public class GetCustomizationIdsMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Target connector, either injected by setObject or found or created in the registry during
     * initialise.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Raw configured value for the customization type; when null, the connector call receives a
     * null type.
     */
    protected Object type;
    /**
     * Raw configured flag value; process resolves it without a null check, so it has to be
     * configured.
     */
    protected Object includeInactives;
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    /**
     * Stays null until initialise runs; evaluating a string argument dereferences it.
     */
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    /**
     * Keeps an injected connector and otherwise resolves one. Then it caches the context's
     * expression manager for later evaluation.
     */
    public void initialise()
        throws InitialisationException
    {
        if (object == null) {
            lookupObjectInstance();
        }
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * A failed lookup raises InitialisationException citing multiple registered instances. An
     * empty lookup leads to a new connector, which is registered under its class name.
     */
    protected void lookupObjectInstance()
        throws InitialisationException
    {
        try {
            object = muleContext.getRegistry().lookupObject(NetSuiteCloudConnector.class);
        } catch (RegistrationException e) {
            throw new InitialisationException(CoreMessages.initialisationFailure(String.format("Multiple instances of '%s' were found in the registry so you need to configure a specific instance", NetSuiteCloudConnector.class)), this);
        }
        if (object == null) {
            try {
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
        // type may stay null, but includeInactives is a primitive and always receives the
        // converted value.
        GetCustomizationType type = null;
        boolean includeInactives;
        try {
            if (this.type != null) {
                type = transformArgument((evaluateExpressionCandidate(this.type, message)), GetCustomizationType.class);
            }
            // boolean.class is a primitive class, so isAssignableFrom is false even for a Boolean,
            // and the value goes through a registry transformer lookup. The result is then unboxed
            // into the local.
            includeInactives = transformArgument((evaluateExpressionCandidate(this.includeInactives, message)), boolean.class);
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        // The connector is called only when both conversions succeeded; its exceptions and
        // result-event failures surface as a MessagingException naming this processor's connector.
        try {
            Object result = object.getCustomizationIds(type, includeInactives);
            resultEvent = createResultEvent(event, result);
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
        return resultEvent;
    }

    /**
     * Resolves and converts one template in a single step, turning conversion failures into a
     * MessagingException for the given event.
     */
    protected<U, V> V evaluateArgument(MuleEvent event, U template, Class<V> type)
        throws MessagingException
    {
        MuleMessage message = event.getMessage();
        try {
            return transformArgument((evaluateExpressionCandidate(template, message)), type);
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
    }

    /**
     * Resolves nested expressions depth first. Arrays become Object[], collections become
     * ArrayList, maps become HashMap, strings are evaluated, and any other object is returned as
     * is. A null candidate fails on getClass.
     */
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = ((Collection<Object> ) expressionCandidate);
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object obj: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(obj, message));
                }
                return ((T) newCollection);
            } else {
                if (expressionCandidate instanceof Map) {
                    Map<Object, Object> mapTemplate = ((Map<Object, Object> ) expressionCandidate);
                    Map<Object, Object> newMap = new HashMap<Object, Object>();
                    for (Map.Entry<Object, Object> entry: mapTemplate.entrySet()) {
                        newMap.put(evaluateExpressionCandidate(entry.getKey(), message), evaluateExpressionCandidate(entry.getValue(), message));
                    }
                    return ((T) newMap);
                } else {
                    if (expressionCandidate instanceof String[]) {
                        String[] stringArrayTemplate = ((String[]) expressionCandidate);
                        Object[] newArray = new String[stringArrayTemplate.length];
                        for (int j = 0; (j<stringArrayTemplate.length); j ++) {
                            newArray[j] = evaluateExpressionCandidate(stringArrayTemplate[j], message);
                        }
                        return ((T) newArray);
                    } else {
                        if (expressionCandidate instanceof String) {
                            String expression = ((String) expressionCandidate);
                            T arg;
                            // A string only starts with its one prefix and ends with the suffix
                            // when it is a single expression. Such a value is evaluated and may
                            // yield any object; any other string is parsed as a template and
                            // yields text.
                            if (expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix())) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // Evaluation can return a MuleMessage; only its payload is used as the
                            // argument.
                            if (arg instanceof MuleMessage) {
                                arg = ((T)((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument gives null; arrays are converted element by element into an array of the
     * target's component type. A value already assignable to the target passes through, and
     * anything else uses the transformer the registry finds for the source and target types.
     */
    private<U, V> V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
            // Requires type to be an array class, since its component type sizes and types the new
            // array.
            Object newCollection = Array.newInstance(type.getComponentType(), collection.length);
            for (int i = 0; (i<collection.length); i ++) {
                Array.set(newCollection, i, transformArgument(collection[i], type.getComponentType()));
            }
            return ((V) newCollection);
        } else {
            if (!type.isAssignableFrom(arg.getClass())) {
                DataType<?> source = DataTypeFactory.create(arg.getClass());
                DataType<?> target = DataTypeFactory.create(type);
                Transformer t = muleContext.getRegistry().lookupTransformer(source, target);
                return ((V) t.transform(arg));
            } else {
                return ((V) arg);
            }
        }
    }

    /**
     * The argument must be a List; each element goes through transformArgument and the results are
     * returned in order in a new list.
     */
    private<U, V> List<V> transformList(U arg, Class<V> generic)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = ((List) arg);
        List<V> newCollection = new ArrayList<V>();
        for (Object object: collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    /**
     * The argument must be a Map; both sides of each entry are converted, and colliding converted
     * keys keep only the last value.
     */
    private<U, K, V> Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        Map<?,?> collection = ((Map) arg);
        Map<K, V> newCollection = new HashMap<K, V>();
        for (Object key: collection.keySet()) {
            Object object = collection.get(key);
            newCollection.put(transformArgument(key, genericKey), transformArgument(object, genericObj));
        }
        return newCollection;
    }

    /**
     * A result that is itself a message replaces the event's message. A null result becomes a
     * NullPayload message, and any other value overwrites the current payload.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // This mutates the incoming event's message rather than copying it, so later
                // processors see the new payload on the same event.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    @Override
    public String toString() {
        // Used in the failedToInvoke message when the connector call fails.
        return String.format("GetCustomizationIdsMessageProcessor [object=%s, methodName=getCustomizationIds]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * Stored unevaluated; expressions are resolved against each message in process.
     */
    public void setType(Object value) {
        this.type = value;
    }

    public void setIncludeInactives(Object value) {
        this.includeInactives = value;
    }

    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
