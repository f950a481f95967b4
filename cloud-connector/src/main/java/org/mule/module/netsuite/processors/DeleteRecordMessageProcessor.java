/*
 * Runs the connector's deleteRecord operation as a Mule message processor. For each event, process
 * converts the configured record type, id and id kind. It then hands the module's process template
 * a callback that passes them to deleteRecord and stores the returned value as the new payload.
 * Only the three raw setter values persist between events, and the lifecycle hooks are empty.
 * Output metadata is modelled on DeleteResponse, and input metadata is a success with no model.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.messages_2013_1.DeleteResponse;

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

public class DeleteRecordMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
    
{

    /**
     * Raw values are kept as set and resolved per event; each underscore field is never assigned
     * and only supplies, through its declared type, the conversion target.
     */
    protected Object recordType;
    protected RecordTypeEnum _recordTypeType;
    protected Object id;
    /**
     * Despite its name this holds the String target for id, not for idType; idType's target is
     * RecordIdType via _idTypeType. process looks both up by these exact names, so a rename must
     * be mirrored there.
     */
    protected String _idType;
    protected Object idType;
    protected RecordIdType _idTypeType;

    public void initialise()
        throws InitialisationException
    {
    }

    public void start()
        throws org.mule.api.MuleException
    {
    }

    public void stop()
        throws org.mule.api.MuleException
    {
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

    /**
     * Setters keep values without checking them; a bad value only shows up when process converts
     * it.
     */
    public void setId(Object value) {
        this.id = value;
    }

    public void setIdType(Object value) {
        this.idType = value;
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // Conversions run in the order record type, id, id kind; the first failure stops the
            // rest and no delete is sent.
            final RecordTypeEnum _transformedRecordType = ((RecordTypeEnum) evaluateAndTransform(getMuleContext(), event, DeleteRecordMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, this.recordType));
            final String _transformedId = ((String) evaluateAndTransform(getMuleContext(), event, DeleteRecordMessageProcessor.class.getDeclaredField("_idType").getGenericType(), null, this.id));
            final RecordIdType _transformedIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, DeleteRecordMessageProcessor.class.getDeclaredField("_idTypeType").getGenericType(), null, this.idType));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            // The resolved values are final locals so the anonymous callback can capture them; the
            // callback's return value becomes resultPayload.
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class> getManagedExceptions() {
                    return null;
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    return ((NetSuiteCloudConnector) object).deleteRecord(_transformedRecordType, _transformedId, _transformedIdType);
                }

            }
            , this, event);
            // The incoming event's payload is replaced by the delete result and the same event is
            // returned.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke("deleteRecord"), event, e);
        }
    }

    /**
     * Success with null metadata: no input model is declared.
     */
    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    /**
     * The output model is derived from DeleteResponse through getPojoOrSimpleModel.
     */
    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(DeleteResponse.class)));
    }

    /**
     * Asks the data type factory how it classifies clazz: POJO yields a POJO model of the class,
     * and any other type yields a simple model of that data type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        final DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
