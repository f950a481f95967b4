/*
 * Fetches one record through the connector's getRecord operation for each Mule event and stores it
 * as the event's payload. The three setters keep raw values. process converts them into the
 * generic types of the unassigned underscore fields, read by reflection. It then runs a callback
 * through the connector's process template that passes record type, id and id type, and output
 * metadata describes a single Record.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.Record;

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
 * Processor Message Implementation
 *
 */
public class GetRecordMessageProcessor extends AbstractMessageProcessor<Object> implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled {

    // our properties

    /*
    * Property recordType
    *
    */
    protected Object recordType;

    /*
    * Property recordType
    *
    */
    protected RecordTypeEnum _recordTypeType;

    /*
    * Property id
    *
    */
    protected Object id;

    /*
    * Property id
    *
    */
    protected String _idType;

    /*
    * Property idType
    *
    */
    protected Object idType;

    /*
    * Property idType
    *
    */
    protected RecordIdType _idTypeType;


    /**
    * Lifecycle methods
    *
    */
    public void initialise() throws InitialisationException {
        //initialise
    }

    /**
     * Start, stop, dispose and initialise are all empty; nothing is held between events, as the
     * connector object is looked up on every process call.
     */
    public void start() throws MuleException {
        //start
    }

    public void stop() throws MuleException {
        //stop
    }

    public void dispose() {
        //dispose
    }

    public void setMuleContext(final MuleContext context) {
        super.setMuleContext(context);
    }

    public void setFlowConstruct(final FlowConstruct flowConstruct) {
        super.setFlowConstruct(flowConstruct);
    }

    // simple setters

    public void setId(final Object id) {
        // Stored unconverted; it is turned into a String only when process handles an event.
        this.id = id;
    }

    public void setIdType(final Object idType) {
        this.idType = idType;
    }

    public void setRecordType(final Object recordType) {
        this.recordType = recordType;
    }


    //Main methods
    public MuleEvent process(final MuleEvent event) throws MuleException {

        Object moduleObject = null;
        try {
            // Both later casts, to ProcessAdapter and to NetSuiteCloudConnector, depend on the
            // object this returns; a failed cast lands in the final catch as a failedToInvoke
            // getRecord error.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);

            // transform parameters

            RecordTypeEnum _transformedRecordType = (RecordTypeEnum) evaluateAndTransform(
                            getMuleContext(), event, GetRecordMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, this.recordType);


            // The id converts to the type of the field named _idType, a String, while the separate
            // idType parameter below uses _idTypeType; the similar names are easy to swap by
            // mistake.
            String _transformedId = (String) evaluateAndTransform(
                            getMuleContext(), event, GetRecordMessageProcessor.class.getDeclaredField("_idType").getGenericType(), null, this.id);


            // The target type comes from _idTypeType through getDeclaredField; renaming that field
            // makes the lookup throw NoSuchFieldException, reported as a failedToInvoke error.
            RecordIdType _transformedIdType = (RecordIdType) evaluateAndTransform(
                            getMuleContext(), event, GetRecordMessageProcessor.class.getDeclaredField("_idTypeType").getGenericType(), null, this.idType);



            // module process invocation

            ProcessTemplate<Object,Object> processTemplate =
            ((ProcessAdapter<Object>) moduleObject).getProcessTemplate();

            Object resultPayload = processTemplate.execute(
                new ProcessCallback<Object,Object>(){

                    public List<Class> getManagedExceptions() {
                        return null;
                    }

                    public boolean isProtected(){
                        return false;
                    }

                    public Object process(Object object) throws Exception {
                        // Arguments follow the connector's order: record type, id, then id type;
                        // the template decides which object is passed in and cast here.
                        return ((NetSuiteCloudConnector)object).getRecord(
                            _transformedRecordType, _transformedId, _transformedIdType
                        );
                    }


                }, this, event);
            // Overwrites the payload of the incoming event, and process then returns that same
            // event object.
            overwritePayload(event, resultPayload);

        } catch(MessagingException messagingException){
            // Rethrown without wrapping, only tagged with this event as the processed one.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Any other exception is wrapped in a MessagingException naming getRecord and carrying
            // the event.
            throw new MessagingException(CoreMessages.failedToInvoke("getRecord"), event, e);
        }

        return event;

    }


    //Metadata operations

    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // Unlike the list operations, the output is a single Record model, not a list model.
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(Record.class)));
    }

    private MetaDataModel getPojoOrSimpleModel(Class datatype) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(datatype);
        // POJO classes yield a model of the class itself; other data types yield a simple model of
        // that data type.
        if (DataType.POJO.equals(dataType)) return new DefaultPojoMetaDataModel(datatype);
        else return new DefaultSimpleMetaDataModel(dataType);
    }


}
