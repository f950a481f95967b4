/*
 * Request body for initialize, carrying one InitializeRecord. The reply reuses ReadResponse, as
 * get does.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.InitializeRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "initializeRecord"
})
@XmlRootElement(name = "initialize")
public class InitializeRequest {

    @XmlElement(required = true)
    protected InitializeRecord initializeRecord;

    // Overwrites any earlier record. A null leaves the initialize element empty when marshalled.
    public void setInitializeRecord(InitializeRecord value) {
        this.initializeRecord = value;
    }

}
