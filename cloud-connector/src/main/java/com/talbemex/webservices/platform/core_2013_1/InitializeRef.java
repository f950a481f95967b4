/*
 * Reference used by initialize requests. Because it extends BaseRef, it can also fill any BaseRef
 * field, such as attach targets. All three values are attributes rather than elements, and they
 * are set only through setters.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.InitializeRefType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializeRef")
public class InitializeRef extends BaseRef {

    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;
    /**
     * Left out of the XML when null, like the two identifiers.
     */
    @XmlAttribute(name = "type")
    protected InitializeRefType type;

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

    public void setType(InitializeRefType value) {
        this.type = value;
    }

}
