/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.lifecycle;

public interface Initialisable {
    void initialise() throws InitialisationException;
}
