/*
 * Wraps the getDeletedResponse body so the bare SOAP binding can map the whole element to one
 * object. Its only field is filled by JAXB during unmarshalling.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetDeletedResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDeletedResult"
})
@XmlRootElement(name = "getDeletedResponse")
public class GetDeletedResponse {

    @XmlElement(required = true)
    protected GetDeletedResult getDeletedResult;

    // Returns the unmarshalled object itself, so changes made through it are seen by later
    // callers.
    public GetDeletedResult getGetDeletedResult() {
        return getDeletedResult;
    }

}
