/*
 * Request body for login, carrying one Passport that JAXB marshals from the field as the login
 * element's only child.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Passport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "passport"
})
@XmlRootElement(name = "login")
public class LoginRequest {

    @XmlElement(required = true)
    protected Passport passport;

    // Keeps a reference to the caller's Passport, so changes made to it before marshalling still
    // show in the request.
    public void setPassport(Passport value) {
        this.passport = value;
    }

}
