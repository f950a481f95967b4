/*
 * Identifies a list entry or record by internal or external id, both carried as XML attributes
 * rather than child elements. Either may stay null, in which case JAXB writes no attribute for it.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOrRecordRef")
public class ListOrRecordRef {

    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

}
