/*
 * Binds a currency record with its name and symbol as ordered child elements and its internal and
 * external identifiers as XML attributes. The class exposes read-only accessors over fields that
 * JAXB fills directly.
 */
package com.talbemex.webservices.lists.accounting_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Currency", propOrder = {
    "name",
    "symbol"
})
public class Currency extends Record {

    protected String name;
    protected String symbol;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getExternalId() {
        return externalId;
    }

}
