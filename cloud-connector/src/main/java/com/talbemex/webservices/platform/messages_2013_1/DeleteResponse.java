/*
 * Root element deleteResponse wrapping one required WriteResponse. It has only a getter, so
 * unmarshalling sets the field, which reads null if the element was missing.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeResponse"
})
@XmlRootElement(name = "deleteResponse")
public class DeleteResponse {

    @XmlElement(required = true)
    protected WriteResponse writeResponse;

    public WriteResponse getWriteResponse() {
        return writeResponse;
    }

}
