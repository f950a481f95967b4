/*
 * A plain enum of ten constants in alphabetical order; inserting one shifts the ordinals of those
 * after it.
 */
package org.mule.module.netsuite;

public enum RecordTypeEnum {

    BIN,
    CALENDAR_EVENT,
    CONTACT,
    CONTACT_ROLE,
    CURRENCY,
    CUSTOMER,
    FILE,
    FOLDER,
    INVOICE,
    SALES_ORDER;

}
