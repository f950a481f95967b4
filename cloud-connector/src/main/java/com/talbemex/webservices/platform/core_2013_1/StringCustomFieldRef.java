/*
 * Custom-field value carrying plain text in a required value element. As a CustomFieldRef subclass
 * it can stand wherever that base type is used.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringCustomFieldRef", propOrder = {
    "value"
})
public class StringCustomFieldRef extends CustomFieldRef {

    @XmlElement(required = true)
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
