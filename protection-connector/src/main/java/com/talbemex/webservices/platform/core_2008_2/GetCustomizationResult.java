/*
 * Result holder with the same shape as GetAllResult: a Status followed by a RecordList.
 * RecordList.getRecord never returns null, but recordList itself stays null when its element is
 * absent.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetCustomizationResult", propOrder = {
    "status",
    "recordList"
})
public class GetCustomizationResult {

    protected Status status;
    protected RecordList recordList;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public RecordList getRecordList() {
        return recordList;
    }

    public void setRecordList(RecordList value) {
        this.recordList = value;
    }

}
