/*
 * Ends the chain: both overloads ignore the processor, event, filter and message, and return the
 * callback's result on the object handed down, letting any exception through unchanged.
 */
package org.mule.module.netsuite.process;

import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.routing.filter.Filter;

/**
 * Innermost link: runs the callback on the object.
 */
public class ProcessCallbackProcessInterceptor<T, O> implements ProcessInterceptor<T, O> {

    public T execute(ProcessCallback<T, O> processCallback, O object, MessageProcessor messageProcessor, MuleEvent event) throws Exception {
        return processCallback.process(object);
    }

    public T execute(ProcessCallback<T, O> processCallback, O object, Filter filter, MuleMessage message) throws Exception {
        return processCallback.process(object);
    }

}
