/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.lifecycle;

import org.mule.api.MuleException;

public interface Startable {
    void start() throws MuleException;
}
