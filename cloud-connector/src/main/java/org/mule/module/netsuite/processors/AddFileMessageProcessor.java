/*
 * Carries out the addFile operation for a message flow. On each event it resolves the five
 * configured parameters against that event and fetches the connector module. It then runs addFile
 * through the module's process template, so connection handling and retries wrap the call. The
 * returned value replaces the message payload. The lifecycle methods do nothing, and metadata
 * reports no input type and a RecordRef output.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import java.util.List;
import java.util.Map;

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
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

/**
 * A class that represents a message processor associated with a Processor extension tag
 */
public class AddFileMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor, OperationMetaDataEnabled
{
    /**
     * Raw configured value, possibly an expression, that is resolved per event in process.
     */
    protected Object attributes;
    /**
     * Never assigned. Only its generic type, Map of String to Object, is read by reflection to
     * tell evaluateAndTransform what to convert attributes into.
     */
    protected Map<String, Object> _attributesType;
    protected Object content;
    /**
     * Declared as Object, so no narrower target type is requested when the content is resolved.
     */
    protected Object _contentType;
    protected Object fileName;
    protected String _fileNameType;
    protected Object folderId;
    protected String _folderIdType;
    protected Object folderIdType;
    /**
     * Its declared type RecordIdType is the conversion target for folderIdType.
     */
    protected RecordIdType _folderIdTypeType;

    public AddFileMessageProcessor() {
        super();
    }

    /**
     * No setup is needed, because all work happens per event in process.
     */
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

    public void setContent(Object value) {
        this.content = value;
    }

    public void setFolderIdType(Object value) {
        this.folderIdType = value;
    }

    public void setFileName(Object value) {
        this.fileName = value;
    }

    public void setAttributes(Object value) {
        this.attributes = value;
    }

    public void setFolderId(Object value) {
        this.folderId = value;
    }

    /**
     * Resolves parameters, runs addFile through the connection-managed template, and stores the
     * result as the payload.
     */
    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try
        {
            // Looks up or creates the connector module tied to the connection manager. The
            // template is taken from it below.
            moduleObject = findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // getDeclaredField looks up the field by its literal name. Renaming a type field
            // without updating this string makes it throw NoSuchFieldException, which the generic
            // catch wraps as a failure to invoke addFile.
            final Map<String, Object> _transformedAttributes = ((Map<String, Object> ) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_attributesType").getGenericType(), null, attributes));
            final Object _transformedContent = evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_contentType").getGenericType(), null, content);
            final String _transformedFileName = ((String) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_fileNameType").getGenericType(), null, fileName));
            final String _transformedFolderId = ((String) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_folderIdType").getGenericType(), null, folderId));
            final RecordIdType _transformedFolderIdType = ((RecordIdType) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_folderIdTypeType").getGenericType(), null, folderIdType));
            // Assumes the module object is a ProcessAdapter, and a ClassCastException here is also
            // wrapped by the generic catch.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter<Object> ) moduleObject).getProcessTemplate();
            // Passes this processor and the event so the interceptor chain can act on them around
            // the callback.
            final Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // Null here means the callback lists no exception types of its own.
                public List<Class> getManagedExceptions() {
                    return null;
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The template supplies the object to call. It is cast to the connector, and
                    // the already-resolved parameters are captured as final locals.
                    return ((NetSuiteCloudConnector) object).addFile(_transformedAttributes, _transformedContent, _transformedFileName, _transformedFolderId, _transformedFolderIdType);
                }

            }
            , this, event);
            // The same event instance is returned, with its payload replaced by addFile's result.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException){
            // Attaches the event before rethrowing, so the error carries the message being
            // processed.
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            // Any other failure, reflection errors included, is wrapped under the operation name
            // addFile.
            throw new MessagingException(CoreMessages.failedToInvoke("addFile"), event, e);
        }
    }

    /**
     * Successful result with no metadata, meaning no input type is declared.
     */
    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(RecordRef.class)));
    }

    /**
     * Example: if the factory classifies RecordRef as POJO, a POJO model of that class is
     * returned. Any other data type yields a simple model of that type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        }
        return new DefaultSimpleMetaDataModel(dataType);
    }

}
