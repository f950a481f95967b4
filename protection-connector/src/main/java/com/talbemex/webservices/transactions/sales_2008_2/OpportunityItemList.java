/*
 * Wraps the lines of an opportunity as repeated item elements.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpportunityItemList", propOrder = {
    "item"
})
public class OpportunityItemList {

    protected List<OpportunityItem> item;

    // Creates the list on first call; add OpportunityItem entries to the returned list, because no
    // setter exists.
    public List<OpportunityItem> getItem() {
        if (item == null) {
            item = new ArrayList<OpportunityItem>();
        }
        return this.item;
    }

}
