/*
 * JAXB-bound sales order transaction. It holds references to the customer, lead source and
 * opportunity, plus a memo, a total and a nested list of line items. Element fields are written in
 * propOrder sequence. internalId and externalId are XML attributes instead, which is why propOrder
 * does not list them.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalesOrder", propOrder = {
    "entity",
    "salesEffectiveDate",
    "leadSource",
    "opportunity",
    "memo",
    "total",
    "itemList"
})
public class SalesOrder extends Record {

    protected RecordRef entity;
    // dateTime makes the calendar marshal in xs:dateTime lexical form, time part included, rather
    // than as a plain date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar salesEffectiveDate;
    // References hold ids pointing at records that already exist elsewhere. A null reference omits
    // the element.
    protected RecordRef leadSource;
    protected RecordRef opportunity;
    protected String memo;
    // This is a boxed Double rather than a double, so "no total" (null, element omitted) can be
    // told apart from a total of 0.
    protected Double total;
    // Line items nest inside a wrapper list element rather than repeating directly under the
    // order.
    protected SalesOrderItemList itemList;
    // Identifies the order as an attribute of its element. The test elsewhere matches orders by
    // externalId.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public RecordRef getEntity() {
        return entity;
    }

    public void setEntity(RecordRef value) {
        this.entity = value;
    }

    public XMLGregorianCalendar getSalesEffectiveDate() {
        return salesEffectiveDate;
    }

    public void setSalesEffectiveDate(XMLGregorianCalendar value) {
        this.salesEffectiveDate = value;
    }

    public RecordRef getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(RecordRef value) {
        this.leadSource = value;
    }

    public RecordRef getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(RecordRef value) {
        this.opportunity = value;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String value) {
        this.memo = value;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double value) {
        this.total = value;
    }

    public SalesOrderItemList getItemList() {
        return itemList;
    }

    public void setItemList(SalesOrderItemList value) {
        this.itemList = value;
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
