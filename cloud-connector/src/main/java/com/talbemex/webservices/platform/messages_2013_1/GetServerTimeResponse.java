/*
 * Reply wrapper for getServerTime. Its single required child is unmarshalled straight into the
 * field and read through the getter.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetServerTimeResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getServerTimeResult"
})
@XmlRootElement(name = "getServerTimeResponse")
public class GetServerTimeResponse {

    @XmlElement(required = true)
    protected GetServerTimeResult getServerTimeResult;

    // Null when the child is missing, because required is not checked during unmarshalling without
    // a schema.
    public GetServerTimeResult getGetServerTimeResult() {
        return getServerTimeResult;
    }

}
