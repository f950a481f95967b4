/*
 * Binds one opportunity line: the item reference, its quantity and its amount, in that element
 * order.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpportunityItem", propOrder = {
    "item",
    "quantity",
    "amount"
})
public class OpportunityItem {

    protected RecordRef item;
    // Double objects rather than primitives, so an absent quantity or amount reads as null, not
    // zero, and null values are omitted when written.
    protected Double quantity;
    protected Double amount;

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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double value) {
        this.amount = value;
    }

}
