/*
 * Maps a note record to and from XML through JAXB, using field access so the annotations on the
 * fields, not the getters, decide the mapping. The propOrder list fixes the order in which child
 * elements are written, title first and recordType last, while internalId and externalId become
 * attributes of the note element. Links to other records are held as RecordRef values.
 */
package com.talbemex.webservices.general.communication_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Note", propOrder = {
    "title",
    "note",
    "noteDate",
    "entity",
    "transaction",
    "record",
    "recordType"
})
public class Note extends Record {

    protected String title;
    protected String note;
    // Tells JAXB to read and write this calendar as an xsd:dateTime, so both the date and the time
    // of day travel.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar noteDate;
    // Each of these references points to a record the note relates to; any left null is omitted
    // from the marshalled XML.
    protected RecordRef entity;
    protected RecordRef transaction;
    protected RecordRef record;
    protected RecordRef recordType;
    // Attributes, not elements, so renaming them here changes the XML the service receives.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public XMLGregorianCalendar getNoteDate() {
        return noteDate;
    }

    public void setNoteDate(XMLGregorianCalendar value) {
        this.noteDate = value;
    }

    public RecordRef getEntity() {
        return entity;
    }

    public void setEntity(RecordRef value) {
        this.entity = value;
    }

    public RecordRef getTransaction() {
        return transaction;
    }

    public void setTransaction(RecordRef value) {
        this.transaction = value;
    }

    public RecordRef getRecord() {
        return record;
    }

    public void setRecord(RecordRef value) {
        this.record = value;
    }

    public RecordRef getRecordType() {
        return recordType;
    }

    public void setRecordType(RecordRef value) {
        this.recordType = value;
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
