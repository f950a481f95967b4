/*
 * Carries the state of a background job as the service returns it: the job identifier, its status
 * value and how far it has progressed, written in that element order.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.AsyncStatusType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AsyncStatusResult", propOrder = {
    "jobId",
    "status",
    "percentCompleted"
})
public class AsyncStatusResult {

    protected String jobId;
    protected AsyncStatusType status;
    // Boxed, so an absent element stays null instead of reading as zero.
    protected Double percentCompleted;

    public String getJobId() {
        return jobId;
    }

    public AsyncStatusType getStatus() {
        return status;
    }

    public Double getPercentCompleted() {
        return percentCompleted;
    }

}
