package com.talbemex.webservices.platform.core_2010_2.types;

/**
 * Eleven record kinds as plain constants, without any XML binding annotations.
 */
public enum RecordType {

    BIN,
    CALENDAR_EVENT,
    CONTACT,
    CONTACT_ROLE,
    CURRENCY,
    CUSTOMER,
    FILE,
    FOLDER,
    INVOICE,
    SALES_ORDER,
    INVENTORY_ITEM;

}
