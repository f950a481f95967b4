/*
 * Criteria for a contact search, with six optional fields written in propOrder sequence from
 * company to lastName. The text values (email, firstName and lastName) take a SearchStringField.
 * company, externalId and internalId take a SearchMultiSelectField, so each setter's argument type
 * marks which kind of match that field can express. JAXB binds the fields directly, and any field
 * left null is omitted from the XML.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;
import com.talbemex.webservices.platform.core_2008_2.SearchStringField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactSearchBasic", propOrder = {
    "company",
    "email",
    "externalId",
    "firstName",
    "internalId",
    "lastName"
})
public class ContactSearchBasic {

    protected SearchMultiSelectField company;
    protected SearchStringField email;
    protected SearchMultiSelectField externalId;
    protected SearchStringField firstName;
    // Here internalId is an element holding a multi-select criterion, unlike the attribute of the
    // same name in the reference classes.
    protected SearchMultiSelectField internalId;
    protected SearchStringField lastName;

    public SearchMultiSelectField getCompany() {
        return company;
    }

    public void setCompany(SearchMultiSelectField value) {
        this.company = value;
    }

    public SearchStringField getEmail() {
        return email;
    }

    public void setEmail(SearchStringField value) {
        this.email = value;
    }

    public SearchMultiSelectField getExternalId() {
        return externalId;
    }

    public void setExternalId(SearchMultiSelectField value) {
        this.externalId = value;
    }

    public SearchStringField getFirstName() {
        return firstName;
    }

    public void setFirstName(SearchStringField value) {
        this.firstName = value;
    }

    public SearchMultiSelectField getInternalId() {
        return internalId;
    }

    public void setInternalId(SearchMultiSelectField value) {
        this.internalId = value;
    }

    public SearchStringField getLastName() {
        return lastName;
    }

    public void setLastName(SearchStringField value) {
        this.lastName = value;
    }

}
