/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.expression;

import org.mule.api.MuleMessage;

public interface ExpressionManager {
    /** Evaluates one whole expression such as "#[payload]" and returns its value. */
    Object evaluate(String expression, MuleMessage message);

    /** Replaces every expression inside the text with its value as a string. */
    String parse(String template, MuleMessage message);
}
