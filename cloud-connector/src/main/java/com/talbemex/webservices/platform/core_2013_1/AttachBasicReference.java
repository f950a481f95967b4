/*
 * Builds one attach request that names the record to attach to and the record being attached. Both
 * are typed as BaseRef, so either subtype fits. The class has only setters, and both elements are
 * declared required.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachBasicReference", propOrder = {
    "attachTo",
    "attachedRecord"
})
public class AttachBasicReference extends AttachReference {

    @XmlElement(required = true)
    protected BaseRef attachTo;
    @XmlElement(required = true)
    protected BaseRef attachedRecord;

    public void setAttachTo(BaseRef value) {
        this.attachTo = value;
    }

    public void setAttachedRecord(BaseRef value) {
        this.attachedRecord = value;
    }

}
