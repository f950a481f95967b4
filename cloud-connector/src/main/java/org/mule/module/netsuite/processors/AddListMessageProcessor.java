/*
 * Carries out the addList operation for a message flow. For each event it resolves the record type
 * and the list of record maps, then runs addList on the connector through the module's process
 * template, which handles connections and retries. The result replaces the message payload. For
 * design-time metadata it asks the connector for the metadata of the configured record type and
 * wraps it as a list. Failures in that lookup come back as FAILURE results rather than exceptions.
 * The output is declared as a list of RecordRef.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import java.util.List;
import java.util.Map;

import org.mule.api.MessagingException;
import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.config.ConfigurationException;
import org.mule.api.construct.FlowConstruct;
import org.mule.api.lifecycle.Disposable;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.lifecycle.Startable;
import org.mule.api.lifecycle.Stoppable;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.registry.RegistrationException;
import org.mule.common.DefaultResult;
import org.mule.common.FailureType;
import org.mule.common.Result;
import org.mule.common.metadata.ConnectorMetaDataEnabled;
import org.mule.common.metadata.DefaultListMetaDataModel;
import org.mule.common.metadata.DefaultMetaData;
import org.mule.common.metadata.DefaultMetaDataKey;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.DefaultSimpleMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataKey;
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
 * A class that represents a message processor associated with a Processor extension tag
 */
public class AddListMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
{
    protected Object recordType;
    /**
     * Never assigned. Its declared type, String, is read by reflection as the conversion target
     * for recordType.
     */
    protected String _recordTypeType;
    protected Object records;
    /**
     * Its generic type, List of Map of String to Object, tells evaluateAndTransform how to convert
     * records.
     */
    protected List<Map<String, Object>> _recordsType;

    public AddListMessageProcessor() {
        super();
    }

    @Override
    public void initialise()
        throws InitialisationException
    {
    }

    @Override
    public void start()
        throws MuleException
    {
    }

    @Override
    public void stop()
        throws MuleException
    {
    }

    @Override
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

    public void setRecords(Object value) {
        this.records = value;
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }

    /**
     * Resolves both parameters for this event, invokes addList through the template, and
     * overwrites the payload with the result.
     */
    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try
        {
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The field name string must match the declared field. Otherwise NoSuchFieldException
            // is wrapped by the generic catch as a failure to invoke addList.
            final String _transformedRecordType = ((String) evaluateAndTransform(getMuleContext(), event, AddListMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, recordType));
            final List<Map<String, Object>> _transformedRecords = ((List<Map<String, Object>> ) evaluateAndTransform(getMuleContext(), event, AddListMessageProcessor.class.getDeclaredField("_recordsType").getGenericType(), null, records));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter<Object> ) moduleObject).getProcessTemplate();
            // Goes through the interceptor chain, so the callback runs with a connection supplied
            // by the template.
            final Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class> getManagedExceptions() {
                    return null;
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // Casts the object handed in by the template to the connector, and uses the
                    // resolved parameters captured as final locals.
                    return ((NetSuiteCloudConnector) object).addList(_transformedRecordType, _transformedRecords);
                }

            }
            , this, event);
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException){
            // Attaches the current event to the exception before rethrowing it unchanged.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Every other exception becomes a MessagingException tagged with the operation name
            // addList.
            throw new MessagingException(CoreMessages.failedToInvoke("addList"), event, e);
        }
    }

    /**
     * Input metadata depends on recordType: with no record type configured, it falls through to
     * the FAILURE result at the end.
     */
    public Result<MetaData> getInputMetaData() {
        if ((recordType!= null)&&(recordType.toString()!= null)) {
            // The record type's string form is the metadata key. For example, a configured value
            // of customer asks the connector for the metadata of customer.
            MetaDataKey metaDataKey = new DefaultMetaDataKey(recordType.toString(), null);
            try {
                // Called with a null event, since metadata is requested outside any flow. A module
                // that is not ConnectorMetaDataEnabled triggers the ClassCastException branch
                // below.
                ConnectorMetaDataEnabled connector = (ConnectorMetaDataEnabled) findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, null);
                try {
                    Result<MetaData> metadata = connector.getMetaData(metaDataKey);
                    // A failed lookup is returned as is, keeping the connector's own failure
                    // details.
                    if (Result.Status.FAILURE.equals(metadata.getStatus())) {
                        return metadata;
                    } else {
                        // A success result with no metadata is turned into a FAILURE with an
                        // explanatory message.
                        if (metadata.get() == null) {
                            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, "There was an error processing metadata at NetSuiteCloudConnector at addList retrieving was successful but result is null");
                        }
                        // The connector describes one record, so its payload model is wrapped in a
                        // list model to match the list of records this operation takes.
                        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(metadata.get().getPayload())));
                    }
                } catch (Exception e) {
                    // Errors from the metadata call itself are reported as a FAILURE carrying the
                    // exception, not thrown.
                    return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
                }
            } catch (ClassCastException cast) {
                // Reached when the module object cannot be cast to ConnectorMetaDataEnabled.
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, "There was an error getting metadata, there was no connection manager available. Maybe you're trying to use metadata from an Oauth connector");
            } catch (ConfigurationException e) {
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
            } catch (RegistrationException e) {
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
            } catch (IllegalAccessException e) {
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
            } catch (InstantiationException e) {
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
            } catch (Exception e) {
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
            }
        }
        // Returned when recordType is null.
        return new DefaultResult<MetaData>(null, Result.Status.FAILURE, "There was an error retrieving metadata from parameter: recordType at processor addList at module NetSuiteCloudConnector");
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // The result is declared as a list, each element modelled from RecordRef through
        // getPojoOrSimpleModel.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(RecordRef.class))));
    }

    /**
     * Picks a POJO model when the data type factory classifies the class as POJO. Otherwise it
     * returns a simple model of the detected type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
