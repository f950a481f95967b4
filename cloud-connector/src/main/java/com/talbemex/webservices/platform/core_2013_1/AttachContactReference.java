/*
 * Builds a request that attaches a contact to another record, with an optional role for that
 * contact. Elements go out as target, contact, role. The first two are declared required, while
 * contactRole may stay null and is then left out of the XML.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachContactReference", propOrder = {
    "attachTo",
    "contact",
    "contactRole"
})
public class AttachContactReference extends AttachReference {

    @XmlElement(required = true)
    protected BaseRef attachTo;
    @XmlElement(required = true)
    protected RecordRef contact;
    protected RecordRef contactRole;

    public void setAttachTo(BaseRef value) {
        this.attachTo = value;
    }

    public void setContact(RecordRef value) {
        this.contact = value;
    }

    public void setContactRole(RecordRef value) {
        this.contactRole = value;
    }

}
