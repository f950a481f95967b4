/*
 * Request object pairing an initialize type with an InitializeRef reference. Both are required
 * elements sent in that order, and both are set only through setters.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.InitializeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializeRecord", propOrder = {
    "type",
    "reference"
})
public class InitializeRecord {

    @XmlElement(required = true)
    protected InitializeType type;
    // Typed as InitializeRef rather than BaseRef, so a plain RecordRef cannot be passed here.
    @XmlElement(required = true)
    protected InitializeRef reference;

    public void setType(InitializeType value) {
        this.type = value;
    }

    public void setReference(InitializeRef value) {
        this.reference = value;
    }

}
