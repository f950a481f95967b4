/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.config.i18n;

public class CoreMessages {
    public static Message failedToInvoke(String what) {
        return new Message("Failed to invoke " + what + ".");
    }

    public static Message initialisationFailure(String what) {
        return new Message("Initialisation failure: " + what);
    }
}
