/*
 * Binds a sales opportunity: the entity, title, status, entity status, expected close date, lead
 * source, item lines and custom fields as elements in the order propOrder fixes, plus an
 * internalId attribute. Reference-valued fields hold RecordRef objects rather than whole records,
 * and the item lines sit in a separate list wrapper. Each field is independent, and a null one is
 * left out when marshalled.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import com.talbemex.webservices.platform.core_2008_2.CustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Opportunity", propOrder = {
    "entity",
    "title",
    "status",
    "entityStatus",
    "expectedCloseDate",
    "leadSource",
    "itemList",
    "customFieldList"
})
public class Opportunity extends Record {

    protected RecordRef entity;
    protected String title;
    // A plain string, unlike entityStatus, which is a record reference.
    protected String status;
    protected RecordRef entityStatus;
    // Marks the value as an XML dateTime, so the calendar is written with both date and time
    // parts.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expectedCloseDate;
    protected RecordRef leadSource;
    // Null omits the itemList element; when present, it holds the line entries.
    protected OpportunityItemList itemList;
    protected CustomFieldList customFieldList;
    // An attribute of the opportunity element and absent from propOrder. Null leaves it out, as
    // for a new record.
    @XmlAttribute(name = "internalId")
    protected String internalId;

    public RecordRef getEntity() {
        return entity;
    }

    public void setEntity(RecordRef value) {
        this.entity = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public RecordRef getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(RecordRef value) {
        this.entityStatus = value;
    }

    public XMLGregorianCalendar getExpectedCloseDate() {
        return expectedCloseDate;
    }

    public void setExpectedCloseDate(XMLGregorianCalendar value) {
        this.expectedCloseDate = value;
    }

    public RecordRef getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(RecordRef value) {
        this.leadSource = value;
    }

    public OpportunityItemList getItemList() {
        return itemList;
    }

    public void setItemList(OpportunityItemList value) {
        this.itemList = value;
    }

    public CustomFieldList getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(CustomFieldList value) {
        this.customFieldList = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

}
