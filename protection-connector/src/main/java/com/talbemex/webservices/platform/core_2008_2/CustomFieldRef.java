/*
 * Abstract base for one custom field value. It holds only the internalId attribute, and each
 * subclass listed in XmlSeeAlso adds a typed value element. Registering those subclasses lets JAXB
 * write and read the concrete subtype inside a list typed as CustomFieldRef.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldRef", propOrder = {})
@XmlSeeAlso({
    BooleanCustomFieldRef.class,
    DoubleCustomFieldRef.class,
    StringCustomFieldRef.class,
    DateCustomFieldRef.class,
    SelectCustomFieldRef.class,
    MultiSelectCustomFieldRef.class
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
