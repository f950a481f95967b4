/*
 * JAXB-bound sales order record using field access: entity then memo become child elements, and
 * internalId and externalId become attributes. Without setters, the connector's reflective set
 * fills these fields, so a field name is also the map key that callers must use.
 */
package com.talbemex.webservices.transactions.sales_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalesOrder", propOrder = {
    "entity",
    "memo"
})
public class SalesOrder extends Record {

    protected RecordRef entity;
    protected String memo;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public RecordRef getEntity() {
        return entity;
    }

    public String getMemo() {
        return memo;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getExternalId() {
        return externalId;
    }

}
