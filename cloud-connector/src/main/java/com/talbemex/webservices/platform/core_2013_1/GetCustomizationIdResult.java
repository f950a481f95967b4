/*
 * Response listing customization references, with a status, a total count and the references
 * wrapped in a customizationRefList element.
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
@XmlType(name = "GetCustomizationIdResult", propOrder = {
    "status",
    "totalRecords",
    "customizationRef"
})
public class GetCustomizationIdResult {

    @XmlElement(required = true)
    protected Status status;
    // Boxed count that is null if the element is absent. It is a separate value from the list, and
    // nothing here ties it to getCustomizationRef().size().
    protected Integer totalRecords;
    @XmlElementWrapper(name = "customizationRefList")
    @XmlElement(name = "customizationRef")
    protected List<CustomizationRef> customizationRef;

    public Status getStatus() {
        return status;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    // Lazily creates the list, so callers never receive null.
    public List<CustomizationRef> getCustomizationRef() {
        if (customizationRef == null) {
            customizationRef = new ArrayList<CustomizationRef>();
        }
        return this.customizationRef;
    }

}
