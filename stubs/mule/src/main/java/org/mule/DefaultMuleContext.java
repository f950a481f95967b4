/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule;

import org.mule.api.MuleContext;
import org.mule.api.expression.ExpressionManager;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.registry.MuleRegistry;
import org.mule.expression.DefaultExpressionManager;
import org.mule.registry.DefaultRegistry;

/** The host's context: one registry and one expression manager. */
public class DefaultMuleContext implements MuleContext {
    private final DefaultRegistry registry = new DefaultRegistry(this);
    private final ExpressionManager expressionManager = new DefaultExpressionManager();

    public MuleRegistry getRegistry() {
        return registry;
    }

    public ExpressionManager getExpressionManager() {
        return expressionManager;
    }

    /** Initialises every object registered so far, in order; later ones are initialised as they come. */
    public void initialise() throws InitialisationException {
        registry.initialise();
    }

    /** Disposes every registered object. */
    public void dispose() {
        registry.dispose();
    }
}
