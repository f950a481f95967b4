/*
 * Single-constant enum. Its XML lexical form "_salesOrder" is kept in value, so code can read the
 * schema string without JAXB.
 */
package com.talbemex.webservices.transactions.sales_2008_2.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TransactionType")
@XmlEnum
public enum TransactionType {

    @XmlEnumValue("_salesOrder")
    SALES_ORDER("_salesOrder");
    private final String value;

    TransactionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

}
