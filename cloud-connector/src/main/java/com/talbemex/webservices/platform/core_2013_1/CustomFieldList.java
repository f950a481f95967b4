/*
 * Holds a record's custom field values as one list of the abstract field type.
 */
package com.talbemex.webservices.platform.core_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldList", propOrder = {
    "customField"
})
public class CustomFieldList {

    protected List<CustomFieldRef> customField;

    // Lazily creates an empty list, so the result is never null. Callers add entries straight into
    // the returned live list.
    public List<CustomFieldRef> getCustomField() {
        if (customField == null) {
            customField = new ArrayList<CustomFieldRef>();
        }
        return this.customField;
    }

}
