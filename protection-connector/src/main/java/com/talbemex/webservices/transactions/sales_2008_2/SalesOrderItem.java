/*
 * One sales order line, made of a reference to the sold item and a quantity, marshalled as two
 * elements in that order. Both fields are nullable, so either element can be absent.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalesOrderItem", propOrder = {
    "item",
    "quantity"
})
public class SalesOrderItem {

    protected RecordRef item;
    // Boxed, so a missing quantity stays null instead of defaulting to 0.
    protected Double quantity;

    public RecordRef getItem() {
        return item;
    }

    public void setItem(RecordRef value) {
        this.item = value;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double value) {
        this.quantity = value;
    }

}
