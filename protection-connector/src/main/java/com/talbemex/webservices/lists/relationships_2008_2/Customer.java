/*
 * Maps a customer record to and from XML through JAXB field access, with child elements written in
 * propOrder order and internalId and externalId as attributes. It holds identity data, contact
 * details, comments, an address list and a RecordRef status, and isPerson is the only field whose
 * getter substitutes a default. Unlike Contact, the company is stored as a plain name string.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {
    "entityId",
    "isPerson",
    "salutation",
    "firstName",
    "lastName",
    "companyName",
    "entityStatus",
    "phone",
    "email",
    "comments",
    "addressbookList"
})
public class Customer extends Record {

    protected String entityId;
    // Boxed with schema default false so an absent element stays null and is not written back as
    // false.
    @XmlElement(defaultValue = "false")
    protected Boolean isPerson;
    protected String salutation;
    protected String firstName;
    protected String lastName;
    // Company name as text, not a reference, so it can be set without looking up another record.
    protected String companyName;
    // Status is a RecordRef, not a string, so it must be set as a reference to a status record.
    protected RecordRef entityStatus;
    protected String phone;
    protected String email;
    protected String comments;
    // Null until assigned; nothing creates it on demand.
    protected CustomerAddressbookList addressbookList;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String value) {
        this.entityId = value;
    }

    // Turns null into false, so callers can branch on it without a null check; a customer built
    // without setIsPerson reports false here. Read the field itself to tell absent from explicit
    // false.
    public boolean isIsPerson() {
        if (isPerson == null) {
            return false;
        } else {
            return isPerson;
        }
    }

    public void setIsPerson(Boolean value) {
        this.isPerson = value;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public RecordRef getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(RecordRef value) {
        this.entityStatus = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    public CustomerAddressbookList getAddressbookList() {
        return addressbookList;
    }

    public void setAddressbookList(CustomerAddressbookList value) {
        this.addressbookList = value;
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
