/*
 * Response listing deleted records, with a status, an optional total and the DeletedRecord entries
 * inside a deletedRecordList wrapper.
 */
package com.talbemex.webservices.platform.core_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeletedResult", propOrder = {
    "status",
    "totalRecords",
    "deletedRecord"
})
public class GetDeletedResult {

    @XmlElement(required = true)
    protected Status status;
    // Null when it is not sent, and it is never compared with the list size.
    protected Integer totalRecords;
    @XmlElementWrapper(name = "deletedRecordList")
    @XmlElement(name = "deletedRecord")
    protected List<DeletedRecord> deletedRecord;

    public Status getStatus() {
        return status;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    // Creates an empty list on first access, so a response without entries yields an empty list
    // rather than null.
    public List<DeletedRecord> getDeletedRecord() {
        if (deletedRecord == null) {
            deletedRecord = new ArrayList<DeletedRecord>();
        }
        return this.deletedRecord;
    }

}
