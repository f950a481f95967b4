package org.mule.module.netsuite.processors;

import java.util.Collections;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.config.ConfigurationException;
import org.mule.api.construct.FlowConstruct;
import org.mule.api.construct.FlowConstructAware;
import org.mule.api.context.MuleContextAware;
import org.mule.api.registry.RegistrationException;
import org.mule.config.i18n.Message;
import org.mule.transformer.TransformerTemplate;

/**
 * Base of the connected processors: finds the module object they run through and writes their
 * result into the event.
 */
public abstract class AbstractMessageProcessor<O> extends AbstractConnectedProcessor implements MuleContextAware, FlowConstructAware {

    /**
     * The module object, or the registry name of it given by config-ref.
     */
    protected Object moduleObject;
    protected MuleContext muleContext;
    protected FlowConstruct flowConstruct;

    public void setModuleObject(Object moduleObject) {
        this.moduleObject = moduleObject;
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    public void setFlowConstruct(FlowConstruct flowConstruct) {
        this.flowConstruct = flowConstruct;
    }

    public MuleContext getMuleContext() {
        return muleContext;
    }

    /**
     * The object config-ref names, else the one object of the class in the registry, else (with
     * autoCreate) a new one, registered under the class name so later calls share it.
     */
    protected Object findOrCreate(Class<?> moduleClass, boolean autoCreate, MuleEvent event) throws IllegalAccessException, InstantiationException, ConfigurationException, RegistrationException {
        Object temporaryObject = moduleObject;
        if (temporaryObject instanceof String) {
            temporaryObject = muleContext.getRegistry().lookupObject((String) moduleObject);
            if (temporaryObject == null) {
                throw new ConfigurationException(new Message("Cannot find object by config-ref " + moduleObject), null);
            }
        }
        if (temporaryObject == null) {
            temporaryObject = muleContext.getRegistry().lookupObject(moduleClass);
            if (temporaryObject == null && autoCreate) {
                temporaryObject = moduleClass.newInstance();
                muleContext.getRegistry().registerObject(moduleClass.getName(), temporaryObject);
            }
        }
        return temporaryObject;
    }

    protected void overwritePayload(MuleEvent event, Object resultPayload) throws MuleException {
        event.getMessage().applyTransformers(event, Collections.singletonList(new TransformerTemplate(new TransformerTemplate.OverwitePayloadCallback(resultPayload))));
    }

}
