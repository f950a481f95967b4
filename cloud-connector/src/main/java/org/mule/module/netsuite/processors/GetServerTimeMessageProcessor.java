/*
 * Runs the getServerTime operation inside a flow. process finds or creates the connection manager
 * through findOrCreate. It then gives the manager's process template a callback that calls
 * getServerTime on the object handed to it, and overwrites the event's payload with the result.
 * The metadata methods declare no input and a Date-based output. setMuleContext has to run before
 * process, since findOrCreate reaches the registry through that context.
 */
package org.mule.module.netsuite.processors;

import java.util.Date;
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
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

/**
 * Processor Message Implementation
 *
 */
public class GetServerTimeMessageProcessor extends AbstractMessageProcessor<Object> implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled {

    /**
    * Lifecycle methods
    *
    */
    public void initialise() throws InitialisationException {
        //initialise
    }

    public void start() throws MuleException {
        //start
    }

    public void stop() throws MuleException {
        //stop
    }

    public void dispose() {
        //dispose
    }

    /**
     * Hands the context to the base class; with none set, findOrCreate fails on the registry
     * lookup and the failure surfaces as failedToInvoke.
     */
    public void setMuleContext(final MuleContext context) {
        super.setMuleContext(context);
    }

    public void setFlowConstruct(final FlowConstruct flowConstruct) {
        super.setFlowConstruct(flowConstruct);
    }

    //Main methods
    public MuleEvent process(final MuleEvent event) throws MuleException {

        // This local shadows the inherited field; findOrCreate reads the field, which holds the
        // config-ref name or object, not this null.
        Object moduleObject = null;
        try {
            // With autoCreate true and nothing found, a new
            // NetSuiteCloudConnectorConnectionManager is made and registered under its class name,
            // so later processors share it.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);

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
                        // getServerTime takes no arguments, so nothing is read from the event
                        // before the call.
                        return ((NetSuiteCloudConnector)object).getServerTime();
                    }


                }, this, event);
            overwritePayload(event, resultPayload);

        } catch(MessagingException messagingException){
            // A MessagingException is rethrown unwrapped and only tied to this event. Any other
            // failure, such as the module object failing the ProcessAdapter cast, becomes
            // failedToInvoke for getServerTime.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke("getServerTime"), event, e);
        }

        return event;

    }


    //Metadata operations

    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(Date.class)));
    }

    /**
     * Returns a POJO model keeping the class when DataTypeFactory reports POJO, else a simple
     * model built from the data type alone.
     */
    private MetaDataModel getPojoOrSimpleModel(Class datatype) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(datatype);
        if (DataType.POJO.equals(dataType)) return new DefaultPojoMetaDataModel(datatype);
        else return new DefaultSimpleMetaDataModel(dataType);
    }


}
