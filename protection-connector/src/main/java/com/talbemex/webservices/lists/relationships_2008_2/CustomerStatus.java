/*
 * Record subtype naming a customer status: name is a child element, while internalId is bound as
 * an XML attribute of the same element.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerStatus", propOrder = {
    "name"
})
public class CustomerStatus extends Record {

    protected String name;
    // Sent as an attribute rather than an element, so it is absent from propOrder and is written
    // on the status tag itself.
    @XmlAttribute(name = "internalId")
    protected String internalId;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

}
