/*
 * Runs the connector's detachRecord operation as a Mule message processor. It resolves six values
 * per event: a record type, an id and an id kind, first for a source and then for a destination.
 * The module's process template then runs a callback that passes all six to detachRecord, and the
 * returned value goes into the payload. The raw setter values are the only state kept, and the
 * lifecycle hooks do nothing. Output metadata is modelled on DetachResponse, and input metadata is
 * a success with no model.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.messages_2013_1.DetachResponse;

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

public class DetachRecordMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
    
{

    /**
     * Source and destination each carry the same three values. Every raw field has an underscore
     * partner that is never assigned and only gives, by its declared type, the target for
     * conversion.
     */
    protected Object sourceRecordType;
    protected RecordTypeEnum _sourceRecordTypeType;
    protected Object sourceId;
    /**
     * Holds the String target for sourceId; sourceIdType's own target is RecordIdType in
     * _sourceIdTypeType, and the destination fields below are split the same way. process looks
     * these up by exact name, so renames must be mirrored there.
     */
    protected String _sourceIdType;
    protected Object sourceIdType;
    protected RecordIdType _sourceIdTypeType;
    protected Object destinationRecordType;
    protected RecordTypeEnum _destinationRecordTypeType;
    protected Object destinationId;
    protected String _destinationIdType;
    protected Object destinationIdType;
    protected RecordIdType _destinationIdTypeType;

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
     * Setters store raw values unchecked and may be called in any order; nothing is resolved until
     * process runs for an event.
     */
    public void setDestinationIdType(Object value) {
        this.destinationIdType = value;
    }

    public void setSourceRecordType(Object value) {
        this.sourceRecordType = value;
    }

    public void setSourceIdType(Object value) {
        this.sourceIdType = value;
    }

    public void setDestinationId(Object value) {
        this.destinationId = value;
    }

    public void setDestinationRecordType(Object value) {
        this.destinationRecordType = value;
    }

    public void setSourceId(Object value) {
        this.sourceId = value;
    }

    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // All six conversions finish before the template runs, source values first and then
            // destination; the first failure stops the rest and no detach call is made.
            final RecordTypeEnum _transformedSourceRecordType = ((RecordTypeEnum) evaluateAndTransform(getMuleContext(), event, DetachRecordMessageProcessor.class.getDeclaredField("_sourceRecordTypeType").getGenericType(), null, this.sourceRecordType));
            final String _transformedSourceId = ((String) evaluateAndTransform(getMuleContext(), event, DetachRecordMessageProcessor.class.getDeclaredField("_sourceIdType").getGenericType(), null, this.sourceId));
            final RecordIdType _transformedSourceIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, DetachRecordMessageProcessor.class.getDeclaredField("_sourceIdTypeType").getGenericType(), null, this.sourceIdType));
            final RecordTypeEnum _transformedDestinationRecordType = ((RecordTypeEnum) evaluateAndTransform(getMuleContext(), event, DetachRecordMessageProcessor.class.getDeclaredField("_destinationRecordTypeType").getGenericType(), null, this.destinationRecordType));
            final String _transformedDestinationId = ((String) evaluateAndTransform(getMuleContext(), event, DetachRecordMessageProcessor.class.getDeclaredField("_destinationIdType").getGenericType(), null, this.destinationId));
            final RecordIdType _transformedDestinationIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, DetachRecordMessageProcessor.class.getDeclaredField("_destinationIdTypeType").getGenericType(), null, this.destinationIdType));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            // The resolved values are final locals so the anonymous callback can capture them.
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
                    // Source and destination values share types, so swapping the two triples would
                    // still compile but would put destination values in the source positions.
                    return ((NetSuiteCloudConnector) object).detachRecord(_transformedSourceRecordType, _transformedSourceId, _transformedSourceIdType, _transformedDestinationRecordType, _transformedDestinationId, _transformedDestinationIdType);
                }

            }
            , this, event);
            // The detach result replaces the payload and the same event object is returned.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke("detachRecord"), event, e);
        }
    }

    /**
     * No input model: success with null metadata.
     */
    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    /**
     * Describes the output as DetachResponse, classified through getPojoOrSimpleModel.
     */
    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(DetachResponse.class)));
    }

    /**
     * A POJO classification gives a POJO model of the class; any other data type gets a simple
     * model of that type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        final DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
