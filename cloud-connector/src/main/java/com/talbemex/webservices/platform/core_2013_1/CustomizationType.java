/*
 * Request object choosing which kind of customization to fetch. Its single value is written as the
 * getCustomizationType attribute rather than as an element, and it is left out when null.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.GetCustomizationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomizationType")
public class CustomizationType {

    @XmlAttribute(name = "getCustomizationType")
    protected GetCustomizationType getCustomizationType;

    public void setGetCustomizationType(GetCustomizationType value) {
        this.getCustomizationType = value;
    }

}
