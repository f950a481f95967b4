/*
 * Root element checkAsyncStatus carrying one job id as plain text in a required jobId element, the
 * same shape that the getAsyncResult request uses.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jobId"
})
@XmlRootElement(name = "checkAsyncStatus")
public class CheckAsyncStatusRequest {

    @XmlElement(required = true)
    protected String jobId;

    public void setJobId(String value) {
        this.jobId = value;
    }

}
