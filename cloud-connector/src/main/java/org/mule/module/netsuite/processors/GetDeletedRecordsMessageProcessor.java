/*
 * Runs the connector's getDeletedRecords operation for each Mule event and writes the result to
 * the event's payload. The setters keep raw, untyped parameter values. process converts each value
 * into the generic type of its matching underscore field, which is never assigned and is only read
 * by reflection. The converted type, when-expression, two dates and operator then go to a callback
 * that the connector's process template executes, and output metadata describes a list of
 * DeletedRecord.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.DeletedRecord;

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
import org.mule.module.netsuite.RecordTypeEnum;
import org.mule.module.netsuite.SearchDateFieldOperatorEnum;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

/**
 * Processor Message Implementation
 *
 */
public class GetDeletedRecordsMessageProcessor extends AbstractMessageProcessor<Object> implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled {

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
    protected RecordTypeEnum _typeType;

    /*
    * Property whenExpression
    *
    */
    protected Object whenExpression;

    /*
    * Property whenExpression
    *
    */
    protected String _whenExpressionType;

    /*
    * Property date1
    *
    */
    protected Object date1;

    /*
    * Property date1
    *
    */
    protected Date _date1Type;

    /*
    * Property date2
    *
    */
    protected Object date2;

    /*
    * Property date2
    *
    */
    protected Date _date2Type;

    /*
    * Property operator
    *
    */
    protected Object operator;

    /*
    * Property operator
    *
    */
    protected SearchDateFieldOperatorEnum _operatorType;


    /**
    * Lifecycle methods
    *
    */
    public void initialise() throws InitialisationException {
        //initialise
    }

    /**
     * Like initialise, stop and dispose, start is empty: the processor holds no resources of its
     * own and obtains its connector object anew inside each process call.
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

    public void setWhenExpression(final Object whenExpression) {
        this.whenExpression = whenExpression;
    }

    public void setDate2(final Object date2) {
        // Stored as given, with no check or conversion; it becomes a Date only when process
        // converts it for an event, so a bad value fails at call time, not here.
        this.date2 = date2;
    }

    public void setType(final Object type) {
        this.type = type;
    }

    public void setOperator(final Object operator) {
        this.operator = operator;
    }

    public void setDate1(final Object date1) {
        this.date1 = date1;
    }


    //Main methods
    public MuleEvent process(final MuleEvent event) throws MuleException {

        Object moduleObject = null;
        try {
            // The object found must implement ProcessAdapter and be a NetSuiteCloudConnector,
            // since both casts below rely on it; a ClassCastException from either is caught by the
            // final catch and wrapped.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);

            // transform parameters

            RecordTypeEnum _transformedType = (RecordTypeEnum) evaluateAndTransform(
                            getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_typeType").getGenericType(), null, this.type);


            // Each conversion targets the generic type of an underscore field fetched by
            // reflection, so renaming or removing one of those fields makes getDeclaredField throw
            // NoSuchFieldException, which surfaces as a failedToInvoke getDeletedRecords error.
            String _transformedWhenExpression = (String) evaluateAndTransform(
                            getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_whenExpressionType").getGenericType(), null, this.whenExpression);


            Date _transformedDate1 = (Date) evaluateAndTransform(
                            getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_date1Type").getGenericType(), null, this.date1);


            // The two dates are converted separately; nothing here orders them or checks that
            // date2 is set, so both reach the connector exactly as converted, along with the
            // operator.
            Date _transformedDate2 = (Date) evaluateAndTransform(
                            getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_date2Type").getGenericType(), null, this.date2);


            SearchDateFieldOperatorEnum _transformedOperator = (SearchDateFieldOperatorEnum) evaluateAndTransform(
                            getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_operatorType").getGenericType(), null, this.operator);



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
                        // Arguments go in the connector's order: type, when-expression, date1,
                        // date2, operator; swapping the two Date arguments would still compile, so
                        // keep this order when editing.
                        return ((NetSuiteCloudConnector)object).getDeletedRecords(
                            _transformedType, _transformedWhenExpression, _transformedDate1, _transformedDate2, _transformedOperator
                        );
                    }


                }, this, event);
            // The result replaces the payload of the incoming event itself, which is why process
            // returns that same event rather than a new one.
            overwritePayload(event, resultPayload);

        } catch(MessagingException messagingException){
            // A MessagingException is rethrown as is, only tagged with this event, so it is not
            // wrapped a second time by the catch below.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Every other failure, including reflection, cast and connector exceptions, is wrapped
            // with the operation name getDeletedRecords and the event.
            throw new MessagingException(CoreMessages.failedToInvoke("getDeletedRecords"), event, e);
        }

        return event;

    }


    //Metadata operations

    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // Describes the output as a list whose element model comes from DeletedRecord through the
        // helper below.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(DeletedRecord.class))));
    }

    private MetaDataModel getPojoOrSimpleModel(Class datatype) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(datatype);
        // Classes that DataTypeFactory classifies as POJO get a model built from the class itself;
        // any other data type gets a simple model built from that data type.
        if (DataType.POJO.equals(dataType)) return new DefaultPojoMetaDataModel(datatype);
        else return new DefaultSimpleMetaDataModel(dataType);
    }


}
