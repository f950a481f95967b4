/*
 * Reply wrapper for getItemAvailability. JAXB sets its single field from the child element by
 * field access, and the getter hands back that same object.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetItemAvailabilityResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getItemAvailabilityResult"
})
@XmlRootElement(name = "getItemAvailabilityResponse")
public class GetItemAvailabilityResponse {

    @XmlElement(required = true)
    protected GetItemAvailabilityResult getItemAvailabilityResult;

    // Null if the child element was absent, because required is only a schema hint.
    public GetItemAvailabilityResult getGetItemAvailabilityResult() {
        return getItemAvailabilityResult;
    }

}
