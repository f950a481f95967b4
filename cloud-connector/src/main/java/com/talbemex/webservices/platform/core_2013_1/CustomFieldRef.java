/*
 * Abstract base for custom field values, identified by an internalId attribute. XmlSeeAlso
 * registers the string and select subclasses, so a list of this type can hold either kind, and
 * each is marshalled with its concrete xsi:type.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldRef")
@XmlSeeAlso({
    StringCustomFieldRef.class,
    SelectCustomFieldRef.class
})
public abstract class CustomFieldRef {

    @XmlAttribute(name = "internalId")
    protected String internalId;

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

}
