/*
 * Kinds of record that a RecordRef can name in its type attribute. Each constant's XML text is the
 * camel-case form given by XmlEnumValue, such as calendarEvent for CALENDAR_EVENT. JAXB matches on
 * that text, so the order of the constants has no effect on the XML.
 */
package com.talbemex.webservices.platform.core_2013_1.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RecordType")
@XmlEnum
public enum RecordType {

    @XmlEnumValue("bin")
    BIN,
    @XmlEnumValue("calendarEvent")
    CALENDAR_EVENT,
    @XmlEnumValue("contact")
    CONTACT,
    @XmlEnumValue("contactRole")
    CONTACT_ROLE,
    @XmlEnumValue("currency")
    CURRENCY,
    @XmlEnumValue("customer")
    CUSTOMER,
    @XmlEnumValue("file")
    FILE,
    @XmlEnumValue("folder")
    FOLDER,
    @XmlEnumValue("invoice")
    INVOICE,
    @XmlEnumValue("salesOrder")
    SALES_ORDER,
    @XmlEnumValue("inventoryItem")
    INVENTORY_ITEM;

}
