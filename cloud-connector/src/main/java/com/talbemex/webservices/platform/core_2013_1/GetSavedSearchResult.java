/*
 * Response for a saved search listing: the status, an optional total count, then record references
 * wrapped in a recordRefList element.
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
@XmlType(name = "GetSavedSearchResult", propOrder = {
    "status",
    "totalRecords",
    "recordRef"
})
public class GetSavedSearchResult {

    @XmlElement(required = true)
    protected Status status;
    // Boxed count that is null when the element is absent.
    protected Integer totalRecords;
    @XmlElementWrapper(name = "recordRefList")
    @XmlElement(name = "recordRef")
    protected List<RecordRef> recordRef;

    public Status getStatus() {
        return status;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    // Never null: an empty list is created on first call and then returned, so additions land in
    // the field that is marshalled.
    public List<RecordRef> getRecordRef() {
        if (recordRef == null) {
            recordRef = new ArrayList<RecordRef>();
        }
        return this.recordRef;
    }

}
