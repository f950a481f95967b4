/*
 * Binds the reply to a session call, login or logout, which carries only a call status.
 */
package com.talbemex.webservices.platform.messages_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionResponse", propOrder = {
    "status"
})
public class SessionResponse {

    protected Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
