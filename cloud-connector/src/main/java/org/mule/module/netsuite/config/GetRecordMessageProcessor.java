/*
 * Runs a single-record lookup on the NetSuite connector from a Mule flow. Three settable arguments
 * (record type, id and id type) are held as literals or Mule expression templates. On each call to
 * process they are resolved against the current message, converted to the types getRecord takes,
 * and passed to the connector. setMuleContext has to come before initialise, because initialise
 * reads this context to find or create the connector and to cache the expression manager;
 * initialise in turn has to come before process. The connector's result is then written back into
 * the event by createResultEvent.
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

/**
 * <p>Give this method a type of record
and provide the ID and it will retrieve the record.</p>
 *
 */
public class GetRecordMessageProcessor
    implements MessageProcessor, Initialisable, MuleContextAware
{

    protected final transient Log logger = LogFactory.getLog(getClass());
    /**
     * Connector that performs getRecord; when setObject leaves it null, initialise fills it from
     * the registry.
     */
    protected NetSuiteCloudConnector object;
    /**
     * The three argument fields hold values exactly as configured, without evaluating them, so
     * each event is resolved against its own message rather than reusing an earlier result.
     */
    protected Object recordType;
    protected Object id;
    protected Object idType;
    /**
     * Prefix and suffix of Mule-style expressions, which evaluateExpressionCandidate uses to tell
     * a whole-string expression from a template with embedded ones.
     */
    protected TemplateParser.PatternInfo patternInfo = TemplateParser.createMuleStyleParser().getStyle();
    protected ExpressionManager expressionManager;
    protected MuleContext muleContext;

    public void initialise()
        throws InitialisationException
    {
        // Obtain from registry
        if (this.object == null) {
            this.lookupObjectInstance();
        }
        // Cached because every String argument on every event goes through it; process cannot
        // evaluate arguments until this has run.
        this.expressionManager = muleContext.getExpressionManager();
    }

    /**
     * Resolves the connector by type. A registration error on lookup is reported as several
     * candidates. If none exists, a default NetSuiteCloudConnector is created and registered under
     * its class name so that a later lookup by type can find it.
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
        // The locals start as null, so an argument left unset reaches getRecord as null rather
        // than failing here.
        MuleMessage message = event.getMessage();
        MuleEvent resultEvent = event;
        RecordType recordType = null;
        String id = null;
        RecordIdType idType = null;
        // All arguments are resolved before the connector is called, so a conversion failure on
        // any one of them stops the call and is reported as a MessagingException carrying the
        // event.
        try {
            if (this.recordType!= null) {
                // Example: a configured String is evaluated against the message; if the value it
                // yields is not already a RecordType, transformArgument needs a registry
                // transformer from that value's class to RecordType.
                recordType = transformArgument(evaluateExpressionCandidate(this.recordType, message), RecordType.class);
            }
            if (this.id!= null) {
                id = transformArgument(evaluateExpressionCandidate(this.id, message), String.class);
            }
            if (this.idType!= null) {
                idType = transformArgument(evaluateExpressionCandidate(this.idType, message), RecordIdType.class);
            }
        } catch (TransformerException e) {
            throw new MessagingException(event, e);
        } catch (IllegalAccessException e) {
            throw new MessagingException(event, e);
        } catch (InstantiationException e) {
            throw new MessagingException(event, e);
        }
        try {
            // Any exception from the connector call or from building the result event, checked or
            // unchecked, is rethrown as a MessagingException naming the connector.
            Object result = object.getRecord(recordType, id, idType);
            resultEvent = createResultEvent(event, result);
            return resultEvent;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke(object.toString()), event, e);
        }
    }

    /**
     * Performs the same evaluate-then-convert step that process applies to each argument, for one
     * template, and wraps the three checked exceptions in a MessagingException tied to the event.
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
     * Walks the template recursively. Arrays, Collections and Maps are rebuilt as new Object
     * arrays, ArrayLists and HashMaps whose elements, keys and values are each evaluated in turn.
     * Strings go to the expression manager, and any other value comes back unchanged, so the
     * configured template itself is left as it was.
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
            // The result is an Object[] whatever the template's component type was;
            // transformArgument later copies it into an array of the target component type.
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
                    // Keys are evaluated as well, so two keys that resolve to equal values end up
                    // as one entry, holding whichever value was put last.
                    for (Map.Entry<Object, Object> entry: ((Map<Object, Object> ) mapTemplate).entrySet()) {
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
                            // A string that starts with the Mule pattern prefix, holds no other,
                            // and ends with its suffix is evaluated as one expression and may
                            // yield any object.
                            // Any other string is treated as a template whose embedded expressions
                            // are substituted, giving a String.
                            if (expression.lastIndexOf(patternInfo.getPrefix())==0&&expression.endsWith(patternInfo.getSuffix())) {
                                arg = ((T) expressionManager.evaluate(expression, message));
                            } else {
                                // For example "#[a]-#[b]" takes this branch even though it starts
                                // with the prefix and ends with the suffix, because lastIndexOf
                                // finds the second prefix; the result is one String with both
                                // values substituted.
                                arg = ((T) expressionManager.parse(expression, message));
                            }
                            // An expression that yields a whole message is unwrapped to its
                            // payload, so transformArgument converts the data rather than the
                            // message.
                            if (arg instanceof MuleMessage) {
                                arg = ((T) ((MuleMessage) arg).getPayload());
                            }
                            return arg;
                        }
                    }
                }
            }
        }
        // Values that are neither Strings nor containers, such as enums or numbers, pass through
        // here for transformArgument to convert.
        return expressionCandidate;
    }

    /**
     * A null arg is returned as null. For an array arg, type must be an array class, and each element is
     * converted to its component type. Otherwise a value already assignable to type is returned as
     * is, for example a String id. Anything else goes through the registry transformer from its
     * runtime class to type; a String record type, for example, needs a String-to-RecordType
     * transformer.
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
            for (int i = 0; i<collection.length; i ++) {
                // Each element is converted recursively, so an array nested inside an array is
                // converted against the nested component type.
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
     * Copies a List into a new ArrayList in the same order, converting each element through
     * transformArgument; arg must be a List, or the cast throws ClassCastException.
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
     * Builds a new HashMap by converting each key and each value separately; keys that convert to
     * equal values overwrite one another.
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
     * Chooses between three outcomes. A returned MuleMessage becomes the message of a new event.
     * Any other non-null result replaces the payload of the current message, and the same event is
     * returned. A null result yields a new event whose message carries NullPayload, so later
     * processors see an explicit empty payload instead of the old one.
     */
    protected MuleEvent createResultEvent(MuleEvent event, Object result)
        throws MuleException
    {
        if (result instanceof MuleMessage) {
            return new DefaultMuleEvent(((MuleMessage) result), event);
        } else {
            if (result!= null) {
                // A one-off transformer whose callback returns the result overwrites the payload
                // of the existing message instead of creating a new one.
                event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(result))));
                return event;
            } else {
                return new DefaultMuleEvent(new DefaultMuleMessage(NullPayload.getInstance(), event.getMuleContext()), event);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("GetRecordMessageProcessor [object=%s, methodName=getRecord]", object);
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    /**
     * Accepts a RecordType, a String expression that resolves to one, or any value a registry
     * transformer can turn into one; conversion waits until process.
     */
    public void setRecordType(Object value) {
        this.recordType = value;
    }

    /**
     * Accepts a literal or an expression; anything that does not resolve to a String is converted
     * through a registry transformer.
     */
    public void setId(Object value) {
        this.id = value;
    }

    /**
     * Resolved and converted to RecordIdType in the same way as the record type.
     */
    public void setIdType(Object value) {
        this.idType = value;
    }

    /**
     * Setting the connector before initialise skips the registry lookup.
     */
    public void setObject(NetSuiteCloudConnector object) {
        this.object = object;
    }

}
