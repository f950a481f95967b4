/*
 * Builds one chain of process interceptors at construction and sends every execute call through
 * it. The outermost retry interceptor wraps a managed-connection interceptor, which in turn wraps
 * the interceptor that finally runs the caller's ProcessCallback. The retry policy and the
 * connections both come from the same connection manager passed to the constructor. Both execute
 * overloads share this chain and differ only in whether they carry a message processor and event
 * or a filter and message.
 */
package org.mule.module.netsuite.connectivity;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.routing.filter.Filter;
import org.mule.module.netsuite.adapters.NetSuiteCloudConnectorConnectionIdentifierAdapter;
import org.mule.module.netsuite.connection.ConnectionManager;
import org.mule.module.netsuite.process.ManagedConnectionProcessInterceptor;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessCallbackProcessInterceptor;
import org.mule.module.netsuite.process.ProcessInterceptor;
import org.mule.module.netsuite.process.ProcessTemplate;
import org.mule.module.netsuite.process.RetryProcessInterceptor;

/**
 * Implement the ProcessTemplate interface that allows to invoke controlled
 * processes on the connector.
 *
 * This template applies several ProcessInterceptor wrapping in this order:
 * <ol>
 *   <li>ProcessCallbackProcessInterceptor - Invokes the actual process in the connector</li>
 *   <li>ManagedConnectionProcessInterceptor - Handles the connections obtained from the connection manager</li>
 *   <li>RetryProcessInterceptor - Handles retries based on the connection manager's retry policy template</li>
 * </ol>
 */
public class ManagedConnectionProcessTemplate<P> implements ProcessTemplate<P, NetSuiteCloudConnectorConnectionIdentifierAdapter>
{

    /**
     * Outermost link of the chain, the retry interceptor. It is fixed once built, so all calls on
     * this template share the same wrapping.
     */
    private final ProcessInterceptor<P, NetSuiteCloudConnectorConnectionIdentifierAdapter> processInterceptor;

    public ManagedConnectionProcessTemplate(ConnectionManager<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnectorConnectionIdentifierAdapter> connectionManager, MuleContext muleContext)
    {
        // Built innermost first, because each interceptor receives the one it wraps. Reordering
        // these lines would change which layer retries and which layer acquires connections.
        ProcessInterceptor<P, NetSuiteCloudConnectorConnectionIdentifierAdapter> processCallbackProcessInterceptor = new ProcessCallbackProcessInterceptor<P, NetSuiteCloudConnectorConnectionIdentifierAdapter>();
        ProcessInterceptor<P, NetSuiteCloudConnectorConnectionIdentifierAdapter> managedConnectionProcessInterceptor = new ManagedConnectionProcessInterceptor<P, NetSuiteCloudConnectorConnectionIdentifierAdapter>(processCallbackProcessInterceptor, connectionManager, muleContext);
        // The retry layer takes its policy from the connection manager, so retries follow that
        // manager's configuration.
        this.processInterceptor = new RetryProcessInterceptor<P, NetSuiteCloudConnectorConnectionIdentifierAdapter>(managedConnectionProcessInterceptor, muleContext,connectionManager.getRetryPolicyTemplate());
    }

    public P execute(ProcessCallback<P, NetSuiteCloudConnectorConnectionIdentifierAdapter> processCallback, MessageProcessor messageProcessor, MuleEvent muleEvent) throws Exception
    {
        // Passes null as the second interceptor argument. The event-based variant.
        return processInterceptor.execute(processCallback, null, messageProcessor, muleEvent);
    }

    public P execute(ProcessCallback<P, NetSuiteCloudConnectorConnectionIdentifierAdapter> processCallback, Filter muleEventFilter, MuleMessage muleMessage) throws Exception
    {
        // Same chain, but driven by a filter and a message instead of a processor and an event.
        return processInterceptor.execute(processCallback, null, muleEventFilter, muleMessage);
    }

}
