/*
 * Request body for update, carrying one Record. The reply is an UpdateResponse wrapping a
 * WriteResponse.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "record"
})
@XmlRootElement(name = "update")
public class UpdateRequest {

    @XmlElement(required = true)
    protected Record record;

    // Holds the caller's record by reference until marshalling.
    public void setRecord(Record value) {
        this.record = value;
    }

}
