/*
 * Binds the reply to a write call: the call status followed by a reference to the record that was
 * written.
 */
package com.talbemex.webservices.platform.messages_2008_2;

import com.talbemex.webservices.platform.core_2008_2.BaseRef;
import com.talbemex.webservices.platform.core_2008_2.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteResponse", propOrder = {
    "status",
    "baseRef"
})
public class WriteResponse {

    protected Status status;
    // Typed as the base reference class, so the concrete reference type comes from the reply's
    // schema type.
    protected BaseRef baseRef;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public BaseRef getBaseRef() {
        return baseRef;
    }

    public void setBaseRef(BaseRef value) {
        this.baseRef = value;
    }

}
