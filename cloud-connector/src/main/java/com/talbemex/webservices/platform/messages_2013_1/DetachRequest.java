/*
 * Root element detach carrying one required DetachBasicReference under the element name
 * detachReference, which comes from the field name rather than the type name. Only a setter
 * exists, so callers set the value before marshalling.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.DetachBasicReference;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "detachReference"
})
@XmlRootElement(name = "detach")
public class DetachRequest {

    @XmlElement(required = true)
    protected DetachBasicReference detachReference;

    public void setDetachReference(DetachBasicReference value) {
        this.detachReference = value;
    }

}
