/*
 * Maps a contact record to and from XML through JAXB field access. The propOrder list fixes child
 * element order from entityId to customFieldList, while internalId and externalId go out as
 * attributes. Addresses live in a nested ContactAddressbookList and extra fields in a
 * CustomFieldList, and the contact's company is a RecordRef rather than a name. Only isInactive
 * has a getter that substitutes a default.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import com.talbemex.webservices.platform.core_2008_2.CustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contact", propOrder = {
    "entityId",
    "company",
    "salutation",
    "firstName",
    "lastName",
    "email",
    "phone",
    "isInactive",
    "comments",
    "addressbookList",
    "customFieldList"
})
public class Contact extends Record {

    protected String entityId;
    // A reference to another record, so setting it needs a RecordRef, not the company name as
    // text.
    protected RecordRef company;
    protected String salutation;
    protected String firstName;
    protected String lastName;
    protected String email;
    protected String phone;
    // Boxed with a schema default of false; null means the element was absent, and it is not
    // written back.
    @XmlElement(defaultValue = "false")
    protected Boolean isInactive;
    protected String comments;
    // Null until assigned; nothing creates it on demand, unlike the list inside
    // ContactAddressbookList.
    protected ContactAddressbookList addressbookList;
    protected CustomFieldList customFieldList;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    // Both identifiers are attributes of the contact element; renaming the annotation names
    // changes the XML sent.
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String value) {
        this.entityId = value;
    }

    public RecordRef getCompany() {
        return company;
    }

    public void setCompany(RecordRef value) {
        this.company = value;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String value) {
        this.salutation = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    // Returns false when the field is null, so code can test the flag without a null check;
    // callers that must keep absent apart from false should read the field. Example: after
    // setIsInactive(null) this method returns false.
    public boolean isIsInactive() {
        if (isInactive == null) {
            return false;
        } else {
            return isInactive;
        }
    }

    public void setIsInactive(Boolean value) {
        this.isInactive = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    public ContactAddressbookList getAddressbookList() {
        return addressbookList;
    }

    public void setAddressbookList(ContactAddressbookList value) {
        this.addressbookList = value;
    }

    public CustomFieldList getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(CustomFieldList value) {
        this.customFieldList = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

}
