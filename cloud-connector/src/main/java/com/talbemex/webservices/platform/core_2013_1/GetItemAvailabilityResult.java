/*
 * Response carrying a status and per-item availability rows, which sit inside an
 * itemAvailabilityList wrapper element.
 */
package com.talbemex.webservices.platform.core_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetItemAvailabilityResult", propOrder = {
    "status",
    "itemAvailability"
})
public class GetItemAvailabilityResult {

    // Declared required, and it comes first in the element order.
    @XmlElement(required = true)
    protected Status status;
    @XmlElementWrapper(name = "itemAvailabilityList")
    @XmlElement(name = "itemAvailability")
    protected List<ItemAvailability> itemAvailability;

    public Status getStatus() {
        return status;
    }

    // Returns the field list itself and creates it when null. It holds one ItemAvailability per
    // wrapped element, in document order.
    public List<ItemAvailability> getItemAvailability() {
        if (itemAvailability == null) {
            itemAvailability = new ArrayList<ItemAvailability>();
        }
        return this.itemAvailability;
    }

}
