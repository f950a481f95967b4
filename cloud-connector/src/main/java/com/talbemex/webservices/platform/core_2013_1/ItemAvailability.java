/*
 * Binds one availability row for an item at a location: the item and location references, the
 * on-hand and available quantities as boxed doubles, and when the available quantity last changed.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAvailability", propOrder = {
    "item",
    "locationId",
    "quantityOnHand",
    "quantityAvailable",
    "lastQtyAvailableChange"
})
public class ItemAvailability {

    protected RecordRef item;
    protected RecordRef locationId;
    // The quantities are Double, so fractional amounts fit and a missing element leaves null.
    // Check before unboxing.
    protected Double quantityOnHand;
    protected Double quantityAvailable;
    // Bound as xsd:dateTime, so the value keeps its own time zone offset when the XML gives one.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastQtyAvailableChange;

    public RecordRef getItem() {
        return item;
    }

    public RecordRef getLocationId() {
        return locationId;
    }

    public Double getQuantityOnHand() {
        return quantityOnHand;
    }

    public Double getQuantityAvailable() {
        return quantityAvailable;
    }

    public XMLGregorianCalendar getLastQtyAvailableChange() {
        return lastQtyAvailableChange;
    }

}
