/*
 * Describes one customization the service returns: its name as an element, and internalId and
 * scriptId as attributes. It has getters only; JAXB fills the fields directly.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomizationRef", propOrder = {
    "name"
})
public class CustomizationRef {

    protected String name;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "scriptId")
    protected String scriptId;

    public String getName() {
        return name;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getScriptId() {
        return scriptId;
    }

}
