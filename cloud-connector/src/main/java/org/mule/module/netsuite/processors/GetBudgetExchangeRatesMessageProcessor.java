/*
 * Runs the budget exchange rate lookup as a Mule message processor. Six configured values are held
 * as raw objects: a period id, a from-subsidiary id and a to-subsidiary id, each with its record
 * id type. Each incoming event resolves them into String and RecordIdType arguments, which go to
 * NetSuiteCloudConnector.getBudgetExchangeRates through the process template of the object found
 * for the connection manager class. The call's result replaces the event payload, and failures
 * surface as MessagingException. Output metadata describes that payload as a list of
 * BudgetExchangeRate.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.BudgetExchangeRate;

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

public class GetBudgetExchangeRatesMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
{

    /**
     * Each plain field holds the raw configured value, possibly an expression, and is resolved
     * only when process runs. The underscore field beside it never holds a value; process reads
     * its declared type by reflection, here String, and uses that type as the transform target.
     */
    protected Object periodId;
    protected String _periodIdType;
    /**
     * Same pattern for the record id types: _periodIdTypeType, and the two like it below, exist so
     * their declared RecordIdType can serve as the conversion target for the matching raw value.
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
     * The lifecycle callbacks have empty bodies, so initialising, starting, stopping or disposing
     * changes no state in this class.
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
     * Setters store values exactly as given, with no conversion or null check. A value that cannot
     * be converted only fails when an event reaches process.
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
            // The connection manager lookup comes first, so if it throws, no argument is
            // evaluated. Its result must be a ProcessAdapter for the cast that fetches the
            // template.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // Each argument is evaluated against this event and transformed to the declared type
            // of its matching underscore field. For example, periodId becomes a String because
            // _periodIdType is declared String. A mismatched field name makes getDeclaredField
            // throw NoSuchFieldException, which the generic catch wraps.
            String _transformedPeriodId = ((String) evaluateAndTransform(getMuleContext(), event, GetBudgetExchangeRatesMessageProcessor.class.getDeclaredField("_periodIdType").getGenericType(), null, periodId));
            RecordIdType _transformedPeriodIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, GetBudgetExchangeRatesMessageProcessor.class.getDeclaredField("_periodIdTypeType").getGenericType(), null, periodIdType));
            String _transformedFromSubsidiaryId = ((String) evaluateAndTransform(getMuleContext(), event, GetBudgetExchangeRatesMessageProcessor.class.getDeclaredField("_fromSubsidiaryIdType").getGenericType(), null, fromSubsidiaryId));
            RecordIdType _transformedFromSubsidiaryIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, GetBudgetExchangeRatesMessageProcessor.class.getDeclaredField("_fromSubsidiaryIdTypeType").getGenericType(), null, fromSubsidiaryIdType));
            String _transformedToSubsidiaryId = ((String) evaluateAndTransform(getMuleContext(), event, GetBudgetExchangeRatesMessageProcessor.class.getDeclaredField("_toSubsidiaryIdType").getGenericType(), null, toSubsidiaryId));
            RecordIdType _transformedToSubsidiaryIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, GetBudgetExchangeRatesMessageProcessor.class.getDeclaredField("_toSubsidiaryIdTypeType").getGenericType(), null, toSubsidiaryIdType));
            // The template decides how the callback is run. The callback receives an object that
            // it casts to NetSuiteCloudConnector.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            final Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // The callback returns false here and null for managed exceptions; these two
                // answers are all it tells the template about itself.
                public boolean isProtected() {
                    return false;
                }

                public List<Class> getManagedExceptions() {
                    return null;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // Arguments follow the connector method's order: period id and type,
                    // from-subsidiary id and type, then to-subsidiary id and type. They are
                    // effectively final locals captured from process.
                    return ((NetSuiteCloudConnector) object).getBudgetExchangeRates(_transformedPeriodId, _transformedPeriodIdType, _transformedFromSubsidiaryId, _transformedFromSubsidiaryIdType, _transformedToSubsidiaryId, _transformedToSubsidiaryIdType);
                }

            }
            , this, event);
            // The same event that received the result through overwritePayload is returned to the
            // flow.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            // A MessagingException raised anywhere in the try is tied to this event and rethrown
            // as is.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Any other exception, including reflection and ClassCastException failures above, is
            // wrapped with a failedToInvoke message naming the operation, along with the event.
            throw new MessagingException(CoreMessages.failedToInvoke("getBudgetExchangeRates"), event, e);
        }
    }

    /**
     * Can be overwritten by subclasses to return input metadata
     */
    public Result<MetaData> getInputMetaData() {
        // Reports success while carrying no metadata, so no input shape is described.
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    /**
     * Can be overwritten by subclasses to return output metadata
     */
    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // The list model wraps the element model that getPojoOrSimpleModel builds for
        // BudgetExchangeRate.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(BudgetExchangeRate.class))));
    }

    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        // DataTypeFactory classifies the class. Only a POJO classification gets a model built from
        // the class itself; any other data type gets a simple model of that type.
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        } else {
            return new DefaultSimpleMetaDataModel(dataType);
        }
    }

}
