/*
 * Reference to a record by internalId, externalId or both, plus an optional type. All three are
 * written as attributes, and name is the only child element. It extends BaseRef, so it can stand
 * wherever a BaseRef is declared. Any unset attribute is left off the element.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.platform.core_2008_2.types.RecordType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecordRef", propOrder = {
    "name"
})
public class RecordRef extends BaseRef {

    protected String name;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;
    // type is a RecordType bound as xs:string, so it is written as attribute text, and a null type
    // omits the attribute.
    @XmlAttribute(name = "type")
    @XmlSchemaType(name = "string")
    protected RecordType type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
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

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType value) {
        this.type = value;
    }

}
