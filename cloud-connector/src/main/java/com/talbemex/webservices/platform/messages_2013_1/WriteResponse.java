/*
 * Named type used by the update, upsert and updateInviteeStatus replies and by WriteResponseList:
 * a required Status, then an optional BaseRef, in that order.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.BaseRef;
import com.talbemex.webservices.platform.core_2013_1.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteResponse", propOrder = {
    "status",
    "baseRef"
})
public class WriteResponse {

    @XmlElement(required = true)
    protected Status status;
    // Optional, so null is an expected value.
    protected BaseRef baseRef;

    public Status getStatus() {
        return status;
    }

    public BaseRef getBaseRef() {
        return baseRef;
    }

}
