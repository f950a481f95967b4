/*
 * Runs the connector's deleteList operation as a Mule message processor. For each event, process
 * converts the configured record type and records to their declared targets. It then runs a
 * callback through the module's process template that passes both values to deleteList and writes
 * the result over the payload. The two raw setter values are the only state kept, and the
 * lifecycle hooks are empty. The class does not implement OperationMetaDataEnabled, so it offers
 * no metadata.
 */
package org.mule.module.netsuite.processors;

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
import org.mule.config.i18n.CoreMessages;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.RecordTypeEnum;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;

public class DeleteListMessageProcessor
    extends AbstractMessageProcessor<Object>
    implements Disposable, Initialisable, Startable, Stoppable, MessageProcessor
    
{

    /**
     * Raw configured values, resolved per event in process; each is paired with a never-assigned
     * underscore field whose declared type is the conversion target.
     */
    protected Object recordType;
    protected RecordTypeEnum _recordTypeType;
    protected Object records;
    /**
     * getGenericType keeps the full parameterized type List<Map<String, Object>>, so the converter
     * sees the element type too; getType would yield only List.
     */
    protected List< Map<String, Object> > _recordsType;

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

    public void setRecords(Object value) {
        this.records = value;
    }

    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public MuleEvent process(final MuleEvent event)
        throws MuleException
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The record type is converted first; if that fails, the records are not converted and
            // no deletion is attempted.
            final RecordTypeEnum _transformedRecordType = ((RecordTypeEnum) evaluateAndTransform(getMuleContext(), event, DeleteListMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, this.recordType));
            final List< Map<String, Object> > _transformedRecords = ((List< Map<String, Object> > ) evaluateAndTransform(getMuleContext(), event, DeleteListMessageProcessor.class.getDeclaredField("_recordsType").getGenericType(), null, this.records));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            // Both resolved values are final locals so the anonymous callback can capture them.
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
                    return ((NetSuiteCloudConnector) object).deleteList(_transformedRecordType, _transformedRecords);
                }

            }
            , this, event);
            // The deleteList result replaces the payload on the same event object, which is then
            // returned.
            overwritePayload(event, resultPayload);
            return event;
        } catch (MessagingException messagingException) {
            messagingException.setProcessedEvent(event);
            throw messagingException;
        } catch (Exception e) {
            throw new MessagingException(CoreMessages.failedToInvoke("deleteList"), event, e);
        }
    }

}
