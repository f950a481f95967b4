/*
 * Runs the consolidated exchange rate lookup as a Mule message processor. It keeps six raw
 * configured values: period, source subsidiary and target subsidiary ids, each paired with a
 * record id type. Per event it evaluates them into String and RecordIdType arguments and calls
 * NetSuiteCloudConnector.getConsolidatedExchangeRates through the process template obtained from
 * the connection manager lookup. It then writes the result into the event payload, converting
 * failures into MessagingException. Output metadata declares a list of ConsolidatedExchangeRate.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.ConsolidatedExchangeRate;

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
import org.mule.module.netsuite.RecordIdType;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

public class GetConsolidatedExchangeRatesMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
{

    /**
     * Raw value, which may be an expression, resolved in process. The neighbouring underscore
     * field is never assigned; only its declared type, String, is read by reflection as the
     * conversion target.
     */
    protected Object periodId;
    protected String _periodIdType;
    /**
     * The fields ending in TypeType serve the record id types the same way: their declared
     * RecordIdType is the target when the matching raw value is transformed.
     */
    protected Object periodIdType;
    protected RecordIdType _periodIdTypeType;
    protected Object fromSubsidiaryId;
    protected String _fromSubsidiaryIdType;
    protected Object fromSubsidiaryIdType;
    protected RecordIdType _fromSubsidiaryIdTypeType;
    protected Object toSubsidiaryId;
    protected String _toSubsidiaryIdType;
    protected Object toSubsidiaryIdType;
    protected RecordIdType _toSubsidiaryIdTypeType;

    /**
     * Empty lifecycle callbacks: none of them touches the configured fields or any other state
     * here.
     */
    public void initialise()
        throws InitialisationException
    {
    }

    public void start()
        throws MuleException
    {
    }

    public void stop()
        throws MuleException
    {
    }

    public void dispose() {
    }

    public void setMuleContext(MuleContext context) {
        super.setMuleContext(context);
    }

    public void setFlowConstruct(FlowConstruct flowConstruct) {
        super.setFlowConstruct(flowConstruct);
    }

    /**
     * Values are stored untouched. Type conversion and null handling wait until an event is
     * processed, so a bad value is reported only then.
     */
    public void setFromSubsidiaryIdType(Object value) {
        fromSubsidiaryIdType = value;
    }

    public void setPeriodId(Object value) {
        periodId = value;
    }

    public void setFromSubsidiaryId(Object value) {
        fromSubsidiaryId = value;
    }

    public void setPeriodIdType(Object value) {
        periodIdType = value;
    }

    public void setToSubsidiaryIdType(Object value) {
        toSubsidiaryIdType = value;
    }

    public void setToSubsidiaryId(Object value) {
        toSubsidiaryId = value;
    }

    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try {
            // The lookup runs before any argument is evaluated; its result is later cast to
            // ProcessAdapter, so it must implement that type.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // Evaluation uses this event, and the target type comes from the matching underscore
            // field. For instance, fromSubsidiaryId is paired with _fromSubsidiaryIdType and so
            // becomes a String. A field name that does not exist raises NoSuchFieldException,
            // caught below.
            String _transformedPeriodId = ((String) evaluateAndTransform(getMuleContext(), event, GetConsolidatedExchangeRatesMessageProcessor.class.getDeclaredField("_periodIdType").getGenericType(), null, periodId));
            RecordIdType _transformedPeriodIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, GetConsolidatedExchangeRatesMessageProcessor.class.getDeclaredField("_periodIdTypeType").getGenericType(), null, periodIdType));
            String _transformedFromSubsidiaryId = ((String) evaluateAndTransform(getMuleContext(), event, GetConsolidatedExchangeRatesMessageProcessor.class.getDeclaredField("_fromSubsidiaryIdType").getGenericType(), null, fromSubsidiaryId));
            RecordIdType _transformedFromSubsidiaryIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, GetConsolidatedExchangeRatesMessageProcessor.class.getDeclaredField("_fromSubsidiaryIdTypeType").getGenericType(), null, fromSubsidiaryIdType));
            String _transformedToSubsidiaryId = ((String) evaluateAndTransform(getMuleContext(), event, GetConsolidatedExchangeRatesMessageProcessor.class.getDeclaredField("_toSubsidiaryIdType").getGenericType(), null, toSubsidiaryId));
            RecordIdType _transformedToSubsidiaryIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, GetConsolidatedExchangeRatesMessageProcessor.class.getDeclaredField("_toSubsidiaryIdTypeType").getGenericType(), null, toSubsidiaryIdType));
            // The callback below is handed to the template together with this processor and the
            // event; the template supplies the object the callback casts to
            // NetSuiteCloudConnector.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            final Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // The callback answers false here and returns null rather than a list of exception
                // classes.
                public boolean isProtected() {
                    return false;
                }

                public List<Class> getManagedExceptions() {
                    return null;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The six converted values are passed in pairs of id then type, for the
                    // period, the source subsidiary and the target subsidiary.
                    return ((NetSuiteCloudConnector) object).getConsolidatedExchangeRates(_transformedPeriodId, _transformedPeriodIdType, _transformedFromSubsidiaryId, _transformedFromSubsidiaryIdType, _transformedToSubsidiaryId, _transformedToSubsidiaryIdType);
                }

            }
            , this, event);
            // The result is written into the event's payload, and that same event instance is
            // returned.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            // An existing MessagingException is rethrown as is, after the event is attached to it.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Every other exception, such as a failed cast or reflection lookup, becomes a
            // MessagingException carrying a failedToInvoke message for this operation and the
            // event.
            throw new MessagingException(CoreMessages.failedToInvoke("getConsolidatedExchangeRates"), event, e);
        }
    }

    /**
     * Can be overwritten by subclasses to return input metadata
     */
    public Result<MetaData> getInputMetaData() {
        // Success with a null metadata value: no input shape is published.
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    /**
     * Can be overwritten by subclasses to return output metadata
     */
    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // The payload is declared as a list whose element model comes from
        // ConsolidatedExchangeRate.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(ConsolidatedExchangeRate.class))));
    }

    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        // The factory's classification decides the model: a POJO gets a model built from the
        // class, and any other data type gets a simple model of that type.
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        } else {
            return new DefaultSimpleMetaDataModel(dataType);
        }
    }

}
