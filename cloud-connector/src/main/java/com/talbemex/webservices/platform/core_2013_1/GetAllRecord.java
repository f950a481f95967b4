/*
 * Request object naming the record type whose records are all fetched. The type is marshalled as
 * the recordType attribute, and the element has no children.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.GetAllRecordType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllRecord")
public class GetAllRecord {

    @XmlAttribute(name = "recordType")
    protected GetAllRecordType recordType;

    public void setRecordType(GetAllRecordType value) {
        this.recordType = value;
    }

}
