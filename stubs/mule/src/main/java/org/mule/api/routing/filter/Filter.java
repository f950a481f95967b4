/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.routing.filter;

import org.mule.api.MuleMessage;

public interface Filter {
    boolean accept(MuleMessage message);
}
