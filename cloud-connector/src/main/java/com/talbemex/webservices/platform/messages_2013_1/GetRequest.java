/*
 * Request body for get, carrying one BaseRef. The reply arrives as a GetResponse wrapping a
 * ReadResponse.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.BaseRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "baseRef"
})
@XmlRootElement(name = "get")
public class GetRequest {

    @XmlElement(required = true)
    protected BaseRef baseRef;

    // A null reference is simply left out of the marshalled element.
    public void setBaseRef(BaseRef value) {
        this.baseRef = value;
    }

}
