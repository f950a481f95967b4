/*
 * Sets a custom field, identified by the inherited reference, to one list or record reference held
 * in the value element.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectCustomFieldRef", propOrder = {
    "value"
})
public class SelectCustomFieldRef extends CustomFieldRef {

    protected ListOrRecordRef value;

    public ListOrRecordRef getValue() {
        return value;
    }

    public void setValue(ListOrRecordRef value) {
        this.value = value;
    }

}
