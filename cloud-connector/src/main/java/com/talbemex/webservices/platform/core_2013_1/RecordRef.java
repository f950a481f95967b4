/*
 * References a record by internalId, externalId and a RecordType, all three serialised as
 * attributes of the element. It extends BaseRef, so it can be passed wherever a BaseRef is
 * accepted, such as the delete requests.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.RecordType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecordRef")
public class RecordRef extends BaseRef {

    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;
    /**
     * Written using the enum's XmlEnumValue text, for example SALES_ORDER becomes
     * type="salesOrder".
     */
    @XmlAttribute(name = "type")
    protected RecordType type;

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType value) {
        this.type = value;
    }

}
