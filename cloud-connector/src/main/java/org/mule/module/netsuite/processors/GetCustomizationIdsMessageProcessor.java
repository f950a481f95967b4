/*
 * Runs the customization id lookup as a Mule message processor. A configured customization type
 * and an include-inactives flag are held raw, evaluated per event into a GetCustomizationTypeEnum
 * and a Boolean, and passed to NetSuiteCloudConnector.getCustomizationIds through the process
 * template from the connection manager lookup. The result becomes the event payload, and errors
 * come out as MessagingException. Output metadata describes the payload as a list of
 * CustomizationRef.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.CustomizationRef;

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
import org.mule.module.netsuite.GetCustomizationTypeEnum;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

public class GetCustomizationIdsMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
{

    /**
     * The raw type value is resolved in process, converted to the declared type of _typeType,
     * which is never assigned and is read only by reflection.
     */
    protected Object type;
    protected GetCustomizationTypeEnum _typeType;
    protected Object includeInactives;
    /**
     * Declared as primitive boolean, so the transform target is boolean; the result is cast to
     * Boolean because evaluateAndTransform returns an object.
     */
    protected boolean _includeInactivesType;

    /**
     * The lifecycle callbacks are empty and change no state here.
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
     * Both setters keep the value as given; conversion and any failure from it happen only in
     * process.
     */
    public void setIncludeInactives(Object value) {
        includeInactives = value;
    }

    public void setType(Object value) {
        type = value;
    }

    public MuleEvent process(MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try {
            // The lookup comes before argument evaluation, and its result must be a ProcessAdapter
            // for the template cast.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The type value is converted to GetCustomizationTypeEnum. A wrong field name would
            // raise NoSuchFieldException, which the generic catch wraps.
            GetCustomizationTypeEnum _transformedType = ((GetCustomizationTypeEnum) evaluateAndTransform(getMuleContext(), event, GetCustomizationIdsMessageProcessor.class.getDeclaredField("_typeType").getGenericType(), null, type));
            Boolean _transformedIncludeInactives = ((Boolean) evaluateAndTransform(getMuleContext(), event, GetCustomizationIdsMessageProcessor.class.getDeclaredField("_includeInactivesType").getGenericType(), null, includeInactives));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            // The template runs the callback, which casts the object it receives to
            // NetSuiteCloudConnector.
            final Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // The callback reports false here and null for its managed exceptions.
                public boolean isProtected() {
                    return false;
                }

                public List<Class> getManagedExceptions() {
                    return null;
                }

                public Object process(Object object)
                    throws Exception
                {
                    return ((NetSuiteCloudConnector) object).getCustomizationIds(_transformedType, _transformedIncludeInactives);
                }

            }
            , this, event);
            // The result is written into the event, and that same event is returned to the flow.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            // Existing messaging errors keep their type and gain a reference to this event.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Other exceptions are wrapped with a failedToInvoke message naming
            // getCustomizationIds.
            throw new MessagingException(CoreMessages.failedToInvoke("getCustomizationIds"), event, e);
        }
    }

    /**
     * Can be overwritten by subclasses to return input metadata
     */
    public Result<MetaData> getInputMetaData() {
        // Success without metadata, so no input shape is described.
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    /**
     * Can be overwritten by subclasses to return output metadata
     */
    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(CustomizationRef.class))));
    }

    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        // Only a class the factory classifies as POJO gets a class-based model; any other data
        // type gets a simple model.
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        } else {
            return new DefaultSimpleMetaDataModel(dataType);
        }
    }

}
