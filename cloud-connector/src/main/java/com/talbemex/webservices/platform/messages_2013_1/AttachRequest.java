/*
 * Root element attach carrying one required AttachReference. Only a setter exists, so the caller
 * supplies the value before marshalling, and JAXB itself does not check that it is non-null.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.AttachReference;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "attachReference"
})
@XmlRootElement(name = "attach")
public class AttachRequest {

    @XmlElement(required = true)
    protected AttachReference attachReference;

    public void setAttachReference(AttachReference value) {
        this.attachReference = value;
    }

}
