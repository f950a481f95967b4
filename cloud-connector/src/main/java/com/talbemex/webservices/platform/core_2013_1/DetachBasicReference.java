/*
 * Payload for unlinking records. It names the record to detach from and the record being detached,
 * both required BaseRef elements that are set through setters only.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DetachBasicReference", propOrder = {
    "detachFrom",
    "detachedRecord"
})
public class DetachBasicReference {

    @XmlElement(required = true)
    protected BaseRef detachFrom;
    @XmlElement(required = true)
    protected BaseRef detachedRecord;

    public void setDetachFrom(BaseRef value) {
        this.detachFrom = value;
    }

    public void setDetachedRecord(BaseRef value) {
        this.detachedRecord = value;
    }

}
