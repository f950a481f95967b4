package org.mule.module.netsuite.connection;

import org.mule.api.MuleEvent;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.retry.RetryPolicyTemplate;

/**
 * Keeps connected objects C by key K.
 */
public interface ConnectionManager<K, C> {

    /** The key for a call: the processor's connection settings evaluated on the event, else the manager's. */
    K getEvaluatedConnectionKey(MuleEvent event, MessageProcessor messageProcessor) throws Exception;

    /** A connected object for the key; throws ConnectionException when it cannot connect. */
    C acquireConnection(K key) throws Exception;

    void releaseConnection(K key, C connection) throws Exception;

    void destroyConnection(K key, C connection) throws Exception;

    RetryPolicyTemplate getRetryPolicyTemplate();

}
