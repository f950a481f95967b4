/*
 * Reports one deleted record: when it was deleted, as an xsd:dateTime, and a reference to the
 * record that was removed.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeletedRecord", propOrder = {
    "deletedDate",
    "record"
})
public class DeletedRecord {

    // XMLGregorianCalendar keeps the time zone offset from the XML when one is present.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar deletedDate;
    protected RecordRef record;

    public XMLGregorianCalendar getDeletedDate() {
        return deletedDate;
    }

    public RecordRef getRecord() {
        return record;
    }

}
