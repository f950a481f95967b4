/*
 * Binds a campaign record that carries only its internalId as an XML attribute. The empty
 * propOrder means it declares no child elements of its own, so its own mapping is just the
 * identifier.
 */
package com.talbemex.webservices.lists.marketing_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Campaign", propOrder = {})
public class Campaign extends Record {

    @XmlAttribute(name = "internalId")
    protected String internalId;

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

}
