/*
 * Binds a custom record: its name, inactive flag, record type reference and custom field values as
 * elements in that order, plus internal and external ids as attributes. Callers identify the
 * record through the id attributes and point recType at its type definition. The custom field
 * values go in customFieldList.
 */
package com.talbemex.webservices.setup.customization_2008_2;

import com.talbemex.webservices.platform.core_2008_2.CustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecord", propOrder = {
    "name",
    "isInactive",
    "recType",
    "customFieldList"
})
public class CustomRecord extends Record {

    protected String name;
    // A Boolean object, so it can stay null, and the element is then left out when the record is
    // written.
    @XmlElement(defaultValue = "false")
    protected Boolean isInactive;
    protected RecordRef recType;
    protected CustomFieldList customFieldList;
    // Written as an attribute of the record element, not as a child element, so it is absent from
    // propOrder.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Hides the null case from callers: an unset flag reads as false, matching the element's
    // declared default. For example, a record read without an isInactive element reports false.
    public boolean isIsInactive() {
        if (isInactive == null) {
            return false;
        } else {
            return isInactive;
        }
    }

    public void setIsInactive(Boolean value) {
        this.isInactive = value;
    }

    public RecordRef getRecType() {
        return recType;
    }

    public void setRecType(RecordRef value) {
        this.recType = value;
    }

    public CustomFieldList getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(CustomFieldList value) {
        this.customFieldList = value;
    }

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

}
