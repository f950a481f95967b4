/*
 * Named type used by the get and initialize replies: a required Status followed by an optional
 * Record, in that propOrder. It has no root element annotation, so it is read nested inside a
 * wrapper element.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadResponse", propOrder = {
    "status",
    "record"
})
public class ReadResponse {

    @XmlElement(required = true)
    protected Status status;
    // Optional, so null is an ordinary value here.
    protected Record record;

    public Status getStatus() {
        return status;
    }

    public Record getRecord() {
        return record;
    }

}
