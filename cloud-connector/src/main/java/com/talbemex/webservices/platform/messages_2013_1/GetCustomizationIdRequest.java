/*
 * Request body for getCustomizationId with two children, written in propOrder order: the
 * customization type first, then includeInactives.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.CustomizationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "customizationType",
    "includeInactives"
})
@XmlRootElement(name = "getCustomizationId")
public class GetCustomizationIdRequest {

    @XmlElement(required = true)
    protected CustomizationType customizationType;
    // A primitive boolean has no null state, so this element is always marshalled, as false when
    // setIncludeInactives was never called.
    protected boolean includeInactives;

    public void setCustomizationType(CustomizationType value) {
        this.customizationType = value;
    }

    public void setIncludeInactives(boolean value) {
        this.includeInactives = value;
    }

}
