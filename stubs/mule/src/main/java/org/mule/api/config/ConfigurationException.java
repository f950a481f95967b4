/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.config;

import org.mule.api.MuleException;
import org.mule.config.i18n.Message;

public class ConfigurationException extends MuleException {
    public ConfigurationException(Message message, Throwable cause) {
        super(message, cause);
    }
}
