/*
 * Binds one address entry of a contact: flags for default shipping and billing, the addressee and
 * phone, a single street line, city, state, zip and country. Children are written in propOrder
 * order, and any null field is omitted from the XML.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import com.talbemex.webservices.platform.common_2008_2.types.Country;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactAddressbook", propOrder = {
    "defaultShipping",
    "defaultBilling",
    "addressee",
    "phone",
    "addr1",
    "city",
    "state",
    "zip",
    "country",
    "override"
})
public class ContactAddressbook {

    // Boxed Booleans whose is-getters return the raw value, so unlike isIsInactive on Contact they
    // can return null, and unboxing that result into a boolean throws NullPointerException.
    protected Boolean defaultShipping;
    protected Boolean defaultBilling;
    protected String addressee;
    protected String phone;
    protected String addr1;
    protected String city;
    protected String state;
    protected String zip;
    // Schema type string makes JAXB write the country as a plain string value in the XML.
    @XmlSchemaType(name = "string")
    protected Country country;
    // Another nullable flag; isOverride returns it unchanged, so null is possible here too.
    protected Boolean override;

    public Boolean isDefaultShipping() {
        return defaultShipping;
    }

    public void setDefaultShipping(Boolean value) {
        this.defaultShipping = value;
    }

    public Boolean isDefaultBilling() {
        return defaultBilling;
    }

    public void setDefaultBilling(Boolean value) {
        this.defaultBilling = value;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String value) {
        this.addressee = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getAddr1() {
        return addr1;
    }

    public void setAddr1(String value) {
        this.addr1 = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String value) {
        this.state = value;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        this.zip = value;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country value) {
        this.country = value;
    }

    public Boolean isOverride() {
        return override;
    }

    public void setOverride(Boolean value) {
        this.override = value;
    }

}
