/*
 * Both overloads route through withConnection. It builds the key, acquires a connection and passes
 * it down in place of the incoming object. Afterwards it destroys the connection if the callback's
 * managed exceptions include the failure, and otherwise releases it. The filter path passes a null
 * processor and event, so its key comes from the manager's own settings.
 */
package org.mule.module.netsuite.process;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.routing.filter.Filter;
import org.mule.module.netsuite.connection.ConnectionManager;

/**
 * Takes a connection from the manager for the key of this call (the processor's connection settings
 * over the manager's), hands it down, and gives it back; a managed exception destroys it instead.
 */
public class ManagedConnectionProcessInterceptor<T, O> implements ProcessInterceptor<T, O> {

    private final ProcessInterceptor<T, O> next;
    private final ConnectionManager<?, O> connectionManager;

    /**
     * The context is accepted but not kept.
     */
    public ManagedConnectionProcessInterceptor(ProcessInterceptor<T, O> next, ConnectionManager<?, O> connectionManager, MuleContext muleContext) {
        this.next = next;
        this.connectionManager = connectionManager;
    }

    public T execute(ProcessCallback<T, O> processCallback, O object, MessageProcessor messageProcessor, MuleEvent event) throws Exception {
        // The incoming object is ignored; the acquired connection replaces it.
        return withConnection(connectionManager, processCallback, messageProcessor, event, null, null);
    }

    public T execute(ProcessCallback<T, O> processCallback, O object, Filter filter, MuleMessage message) throws Exception {
        return withConnection(connectionManager, processCallback, null, null, filter, message);
    }

    /**
     * K captures the manager's key type, so the same key can be passed back to destroy or release.
     */
    private <K> T withConnection(ConnectionManager<K, O> manager, ProcessCallback<T, O> processCallback, MessageProcessor messageProcessor, MuleEvent event, Filter filter, MuleMessage message) throws Exception {
        K key = manager.getEvaluatedConnectionKey(event, messageProcessor);
        // If acquiring fails, the try is never entered and nothing is released.
        O connection = manager.acquireConnection(key);
        try {
            return filter == null
                ? next.execute(processCallback, connection, messageProcessor, event)
                : next.execute(processCallback, connection, filter, message);
        } catch (Exception e) {
            if (isManaged(processCallback, e)) {
                manager.destroyConnection(key, connection);
                // Clearing the reference stops the finally block from releasing a destroyed
                // connection. Should destroyConnection throw, the reference is still set, so the
                // connection is released and the destroy failure is what propagates.
                connection = null;
            }
            throw e;
        } finally {
            if (connection != null) {
                manager.releaseConnection(key, connection);
            }
        }
    }

    /**
     * A null list means nothing is managed. isInstance also matches subclasses of each listed
     * class. RetryProcessInterceptor reuses this check.
     */
    static boolean isManaged(ProcessCallback<?, ?> processCallback, Exception e) {
        if (processCallback.getManagedExceptions() != null) {
            for (Class<?> managed : processCallback.getManagedExceptions()) {
                if (managed.isInstance(e)) {
                    return true;
                }
            }
        }
        return false;
    }

}
