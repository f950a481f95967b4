/*
 * Runs a bulk upsert as one step of a Mule flow. process finds the connection manager for the
 * event and resolves the configured record type and record list into a String and a list of maps.
 * It then hands a callback to the manager's process template, and that callback calls upsertList
 * on the connector object the template supplies. The return value replaces the message payload,
 * and the same event is handed back. The metadata methods report no input model and a list of
 * RecordRef models as output, and the lifecycle hooks do nothing.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import java.util.List;
import java.util.Map;

import org.mule.api.MessagingException;
import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.construct.FlowConstruct;
import org.mule.api.lifecycle.Disposable;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.lifecycle.Startable;
import org.mule.api.lifecycle.Stoppable;
import org.mule.api.processor.MessageProcessor;
import org.mule.common.DefaultResult;
import org.mule.common.Result;
import org.mule.common.metadata.DefaultListMetaDataModel;
import org.mule.common.metadata.DefaultMetaData;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.DefaultSimpleMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataModel;
import org.mule.common.metadata.OperationMetaDataEnabled;
import org.mule.common.metadata.datatype.DataType;
import org.mule.common.metadata.datatype.DataTypeFactory;
import org.mule.config.i18n.CoreMessages;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

/**
 * Message processor for upsertList; records default to the payload.
 */
public class UpsertListMessageProcessor extends AbstractMessageProcessor<Object> implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled {

    /**
     * Raw configured value, possibly an expression; it is resolved against each event inside
     * process, not when it is set.
     */
    protected Object recordType;
    /**
     * Never assigned or read as a value; process looks this field up by name and uses its declared
     * type as the conversion target for recordType, so renaming it without changing the
     * getDeclaredField string makes process fail with a MessagingException.
     */
    protected String _recordTypeType;
    protected Object records;
    /**
     * Kept for its generic type: because of erasure no class literal can express List<Map<String,
     * Object>>, but getGenericType on this field returns the full parameterized type for
     * evaluateAndTransform.
     */
    protected List<Map<String, Object>> _recordsType;

    public void initialise() throws InitialisationException {
    }

    public void start() throws MuleException {
    }

    public void stop() throws MuleException {
    }

    public void dispose() {
    }

    @Override
    public void setMuleContext(MuleContext context) {
        super.setMuleContext(context);
    }

    @Override
    public void setFlowConstruct(FlowConstruct flowConstruct) {
        super.setFlowConstruct(flowConstruct);
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public void setRecords(Object value) {
        this.records = value;
    }

    public MuleEvent process(final MuleEvent event) throws MuleException {
        Object moduleObject = null;
        try {
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // Both values are resolved once per event, before the template runs, and held in final
            // locals so the anonymous callback can capture them.
            final String _transformedRecordType = ((String) evaluateAndTransform(getMuleContext(), event, UpsertListMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, recordType));
            final List<Map<String, Object>> _transformedRecords = ((List<Map<String, Object>>) evaluateAndTransform(getMuleContext(), event, UpsertListMessageProcessor.class.getDeclaredField("_recordsType").getGenericType(), null, records));
            // The cast requires the object found above to implement ProcessAdapter; a
            // ClassCastException here falls to the generic catch and is wrapped.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter<Object>) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {

                public List<Class> getManagedExceptions() {
                    return null;
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object) throws Exception {
                    // The template decides which connector object arrives here; the callback only
                    // forwards the two resolved values.
                    return ((NetSuiteCloudConnector) object).upsertList(_transformedRecordType, _transformedRecords);
                }

            }, this, event);
            // The payload is replaced with the upsert result, and the same event instance is
            // returned rather than a new one.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Any other failure, including the reflection and cast errors above, becomes a
            // MessagingException that names upsertList and keeps the original as its cause.
            throw new MessagingException(CoreMessages.failedToInvoke("upsertList"), event, e);
        }
    }

    public Result<MetaData> getInputMetaData() {
        // Success with a null payload, meaning no input model is declared.
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // The output is declared as a list whose element model comes from getPojoOrSimpleModel for
        // RecordRef.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(RecordRef.class))));
    }

    /**
     * Uses a POJO model only when DataTypeFactory classifies the class as POJO; any other data
     * type gets a simple model of that type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
