/*
 * Request element naming which record type to fetch. recordType is an attribute of the element,
 * typed by the GetAllRecordType values and written as xs:string. The element has no children, and
 * leaving recordType null drops the attribute.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.platform.core_2008_2.types.GetAllRecordType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllRecord", propOrder = {})
public class GetAllRecord {

    @XmlAttribute(name = "recordType")
    @XmlSchemaType(name = "string")
    protected GetAllRecordType recordType;

    public GetAllRecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(GetAllRecordType value) {
        this.recordType = value;
    }

}
