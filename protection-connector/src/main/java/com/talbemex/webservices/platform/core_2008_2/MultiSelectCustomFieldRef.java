/*
 * Custom field value with several selections, each a ListOrRecordRef. getValue creates the list
 * lazily and returns the live list, so selections are added to it, and each entry becomes a
 * repeated value element.
 */
package com.talbemex.webservices.platform.core_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultiSelectCustomFieldRef", propOrder = {
    "value"
})
public class MultiSelectCustomFieldRef extends CustomFieldRef {

    protected List<ListOrRecordRef> value;

    public List<ListOrRecordRef> getValue() {
        if (value == null) {
            value = new ArrayList<ListOrRecordRef>();
        }
        return this.value;
    }

}
