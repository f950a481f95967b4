/*
 * Binds one price entry: value as a child element and quantity as an attribute, both nullable
 * Doubles. A null field is left out of the XML rather than written as zero.
 */
package com.talbemex.webservices.lists.accounting_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Price", propOrder = {
    "value"
})
public class Price {

    protected Double value;
    @XmlAttribute(name = "quantity")
    protected Double quantity;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double value) {
        this.quantity = value;
    }

}
