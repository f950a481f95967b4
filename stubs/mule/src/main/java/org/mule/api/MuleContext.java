/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api;

import org.mule.api.expression.ExpressionManager;
import org.mule.api.registry.MuleRegistry;

public interface MuleContext {
    MuleRegistry getRegistry();

    ExpressionManager getExpressionManager();
}
