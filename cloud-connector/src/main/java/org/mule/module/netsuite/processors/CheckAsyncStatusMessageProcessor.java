/*
 * Runs the connector's checkAsyncStatus operation as a Mule message processor. For each event,
 * process resolves the configured job id to a String and hands the module's process template a
 * callback. The callback calls checkAsyncStatus on the connector, and its result replaces the
 * message payload. The raw job id set through the setter is the only state kept between events,
 * and the lifecycle hooks do nothing. Output metadata is modelled on AsyncStatusResult, while
 * input metadata is a success with no model.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.AsyncStatusResult;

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

public class CheckAsyncStatusMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
    
{

    /**
     * Raw value as configured; it stays unresolved until process converts it for the current
     * event.
     */
    protected Object jobId;
    /**
     * Never assigned: only its declared type is read, by name, to give the converter the target
     * type String, so renaming it makes getDeclaredField throw and every call fail as
     * failedToInvoke.
     */
    protected String _jobIdType;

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

    public void setJobId(Object value) {
        this.jobId = value;
    }

    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The job id is resolved before the template runs, so a value that cannot be converted
            // fails without any connector call.
            final String _transformedJobId = ((String) evaluateAndTransform(getMuleContext(), event, CheckAsyncStatusMessageProcessor.class.getDeclaredField("_jobIdType").getGenericType(), null, this.jobId));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            // The resolved id is a final local so the anonymous callback can capture it; whatever
            // the callback returns becomes resultPayload.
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
                    return ((NetSuiteCloudConnector) object).checkAsyncStatus(_transformedJobId);
                }

            }
            , this, event);
            // The same event object is returned with its payload replaced by the connector's
            // result, so later processors see that result instead of the input.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke("checkAsyncStatus"), event, e);
        }
    }

    /**
     * Reports success with null metadata, so no input model is offered.
     */
    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(AsyncStatusResult.class)));
    }

    /**
     * Picks the model from the data type factory's classification: a POJO class gets a POJO model
     * built from the class, and any other type gets a simple model of that data type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        final DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
