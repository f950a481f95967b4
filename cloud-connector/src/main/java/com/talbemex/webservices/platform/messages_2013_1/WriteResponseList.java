/*
 * Named type for list replies: one required overall Status followed by zero or more WriteResponse
 * elements, in propOrder order.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteResponseList", propOrder = {
    "status",
    "writeResponse"
})
public class WriteResponseList {

    @XmlElement(required = true)
    protected Status status;
    protected List<WriteResponse> writeResponse;

    public Status getStatus() {
        return status;
    }

    // Creates the list on first use so callers never get null. A reply with no writeResponse
    // elements yields an empty list, and the list is live, so changing it changes this object.
    public List<WriteResponse> getWriteResponse() {
        if (writeResponse == null) {
            writeResponse = new ArrayList<WriteResponse>();
        }
        return this.writeResponse;
    }

}
