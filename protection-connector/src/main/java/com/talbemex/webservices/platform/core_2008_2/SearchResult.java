/*
 * Holds a search reply: the call status, the total match count and the returned records, written
 * in that element order.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchResult", propOrder = {
    "status",
    "totalRecords",
    "recordList"
})
public class SearchResult {

    protected Status status;
    // Integer rather than int, so a reply without a totalRecords element leaves this null instead
    // of zero.
    protected Integer totalRecords;
    protected RecordList recordList;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer value) {
        this.totalRecords = value;
    }

    public RecordList getRecordList() {
        return recordList;
    }

    public void setRecordList(RecordList value) {
        this.recordList = value;
    }

}
