/*
 * Request body for getDeleted holding one filter. It has only a setter because the caller builds
 * it and JAXB reads it through field access.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetDeletedFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDeletedFilter"
})
@XmlRootElement(name = "getDeleted")
public class GetDeletedRequest {

    // A null filter is omitted on marshal rather than rejected.
    @XmlElement(required = true)
    protected GetDeletedFilter getDeletedFilter;

    public void setGetDeletedFilter(GetDeletedFilter value) {
        this.getDeletedFilter = value;
    }

}
