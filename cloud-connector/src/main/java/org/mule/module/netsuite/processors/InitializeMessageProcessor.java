/*
 * Runs the initialize operation. process resolves four configured values against the event, each
 * into the type of a matching underscore field. It then calls initialize on the connector through
 * the manager's process template and puts the result in the payload. The plain Object fields hold
 * what configuration set. The underscore fields are never assigned and exist only so reflection
 * can read their declared types. Output metadata describes a Record.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.types.InitializeType;

import java.util.List;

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
import org.mule.module.netsuite.RecordIdType;
import org.mule.module.netsuite.RecordTypeEnum;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

/**
 * Message processor for initialize: a new record of the type, initialised from the record of the record type with the id.
 */
public class InitializeMessageProcessor extends AbstractMessageProcessor<Object> implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled {

    /**
     * Raw configured value; process passes it with the event to evaluateAndTransform each time, so
     * one processor serves every event.
     */
    protected Object type;
    /**
     * Never assigned: process reads this field's generic type by name as the target type for type.
     * Renaming it makes getDeclaredField throw NoSuchFieldException, which surfaces as
     * failedToInvoke.
     */
    protected InitializeType _typeType;
    protected Object recordType;
    protected RecordTypeEnum _recordTypeType;
    protected Object id;
    protected String _idType;
    protected Object idType;
    protected RecordIdType _idTypeType;

    /**
     * No lifecycle work: the processor keeps only configured values, read again on each event.
     */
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

    public void setType(Object value) {
        this.type = value;
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public void setId(Object value) {
        this.id = value;
    }

    public void setIdType(Object value) {
        this.idType = value;
    }

    public MuleEvent process(final MuleEvent event) throws MuleException {
        Object moduleObject = null;
        try {
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // All four values are converted before the template runs, so a bad value fails before
            // any connector call. They are final so the callback below can capture them.
            final InitializeType _transformedType = ((InitializeType) evaluateAndTransform(getMuleContext(), event, InitializeMessageProcessor.class.getDeclaredField("_typeType").getGenericType(), null, type));
            final RecordTypeEnum _transformedRecordType = ((RecordTypeEnum) evaluateAndTransform(getMuleContext(), event, InitializeMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, recordType));
            final String _transformedId = ((String) evaluateAndTransform(getMuleContext(), event, InitializeMessageProcessor.class.getDeclaredField("_idType").getGenericType(), null, id));
            final RecordIdType _transformedIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, InitializeMessageProcessor.class.getDeclaredField("_idTypeType").getGenericType(), null, idType));
            // The found object is cast to ProcessAdapter; an object from config-ref that isn't one
            // fails here with a ClassCastException, wrapped below.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter<Object>) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {

                public List<Class> getManagedExceptions() {
                    return null;
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object) throws Exception {
                    // The template supplies the object, cast here to NetSuiteCloudConnector; the
                    // four captured values are passed unchanged.
                    return ((NetSuiteCloudConnector) object).initialize(_transformedType, _transformedRecordType, _transformedId, _transformedIdType);
                }

            }, this, event);
            // The result replaces the payload of the same event, which is returned as is.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            // Rethrown without wrapping, so an existing MessagingException isn't nested; every
            // other exception becomes failedToInvoke for initialize with this event.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke("initialize"), event, e);
        }
    }

    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // Declares the output as a single Record model.
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(Record.class)));
    }

    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
