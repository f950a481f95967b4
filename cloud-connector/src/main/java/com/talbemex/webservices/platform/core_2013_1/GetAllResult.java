/*
 * Response to a fetch-all call: a required status element followed by the record list, which stays
 * null when the XML has no list element.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllResult", propOrder = {
    "status",
    "recordList"
})
public class GetAllResult {

    @XmlElement(required = true)
    protected Status status;
    protected RecordList recordList;

    public Status getStatus() {
        return status;
    }

    public RecordList getRecordList() {
        return recordList;
    }

}
