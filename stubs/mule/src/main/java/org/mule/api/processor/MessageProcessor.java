/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.processor;

import org.mule.api.MuleEvent;
import org.mule.api.MuleException;

public interface MessageProcessor {
    MuleEvent process(MuleEvent event) throws MuleException;
}
