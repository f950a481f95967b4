/*
 * Binds a customer record whose only element is the company name, with the internal and external
 * identifiers as XML attributes. Accessors only read; JAXB fills the fields through field access.
 */
package com.talbemex.webservices.lists.relationships_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {
    "companyName"
})
public class Customer extends Record {

    // Null when the XML omits the element, since no default is applied.
    protected String companyName;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getCompanyName() {
        return companyName;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getExternalId() {
        return externalId;
    }

}
