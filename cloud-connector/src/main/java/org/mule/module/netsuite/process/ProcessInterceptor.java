package org.mule.module.netsuite.process;

import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.routing.filter.Filter;

/**
 * One link of a template's chain; object is the connector object handed down by the outer links.
 */
public interface ProcessInterceptor<T, O> {

    T execute(ProcessCallback<T, O> processCallback, O object, MessageProcessor messageProcessor, MuleEvent event) throws Exception;

    T execute(ProcessCallback<T, O> processCallback, O object, Filter filter, MuleMessage message) throws Exception;

}
