/*
 * JAXB wrapper holding the repeated SalesOrderItem elements of a SalesOrder.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalesOrderItemList", propOrder = {
    "item"
})
public class SalesOrderItemList {

    protected List<SalesOrderItem> item;

    // Creates the list on first call and returns the live list. Callers add lines through it,
    // since there is no setter.
    public List<SalesOrderItem> getItem() {
        if (item == null) {
            item = new ArrayList<SalesOrderItem>();
        }
        return this.item;
    }

}
