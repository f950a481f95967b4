/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.context;

import org.mule.api.MuleContext;

public interface MuleContextAware {
    void setMuleContext(MuleContext context);
}
