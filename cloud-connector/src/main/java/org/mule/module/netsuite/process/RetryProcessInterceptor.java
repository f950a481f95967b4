/*
 * Both overloads call the next link in a loop and send each failure to retryOrThrow, which either
 * rethrows it or returns so the loop runs again. A fresh RetryPolicy is created per execute, so
 * attempts are counted per call and not shared between calls. The handed-down object is passed
 * unchanged on every attempt.
 */
package org.mule.module.netsuite.process;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.retry.RetryPolicy;
import org.mule.api.retry.RetryPolicyTemplate;
import org.mule.api.routing.filter.Filter;
import org.mule.module.netsuite.connection.ConnectionException;

/**
 * Runs the rest of the chain again while the retry policy allows, when a connection could not be
 * made or the callback failed with one of its managed exceptions. Other failures are not retried.
 */
public class RetryProcessInterceptor<T, O> implements ProcessInterceptor<T, O> {

    private final ProcessInterceptor<T, O> next;
    private final RetryPolicyTemplate retryPolicyTemplate;

    /**
     * The context is accepted but not kept.
     */
    public RetryProcessInterceptor(ProcessInterceptor<T, O> next, MuleContext muleContext, RetryPolicyTemplate retryPolicyTemplate) {
        this.next = next;
        this.retryPolicyTemplate = retryPolicyTemplate;
    }

    public T execute(ProcessCallback<T, O> processCallback, O object, MessageProcessor messageProcessor, MuleEvent event) throws Exception {
        RetryPolicy policy = retryPolicyTemplate.createRetryInstance();
        // The loop ends only by a return or by retryOrThrow throwing.
        while (true) {
            try {
                return next.execute(processCallback, object, messageProcessor, event);
            } catch (Exception e) {
                retryOrThrow(policy, processCallback, e);
            }
        }
    }

    public T execute(ProcessCallback<T, O> processCallback, O object, Filter filter, MuleMessage message) throws Exception {
        RetryPolicy policy = retryPolicyTemplate.createRetryInstance();
        while (true) {
            try {
                return next.execute(processCallback, object, filter, message);
            } catch (Exception e) {
                retryOrThrow(policy, processCallback, e);
            }
        }
    }

    private void retryOrThrow(RetryPolicy policy, ProcessCallback<T, O> processCallback, Exception e) throws Exception {
        // Retriable means a failed connection, or a failure the callback lists as managed.
        boolean retriable = e instanceof ConnectionException || ManagedConnectionProcessInterceptor.isManaged(processCallback, e);
        // The policy is consulted only for retriable failures. When it declines, the original
        // exception is rethrown as is.
        if (!retriable || !policy.applyPolicy(e)) {
            throw e;
        }
    }

}
