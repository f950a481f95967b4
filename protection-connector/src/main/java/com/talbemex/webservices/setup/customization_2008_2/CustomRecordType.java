/*
 * Binds a custom record type definition with a scriptId element and an internalId attribute.
 */
package com.talbemex.webservices.setup.customization_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecordType", propOrder = {
    "scriptId"
})
public class CustomRecordType extends Record {

    // The only child element; the id is written as an attribute of the same record element.
    protected String scriptId;
    // Can serve as the record type reference that a custom record's recType points to.
    @XmlAttribute(name = "internalId")
    protected String internalId;

    public String getScriptId() {
        return scriptId;
    }

    public void setScriptId(String value) {
        this.scriptId = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

}
