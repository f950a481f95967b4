/*
 * Custom field value holding a boolean, with internalId inherited from CustomFieldRef. Because the
 * type is primitive, value defaults to false and is always marshalled, so it cannot be left unset.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanCustomFieldRef", propOrder = {
    "value"
})
public class BooleanCustomFieldRef extends CustomFieldRef {

    protected boolean value;

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

}
