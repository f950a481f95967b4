/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.expression;

import org.mule.api.MuleMessage;
import org.mule.api.expression.ExpressionManager;
import org.mule.util.TemplateParser;

/**
 * Evaluates "#[payload]" and "#[message.payload]".
 */
public class DefaultExpressionManager implements ExpressionManager {
    private final TemplateParser parser = TemplateParser.createMuleStyleParser();

    public Object evaluate(String expression, MuleMessage message) {
        TemplateParser.PatternInfo style = parser.getStyle();
        String inner = expression.trim();
        if (inner.startsWith(style.getPrefix()) && inner.endsWith(style.getSuffix())) {
            inner = inner.substring(style.getPrefix().length(), inner.length() - style.getSuffix().length()).trim();
        }
        return valueOf(inner, message);
    }

    public String parse(String template, final MuleMessage message) {
        return parser.parse(template, new TemplateParser.TemplateCallback() {
            public Object match(String token) {
                return valueOf(token, message);
            }
        });
    }

    private Object valueOf(String expression, MuleMessage message) {
        if (expression.equals("payload") || expression.equals("message.payload")) {
            return message.getPayload();
        }
        // Any other expression throws here, unlike the host's manager, which evaluates any valid
        // expression language text.
        throw new IllegalArgumentException("Unsupported expression: " + expression);
    }
}
