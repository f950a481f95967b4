/*
 * Retrieves all records of one GetAllRecordType through the connector's getRecords operation for
 * each Mule event and writes the result to the payload. The raw type from setType is converted
 * into the generic type of the unassigned _typeType field, found by reflection. A callback then
 * runs the connector call through its process template, and output metadata describes a list of
 * Record.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.types.GetAllRecordType;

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
 * Processor Message Implementation
 *
 */
public class GetRecordsMessageProcessor extends AbstractMessageProcessor<Object> implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled {

    // our properties

    /*
    * Property type
    *
    */
    protected Object type;

    /*
    * Property type
    *
    */
    protected GetAllRecordType _typeType;


    /**
    * Lifecycle methods
    *
    */
    public void initialise() throws InitialisationException {
        //initialise
    }

    /**
     * All four lifecycle methods are empty; the connector object is obtained again in each process
     * call rather than held here.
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

    public void setType(final Object type) {
        // Kept as given; conversion to GetAllRecordType waits until process runs for an event.
        this.type = type;
    }


    //Main methods
    public MuleEvent process(final MuleEvent event) throws MuleException {

        Object moduleObject = null;
        try {
            // The returned object must be a ProcessAdapter for the template lookup and a
            // NetSuiteCloudConnector for the callback; a failed cast becomes a failedToInvoke
            // getRecords error.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);

            // transform parameters

            GetAllRecordType _transformedType = (GetAllRecordType) evaluateAndTransform(
                            getMuleContext(), event, GetRecordsMessageProcessor.class.getDeclaredField("_typeType").getGenericType(), null, this.type);



            // module process invocation

            ProcessTemplate<Object,Object> processTemplate =
            ((ProcessAdapter<Object>) moduleObject).getProcessTemplate();

            // The type was converted before this point, with getDeclaredField naming _typeType;
            // renaming that field throws NoSuchFieldException and aborts the event before the
            // connector is called.
            Object resultPayload = processTemplate.execute(
                new ProcessCallback<Object,Object>(){

                    public List<Class> getManagedExceptions() {
                        return null;
                    }

                    public boolean isProtected(){
                        return false;
                    }

                    public Object process(Object object) throws Exception {
                        // The single converted type is the only argument the connector receives.
                        return ((NetSuiteCloudConnector)object).getRecords(
                            _transformedType
                        );
                    }


                }, this, event);
            // Replaces the incoming event's payload; the same event object is returned at the end.
            overwritePayload(event, resultPayload);

        } catch(MessagingException messagingException){
            // Passed on unwrapped, after recording this event as the processed event.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Other exceptions, reflective and cast failures included, are wrapped with the name
            // getRecords.
            throw new MessagingException(CoreMessages.failedToInvoke("getRecords"), event, e);
        }

        return event;

    }


    //Metadata operations

    public Result<MetaData> getInputMetaData() {
        // Success with null metadata: no input model is offered.
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // The output is described as a list whose element model is derived from Record.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(Record.class))));
    }

    private MetaDataModel getPojoOrSimpleModel(Class datatype) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(datatype);
        // POJO-classified classes get a model of the class; anything else gets a simple model of
        // its data type.
        if (DataType.POJO.equals(dataType)) return new DefaultPojoMetaDataModel(datatype);
        else return new DefaultSimpleMetaDataModel(dataType);
    }


}
