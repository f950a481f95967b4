/*
 * Holds email, password and account as plain strings, written as child elements in that order.
 * None of the fields is checked or transformed here: whatever is set is exactly what JAXB
 * marshals, and null fields are left out.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Passport", propOrder = {
    "email",
    "password",
    "account"
})
public class Passport {

    protected String email;
    protected String password;
    protected String account;

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        this.account = value;
    }

}
