/*
 * Read-only search result filled by unmarshalling: a required status, then an optional total count
 * and the record list, in that order.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchResult", propOrder = {
    "status",
    "totalRecords",
    "recordList"
})
public class SearchResult {

    @XmlElement(required = true)
    protected Status status;
    // Boxed Integer, so an absent element stays null instead of reading as zero.
    protected Integer totalRecords;
    protected RecordList recordList;

    public Status getStatus() {
        return status;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public RecordList getRecordList() {
        return recordList;
    }

}
