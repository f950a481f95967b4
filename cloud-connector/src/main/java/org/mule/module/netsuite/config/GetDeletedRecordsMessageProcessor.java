/*
 * Exposes the connector's getDeletedRecords call as a Mule message processor. On each event, every
 * configured argument is resolved against the message by evaluateExpressionCandidate and then
 * converted to its parameter type by transformArgument. The typed values go to the connector, and
 * createResultEvent turns the return value into the outgoing event. setMuleContext has to run
 * before initialise, because initialise reads the context to get the expression manager and to
 * find or create the connector. initialise in turn has to run before process, which uses that
 * expression manager.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2010_2.types.RecordType;
import com.talbemex.webservices.platform.core_2010_2.types.SearchDateFieldOperator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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

public class GetDeletedRecordsMessageProcessor implements MessageProcessor, Initialisable, MuleContextAware {

	protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * The connector every call is made on. If setObject leaves it unset, initialise fills it from
     * the registry.
     */
    protected NetSuiteCloudConnector object;
    /**
     * Argument values are held untyped. Each may be a literal, an expression string, or an array,
     * collection or map of these, and it is resolved afresh on every process call.
     */
    protected Object type;
    protected Object whenExpression;
    protected Object date1;
    protected Object date2;
    protected Object operator;
    /**
     * Prefix and suffix of Mule-style expressions. They tell a string that is one whole expression
     * apart from a template with embedded expressions.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    /**
     * Both steps dereference muleContext, so setMuleContext must come first. expressionManager
     * must be set before process meets any string argument.
     */
    public void initialise() throws InitialisationException {
        if (object == null) {
            lookupObjectInstance();
        }
        expressionManager = muleContext.getExpressionManager();
    }

    /**
     * A RegistrationException from the lookup is reported as more than one connector being
     * registered. When the lookup yields null, a new connector is built and registered under its
     * class name, so the registry then holds that instance.
     */
    protected void lookupObjectInstance() throws InitialisationException {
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
        com.talbemex.webservices.platform.core_2010_2.types.RecordType type = null;
        String whenExpression = null;
        Date date1 = null;
        Date date2 = null;
        SearchDateFieldOperator operator = null;
        // Fields are resolved in declaration order, and the first conversion failure stops the
        // call before the connector is reached. Any field left unset stays null and is passed to
        // the connector as null.
        try {
            if (this.type!= null) {
                type = transformArgument(evaluateExpressionCandidate(this.type, message), com.talbemex.webservices.platform.core_2010_2.types.RecordType.class);
            }
            if (this.whenExpression!= null) {
                whenExpression = transformArgument(evaluateExpressionCandidate(this.whenExpression, message), String.class);
            }
            if (this.date1 != null) {
                date1 = transformArgument(evaluateExpressionCandidate(this.date1, message), Date.class);
            }
            if (this.date2 != null) {
                date2 = transformArgument(evaluateExpressionCandidate(this.date2, message), Date.class);
            }
            if (this.operator!= null) {
                operator = transformArgument(evaluateExpressionCandidate(this.operator, message), SearchDateFieldOperator.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            // Any exception from the connector or from building the result event is wrapped in a
            // failed-to-invoke message that names the connector through its toString.
            Object result = object.getDeletedRecords(type, whenExpression, date1, date2, operator);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }

    /**
     * Runs the same resolve-then-convert path that process uses for each field, on a single
     * template, and ties every checked failure to the event as a MessagingException.
     */
    protected <U, V >V evaluateArgument(MuleEvent event, U template, Class<V> type)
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

    // Recursively resolves Mule expressions inside strings, arrays, collections and maps.
    protected <T >T evaluateExpressionCandidate(T expressionCandidate, MuleMessage message)
        throws TransformerException
    {
        // An Object array is rebuilt as a plain Object array from toArray, so its element type is
        // lost here. transformArgument later rebuilds a typed array from the target class.
        if (expressionCandidate.getClass().isArray()) {
            Object[] collectionTemplate = ((Object[]) expressionCandidate);
            Collection<Object> newCollection = new ArrayList<Object>();
            for (int i = 0; (i<collectionTemplate.length); i ++) {
                newCollection.add(evaluateExpressionCandidate(collectionTemplate[i], message));
            }
            return ((T) newCollection.toArray());
        } else {
            // Collections become a new ArrayList and maps a new HashMap, leaving the configured
            // template itself unchanged. A set therefore comes back as a list, and map order is
            // not kept.
            if (expressionCandidate instanceof Collection) {
                Collection<Object> collectionTemplate = ((Collection<Object> ) expressionCandidate);
                Collection<Object> newCollection = new ArrayList<Object>();
                for (Object object: collectionTemplate) {
                    newCollection.add(evaluateExpressionCandidate(object, message));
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
                            // A string is evaluated as one expression only when its last prefix
                            // occurrence is at index 0 and it ends with the suffix. That path lets
                            // the result be any object, such as a Date. With P and S as prefix and
                            // suffix, PxS is evaluated. idPxS (prefix at 2) and PaSPbS (last
                            // prefix at 3) are parsed instead, which substitutes each expression
                            // into the text and yields a String.
                            if ((expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix()))) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // An expression that returns a whole message is unwrapped, so the
                            // argument is its payload.
                            if (arg instanceof MuleMessage) {
                                arg = ((T)((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        } else {
                            // Non-string leaves, such as numbers, dates or enums, pass through
                            // unchanged.
                            return expressionCandidate;
                        }
                    }
                }
            }
        }
    }

    // Converts the argument to the requested type using a registered Mule transformer when needed.
    private <U, V >V transformArgument(U arg, Class<V> type)
        throws TransformerException, IllegalAccessException, InstantiationException
    {
        // A null arg is returned as null. For an array, type must itself be an array type, because
        // its component type sets both the new array's element type and each element's conversion
        // target.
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
            // A value of the target class or a subclass is returned as is. Otherwise a transformer
            // is looked up from the value's runtime class to the target. For example, a String
            // given for date1 asks the registry for a String-to-Date transformer.
            if (!type.isAssignableFrom(arg.getClass())) {
                DataType<?> source = DataTypeFactory.create(arg.getClass());
                DataType<?> target = DataTypeFactory.create(type);
                Transformer transformer = muleContext.getRegistry().lookupTransformer(source, target);
                return ((V) transformer.transform(arg));
            } else {
                return ((V) arg);
            }
        }
    }

    private <U, V >List<V> transformList(U arg, Class<V> generic)
        throws TransformerException, InstantiationException, IllegalAccessException
    {
        List<?> collection = ((List<?> ) arg);
        List<V> newCollection = new ArrayList<V>();
        for (Object object: collection) {
            newCollection.add(transformArgument(object, generic));
        }
        return newCollection;
    }

    private <U, K, V >Map<K, V> transformMap(U arg, Class<K> genericKey, Class<V> genericObj)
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

    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        // A message returned by the connector becomes the message of a new event built from the
        // incoming one.
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // Any other non-null result overwrites the payload of the current message in
                // place, and the same event object is returned.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                // A null result yields a fresh message carrying NullPayload, so the next processor
                // sees an explicit empty payload instead of the old one.
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    /**
     * Named in the failed-to-invoke message that process builds when the connector call throws.
     */
    public String toString() {
        return String.format("GetDeletedRecordsMessageProcessor [object=%s, methodName=getDeletedRecords]", object);
    }

    /**
     * Must be called before initialise, which dereferences this context.
     */
    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    public void setType(Object value) {
        this.type = value;
    }

    public void setWhenExpression(Object value) {
        this.whenExpression = value;
    }

    public void setDate1(Object value) {
        this.date1 = value;
    }

    public void setDate2(Object value) {
        this.date2 = value;
    }

    public void setOperator(Object value) {
        this.operator = value;
    }

    /**
     * A connector set here before initialise bypasses the registry lookup and creation.
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
