/*
 * Holds a list of prices that JAXB fills through the field directly; there is no setter.
 */
package com.talbemex.webservices.lists.accounting_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceList", propOrder = {
    "price"
})
public class PriceList {

    protected List<Price> price;

    // Creates the list on first access, so it never returns null; add prices to the returned list
    // itself.
    public List<Price> getPrice() {
        if (price == null) {
            price = new ArrayList<Price>();
        }
        return this.price;
    }

}
