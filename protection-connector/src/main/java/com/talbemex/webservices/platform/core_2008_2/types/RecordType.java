/*
 * Maps the eleven record type strings used on the wire to Java constants. Each XmlEnumValue gives
 * the exact XML string, so the upper-case Java names never appear in messages. An XML value
 * outside these eleven strings has no constant.
 */
package com.talbemex.webservices.platform.core_2008_2.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RecordType")
@XmlEnum
public enum RecordType {

    @XmlEnumValue("campaign")
    CAMPAIGN,
    @XmlEnumValue("contact")
    CONTACT,
    @XmlEnumValue("customer")
    CUSTOMER,
    @XmlEnumValue("customerStatus")
    CUSTOMER_STATUS,
    @XmlEnumValue("customRecord")
    CUSTOM_RECORD,
    @XmlEnumValue("customRecordType")
    CUSTOM_RECORD_TYPE,
    @XmlEnumValue("nonInventorySaleItem")
    NON_INVENTORY_SALE_ITEM,
    @XmlEnumValue("note")
    NOTE,
    @XmlEnumValue("opportunity")
    OPPORTUNITY,
    @XmlEnumValue("salesOrder")
    SALES_ORDER,
    @XmlEnumValue("unitsType")
    UNITS_TYPE;

}
