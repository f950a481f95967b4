/*
 * Caches one connected adapter per connection key in a map. The first acquire for a key creates
 * and connects an adapter, and later acquires reuse it. Release leaves it cached; destroy evicts
 * it and disconnects it; dispose disconnects and forgets all of them. Keys come from the calling
 * processor's settings, each evaluated against the event and falling back to the manager's own
 * fields. The map is only touched inside the synchronized methods. Record-type metadata is
 * described from the connector's record classes.
 */
package org.mule.module.netsuite.connectivity;

import java.util.HashMap;
import java.util.Map;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.context.MuleContextAware;
import org.mule.api.lifecycle.Disposable;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.retry.RetryPolicyTemplate;
import org.mule.common.DefaultResult;
import org.mule.common.Result;
import org.mule.common.metadata.ConnectorMetaDataEnabled;
import org.mule.common.metadata.DefaultMetaData;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataKey;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.adapters.NetSuiteCloudConnectorConnectionIdentifierAdapter;
import org.mule.module.netsuite.connection.ConnectionException;
import org.mule.module.netsuite.connection.ConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessTemplate;
import org.mule.module.netsuite.processors.AbstractConnectedProcessor;
import org.mule.retry.SimpleRetryPolicyTemplate;

/**
 * Keeps one connected connector per connection key (that is, per email) and hands out the template
 * the processors of the {@code processors} package run through. Its own connection settings are the
 * defaults for processors that set none; its retry policy template (by default, no retry) decides
 * how often a failed connection is tried again.
 */
public class NetSuiteCloudConnectorConnectionManager
    implements ConnectionManager<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnectorConnectionIdentifierAdapter>,
        ProcessAdapter<NetSuiteCloudConnectorConnectionIdentifierAdapter>, ConnectorMetaDataEnabled, MuleContextAware, Disposable
{

    private String email;
    private String password;
    /**
     * Only the endpoint has a default; email, password, account and role id stay null until set,
     * and a null here is also the fallback a processor gets for that setting.
     */
    private String endpoint = NetSuiteCloudConnector.DEFAULT_ENDPOINT;
    private String account;
    private String roleId;
    private RetryPolicyTemplate retryPolicyTemplate = new SimpleRetryPolicyTemplate();
    private MuleContext muleContext;
    /**
     * Guarded by this instance's lock: acquireConnection, destroyConnection and dispose, the only
     * methods that read or change it, are all synchronized.
     */
    private final Map<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnectorConnectionIdentifierAdapter> connections =
        new HashMap<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnectorConnectionIdentifierAdapter>();

    public void setEmail(String value) {
        this.email = value;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public void setEndpoint(String value) {
        this.endpoint = value;
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public void setRoleId(String value) {
        this.roleId = value;
    }

    public void setRetryPolicyTemplate(RetryPolicyTemplate value) {
        this.retryPolicyTemplate = value;
    }

    public RetryPolicyTemplate getRetryPolicyTemplate() {
        return retryPolicyTemplate;
    }

    /**
     * Must be set before keys are evaluated from processor settings or a template is handed out,
     * since both pass this context on.
     */
    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    public NetSuiteCloudConnectorConnectionKey getEvaluatedConnectionKey(MuleEvent event, MessageProcessor messageProcessor) throws Exception {
        // A processor that is not an AbstractConnectedProcessor, including a null one as on the
        // filter path, gets the manager's five settings unevaluated.
        if (!(messageProcessor instanceof AbstractConnectedProcessor)) {
            return new NetSuiteCloudConnectorConnectionKey(email, password, endpoint, account, roleId);
        }
        AbstractConnectedProcessor processor = (AbstractConnectedProcessor) messageProcessor;
        // Each setting is resolved on its own. For example, a processor that sets only an email
        // gets that email evaluated on the event, plus the manager's password, endpoint, account
        // and role id.
        return new NetSuiteCloudConnectorConnectionKey(evaluate(processor, event, processor.getEmail(), email),
            evaluate(processor, event, processor.getPassword(), password), evaluate(processor, event, processor.getEndpoint(), endpoint),
            evaluate(processor, event, processor.getAccount(), account), evaluate(processor, event, processor.getRoleId(), roleId));
    }

    private String evaluate(AbstractConnectedProcessor processor, MuleEvent event, Object value, String defaultValue) throws Exception {
        // The fallback applies only when the processor left the value null. An expression that
        // evaluates to null yields null, not the manager's value.
        return value == null ? defaultValue : (String) processor.evaluateAndTransform(muleContext, event, String.class, null, value);
    }

    /**
     * The whole lookup and connect runs under the lock. Two threads asking for the same new key
     * therefore cannot both connect, but acquires for other keys wait meanwhile.
     */
    public synchronized NetSuiteCloudConnectorConnectionIdentifierAdapter acquireConnection(NetSuiteCloudConnectorConnectionKey key) throws Exception {
        NetSuiteCloudConnectorConnectionIdentifierAdapter connection = connections.get(key);
        if (connection == null) {
            connection = new NetSuiteCloudConnectorConnectionIdentifierAdapter();
            try {
                // The adapter is cached only after connect succeeds, so a failed attempt leaves
                // nothing behind and the next acquire tries a fresh connection.
                connection.connect(key.getEmail(), key.getPassword(), key.getEndpoint(), key.getAccount(), key.getRoleId());
            } catch (Exception e) {
                // The wrapper keeps the cause's message. RetryProcessInterceptor treats
                // ConnectionException as a failure worth retrying.
                throw new ConnectionException(e.getMessage(), e);
            }
            connections.put(key, connection);
        }
        return connection;
    }

    public void releaseConnection(NetSuiteCloudConnectorConnectionKey key, NetSuiteCloudConnectorConnectionIdentifierAdapter connection) {
        // Connections stay open for the next call with the same key.
    }

    public synchronized void destroyConnection(NetSuiteCloudConnectorConnectionKey key, NetSuiteCloudConnectorConnectionIdentifierAdapter connection) throws Exception {
        // Identity check: the entry is removed only if the map still holds this very object, so
        // destroying an older adapter does not evict a newer one cached under the same key.
        if (connections.get(key) == connection) {
            connections.remove(key);
        }
        // Runs whether or not the adapter was cached; if it throws, the map has already been
        // updated.
        connection.disconnect();
    }

    public <P> ProcessTemplate<P, NetSuiteCloudConnectorConnectionIdentifierAdapter> getProcessTemplate() {
        // A new template on each call, bound to this manager and the current context.
        return new ManagedConnectionProcessTemplate<P>(this, muleContext);
    }

    /**
     * Describes the record class of the record type that the key names.
     */
    public Result<MetaData> getMetaData(MetaDataKey key) throws Exception {
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultPojoMetaDataModel(NetSuiteCloudConnector.getRecordClass(key.getId()))));
    }

    public synchronized void dispose() {
        // A failing disconnect is swallowed per adapter, so the remaining ones are still
        // disconnected. The map is cleared afterwards, so any later acquire reconnects.
        for (NetSuiteCloudConnectorConnectionIdentifierAdapter connection : connections.values()) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                // The session ends on the ERP's side in any case.
            }
        }
        connections.clear();
    }

}
