/*
 * Groups the Pricing entries of a sale item; JAXB fills the list field directly while
 * unmarshalling.
 */
package com.talbemex.webservices.lists.accounting_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingMatrix", propOrder = {
    "pricing"
})
public class PricingMatrix {

    protected List<Pricing> pricing;

    // Creates the list lazily, so even an item with no pricing gets an empty, modifiable list
    // instead of null.
    public List<Pricing> getPricing() {
        if (pricing == null) {
            pricing = new ArrayList<Pricing>();
        }
        return this.pricing;
    }

}
