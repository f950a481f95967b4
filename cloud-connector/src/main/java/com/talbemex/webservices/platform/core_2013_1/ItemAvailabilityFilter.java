/*
 * Holds an item-availability filter bound to XML by field access, with item written before
 * lastQtyAvailableChange. It has setters only, so callers build it for sending and nothing here
 * reads it back.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAvailabilityFilter", propOrder = {
    "item",
    "lastQtyAvailableChange"
})
public class ItemAvailabilityFilter {

    protected RecordRef item;
    // Mapped to xsd:dateTime, so both the date and the time of the calendar value are written.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastQtyAvailableChange;

    public void setItem(RecordRef value) {
        this.item = value;
    }

    public void setLastQtyAvailableChange(XMLGregorianCalendar value) {
        this.lastQtyAvailableChange = value;
    }

}
