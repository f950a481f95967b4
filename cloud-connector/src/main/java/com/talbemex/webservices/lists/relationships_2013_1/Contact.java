/*
 * Binds a contact record, with first name, last name and email as child elements in that order and
 * the internal and external identifiers as attributes of the element rather than as children.
 */
package com.talbemex.webservices.lists.relationships_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contact", propOrder = {
    "firstName",
    "lastName",
    "email"
})
public class Contact extends Record {

    protected String firstName;
    protected String lastName;
    // Plain string with no format check here, so whatever text the XML holds is returned as is.
    protected String email;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getExternalId() {
        return externalId;
    }

}
