/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.config.i18n;

public class Message {
    private final String text;

    public Message(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
