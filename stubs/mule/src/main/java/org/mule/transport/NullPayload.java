/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.transport;

public final class NullPayload {
    private static final NullPayload INSTANCE = new NullPayload();

    public static NullPayload getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "{NullPayload}";
    }
}
