/*
 * Pairs a price level reference with the list of prices for that level; PricingMatrix holds a list
 * of these. Both children are written in propOrder order, level first, and a null one is omitted.
 */
package com.talbemex.webservices.lists.accounting_2008_2;

import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pricing", propOrder = {
    "priceLevel",
    "priceList"
})
public class Pricing {

    protected RecordRef priceLevel;
    protected PriceList priceList;

    public RecordRef getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(RecordRef value) {
        this.priceLevel = value;
    }

    public PriceList getPriceList() {
        return priceList;
    }

    public void setPriceList(PriceList value) {
        this.priceList = value;
    }

}
