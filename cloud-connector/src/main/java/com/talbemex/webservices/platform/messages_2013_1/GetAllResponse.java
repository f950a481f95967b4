/*
 * Root element getAllResponse wrapping one required GetAllResult. It is read-only, so JAXB fills
 * the field directly, and the getter returns null when the element is missing.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetAllResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getAllResult"
})
@XmlRootElement(name = "getAllResponse")
public class GetAllResponse {

    @XmlElement(required = true)
    protected GetAllResult getAllResult;

    public GetAllResult getGetAllResult() {
        return getAllResult;
    }

}
