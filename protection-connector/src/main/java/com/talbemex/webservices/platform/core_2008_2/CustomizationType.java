/*
 * Wraps a single GetCustomizationType value as the getCustomizationType attribute, declared as
 * xs:string so the value appears as attribute text. The accessors are named
 * getGetCustomizationType and setGetCustomizationType because the field name itself begins with
 * get.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.platform.core_2008_2.types.GetCustomizationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomizationType", propOrder = {})
public class CustomizationType {

    @XmlAttribute(name = "getCustomizationType")
    @XmlSchemaType(name = "string")
    protected GetCustomizationType getCustomizationType;

    public GetCustomizationType getGetCustomizationType() {
        return getCustomizationType;
    }

    public void setGetCustomizationType(GetCustomizationType value) {
        this.getCustomizationType = value;
    }

}
