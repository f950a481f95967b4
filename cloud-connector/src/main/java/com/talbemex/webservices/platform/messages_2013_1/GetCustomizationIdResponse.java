/*
 * Response wrapper whose single required child JAXB writes straight into the field. Callers read
 * it through the getter, and there is no setter because only unmarshalling populates it.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetCustomizationIdResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getCustomizationIdResult"
})
@XmlRootElement(name = "getCustomizationIdResponse")
public class GetCustomizationIdResponse {

    @XmlElement(required = true)
    protected GetCustomizationIdResult getCustomizationIdResult;

    // Null when the reply omitted the element.
    public GetCustomizationIdResult getGetCustomizationIdResult() {
        return getCustomizationIdResult;
    }

}
