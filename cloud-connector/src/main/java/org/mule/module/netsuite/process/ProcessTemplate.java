package org.mule.module.netsuite.process;

import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.routing.filter.Filter;

/**
 * Runs a callback against the connector object that the template provides.
 */
public interface ProcessTemplate<P, C> {

    P execute(ProcessCallback<P, C> processCallback, MessageProcessor messageProcessor, MuleEvent event) throws Exception;

    P execute(ProcessCallback<P, C> processCallback, Filter filter, MuleMessage message) throws Exception;

}
