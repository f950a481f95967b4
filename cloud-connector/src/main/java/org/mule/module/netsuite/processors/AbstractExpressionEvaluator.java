/*
 * evaluateAndTransform resolves the source against the event's message with evaluate, then coerces
 * the result to the raw class of the expected type. The expected MIME type is not used. Subclasses
 * inherit this for turning configured values into arguments.
 */
package org.mule.module.netsuite.processors;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.expression.ExpressionManager;
import org.mule.api.transformer.TransformerException;
import org.mule.transformer.types.DataTypeFactory;
import org.mule.util.TemplateParser;

/**
 * Resolves a configured value against an event: a whole "#[...]" string is evaluated, any other
 * string is parsed as a template, lists and maps are resolved element by element. A value that is
 * not of the expected type then goes through the registry's transformer for that pair of types.
 */
public abstract class AbstractExpressionEvaluator {

    /**
     * Supplies the prefix and suffix that mark a whole-value expression.
     */
    private static final TemplateParser.PatternInfo PATTERN_INFO = TemplateParser.createMuleStyleParser().getStyle();

    public Object evaluateAndTransform(MuleContext muleContext, MuleEvent event, Type expectedType, String expectedMimeType, Object source) throws TransformerException {
        // Without an event, expressions are evaluated against a null message.
        Object value = evaluate(muleContext.getExpressionManager(), event == null ? null : event.getMessage(), source);
        Class<?> target = rawClass(expectedType);
        // isInstance is false for primitive classes, so a Boolean is accepted for boolean.class
        // here. Other primitive targets such as int.class get no shortcut and go to the
        // transformer lookup.
        if (value == null || target.isInstance(value) || (target == boolean.class && value instanceof Boolean)) {
            return value;
        }
        // The transformer is looked up from the value's runtime class to the target class. For
        // example, an Integer bound for a String parameter goes through the Integer-to-String
        // transformer.
        return muleContext.getRegistry().lookupTransformer(DataTypeFactory.create(value.getClass()), DataTypeFactory.create(target)).transform(value);
    }

    private Object evaluate(ExpressionManager expressionManager, MuleMessage message, Object source) {
        if (source instanceof String) {
            String expression = (String) source;
            // lastIndexOf equal to zero means the prefix occurs only at the start. So "#[a]" is
            // evaluated as one expression, while "#[a] and #[b]" and "id-#[a]" are parsed as
            // templates.
            if (expression.lastIndexOf(PATTERN_INFO.getPrefix()) == 0 && expression.endsWith(PATTERN_INFO.getSuffix())) {
                return expressionManager.evaluate(expression, message);
            }
            return expressionManager.parse(expression, message);
        }
        if (source instanceof List) {
            // A new list is built and the source is left as it is; recursion also resolves nested
            // lists and maps.
            List<Object> list = new ArrayList<Object>();
            for (Object element : (List<?>) source) {
                list.add(evaluate(expressionManager, message, element));
            }
            return list;
        }
        if (source instanceof Map) {
            // Keys are evaluated too, and entry order is kept. Keys that evaluate to equal values
            // collapse, and the later entry wins.
            Map<Object, Object> map = new LinkedHashMap<Object, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
                map.put(evaluate(expressionManager, message, entry.getKey()), evaluate(expressionManager, message, entry.getValue()));
            }
            return map;
        }
        // Values of any other type are returned unevaluated.
        return source;
    }

    private static Class<?> rawClass(Type type) {
        // For example, List<String> yields List. A Type that is neither a Class nor a
        // ParameterizedType fails this cast.
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

}
