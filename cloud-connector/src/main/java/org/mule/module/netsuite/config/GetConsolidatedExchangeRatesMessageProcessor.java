/*
 * Adapts one Mule flow step to a single call of
 * NetSuiteCloudConnector.getConsolidatedExchangeRates. The setters store six argument values as
 * they were configured: literals, expression strings or nested collections. On each process call,
 * evaluateExpressionCandidate resolves each value against the current message, and
 * transformArgument converts it to String or RecordIdType. The values are then passed to the
 * connector in a fixed order. initialise fixes the connector instance and the expression manager,
 * so it must run after setMuleContext and before process. createResultEvent then writes the call's
 * return value into the event's payload or wraps it in a new event.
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
import org.mule.module.netsuite.RecordIdType;
import org.mule.transformer.TransformerTemplate;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.transport.NullPayload;
import org.mule.util.TemplateParser;

/**
 * Message processor that invokes the {@link org.mule.module.netsuite.NetSuiteCloudConnector#getConsolidatedExchangeRates} method.
 * 
 */
public class GetConsolidatedExchangeRatesMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Connector the call goes to; when setObject has not supplied one, initialise takes it from
     * the registry or creates it.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Unresolved argument value as configured; a null here is passed to the connector as null
     * instead of being evaluated.
     */
    protected Object periodId;
    protected Object periodIdType;
    protected Object fromSubsidiaryId;
    protected Object fromSubsidiaryIdType;
    protected Object toSubsidiaryId;
    protected Object toSubsidiaryIdType;
    /**
     * Mule-style expression delimiters, used to tell a whole-value expression from a template with
     * embedded expressions.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    /**
     * Assigned only in initialise; any string argument reaches this field during process, so
     * process needs initialise to have run.
     */
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    /**
     * A connector given through setObject is kept; only a missing one triggers the registry
     * lookup.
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
     * The lookup runs first and creation happens only if it returns nothing. A
     * RegistrationException from the lookup is reported as an initialisation failure that names
     * the connector class.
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
                // No instance exists yet, so a default-constructed connector is created and
                // registered under its class name, where the registry now holds it.
                object = new NetSuiteCloudConnector();
                muleContext.getRegistry().registerObject("org.mule.module.netsuite.NetSuiteCloudConnector", object);
            } catch (RegistrationException e) {
                throw new InitialisationException(CoreMessages.initialisationFailure("Cannot create a new instance of 'org.mule.module.netsuite.NetSuiteCloudConnector'"), this);
            }
        }
    }

    /**
     * Resolves all six arguments before the connector is called, so a failure in any conversion
     * stops the call and nothing reaches the connector.
     */
    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        String periodId = null;
        RecordIdType periodIdType = null;
        String fromSubsidiaryId = null;
        RecordIdType fromSubsidiaryIdType = null;
        String toSubsidiaryId = null;
        RecordIdType toSubsidiaryIdType = null;
        try {
            // Each argument is resolved and converted independently. Unset ones stay null, so the
            // connector receives null for any argument not configured.
            if (this.periodId != null) {
                periodId = transformArgument((evaluateExpressionCandidate(this.periodId, message)), String.class);
            }
            if (this.periodIdType!= null) {
                periodIdType = transformArgument((evaluateExpressionCandidate(this.periodIdType, message)), RecordIdType.class);
            }
            if (this.fromSubsidiaryId != null) {
                fromSubsidiaryId = transformArgument((evaluateExpressionCandidate(this.fromSubsidiaryId, message)), String.class);
            }
            if (this.fromSubsidiaryIdType!= null) {
                fromSubsidiaryIdType = transformArgument((evaluateExpressionCandidate(this.fromSubsidiaryIdType, message)), RecordIdType.class);
            }
            if (this.toSubsidiaryId != null) {
                toSubsidiaryId = transformArgument((evaluateExpressionCandidate(this.toSubsidiaryId, message)), String.class);
            }
            if (this.toSubsidiaryIdType!= null) {
                toSubsidiaryIdType = transformArgument((evaluateExpressionCandidate(this.toSubsidiaryIdType, message)), RecordIdType.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            Object result = object.getConsolidatedExchangeRates(periodId, periodIdType, fromSubsidiaryId, fromSubsidiaryIdType, toSubsidiaryId, toSubsidiaryIdType);
            // Any exception from the call or from building the result event is wrapped with a
            // failedToInvoke message built from toString.
            resultEvent = createResultEvent(event, result);
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
        return resultEvent;
    }

    /**
     * Single-argument form of the resolve-then-convert sequence in process; it reports the same
     * three checked exceptions as MessagingException.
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
     * Walks the configured value recursively and rebuilds containers with each element resolved,
     * leaving the configured template itself untouched. The candidate must be non-null, because
     * the first step calls getClass on it.
     */
    protected<T> T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // Any object array is rebuilt as a plain Object[] of resolved elements, whatever its
        // original component type.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            // Any Collection, including a Set, comes back as a new ArrayList in the source's
            // iteration order.
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = ((Collection<Object> ) expressionCandidate);
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object obj: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(obj, message));
                }
                return ((T) newCollection);
            } else {
                // Keys are resolved as well as values and collected in a HashMap, so the source
                // map's ordering is not kept. If two keys resolve to equal values, the later entry
                // replaces the earlier one.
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
                            // A string counts as one expression only if its single prefix
                            // occurrence is at position 0 and it ends with the suffix. With the
                            // Mule style, "#[payload]" is evaluated to an object, while
                            // "id-#[payload]" or "#[a]-#[b]" (the last prefix is not at 0) is
                            // parsed into a string with the results substituted in.
                            if (expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix())) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // An expression that yields a whole message contributes its payload
                            // rather than the message object.
                            if (arg instanceof MuleMessage) {
                                arg = ((T)((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Non-string scalars such as numbers or enum constants need no
                            // evaluation and pass through as given.
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts a resolved value to the parameter type; a null arg is returned as null. An array is
     * converted element by element into an array of the component type of type, so an array value
     * needs an array target type. A value already assignable is returned unchanged. Any other
     * value goes through the transformer that the registry finds for the source and target data
     * types.
     */
    private<U, V> V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        if (arg == null) {
            return null;
        }
        if (arg.getClass().isArray()) {
            Object[] collection = ((Object[]) arg);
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
     * Converts each element of a List argument to the given element type and collects the results
     * in a new ArrayList, in the source order.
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
     * Converts keys and values separately into a new HashMap. Keys that become equal after
     * conversion collapse into one entry, and the value seen last wins.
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
     * Three outcomes are possible. A returned MuleMessage becomes the message of a new event, a
     * non-null plain value overwrites the payload of the existing message, and null yields a new
     * event whose message holds NullPayload.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // The payload is replaced in place on the incoming message, and the same event
                // object is returned.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    @Override
    public String toString() {
        // Appears in the failure message built in process when the connector call throws.
        return String.format("GetConsolidatedExchangeRatesMessageProcessor [object=%s, methodName=getConsolidatedExchangeRates]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * The setters accept any object so a value can be a literal, an expression or a collection of
     * either; nothing is evaluated until process.
     */
    public void setPeriodId(Object value) {
        this.periodId = value;
    }

    public void setPeriodIdType(Object value) {
        this.periodIdType = value;
    }

    public void setFromSubsidiaryId(Object value) {
        this.fromSubsidiaryId = value;
    }

    public void setFromSubsidiaryIdType(Object value) {
        this.fromSubsidiaryIdType = value;
    }

    public void setToSubsidiaryId(Object value) {
        this.toSubsidiaryId = value;
    }

    public void setToSubsidiaryIdType(Object value) {
        this.toSubsidiaryIdType = value;
    }

    /**
     * Supplying a connector here makes initialise skip the registry lookup entirely.
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
