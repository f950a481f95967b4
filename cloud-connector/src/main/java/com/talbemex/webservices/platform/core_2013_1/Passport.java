/*
 * Holds login credentials bound to XML by field access and emitted in the order email, password,
 * account, role.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Passport", propOrder = {
    "email",
    "password",
    "account",
    "role"
})
public class Passport {

    // Required only in the schema sense: the marshaller does not reject nulls, so setting email,
    // password and account is left to callers, while role is optional.
    @XmlElement(required = true)
    protected String email;
    @XmlElement(required = true)
    protected String password;
    @XmlElement(required = true)
    protected String account;
    protected RecordRef role;

    public void setEmail(String value) {
        this.email = value;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public void setRole(RecordRef value) {
        this.role = value;
    }

}
