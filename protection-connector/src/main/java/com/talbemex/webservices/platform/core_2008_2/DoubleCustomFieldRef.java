/*
 * Custom field value holding a double, with internalId inherited from CustomFieldRef. As a
 * primitive, value starts at 0.0 and is always written, so it cannot be left absent.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DoubleCustomFieldRef", propOrder = {
    "value"
})
public class DoubleCustomFieldRef extends CustomFieldRef {

    protected double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
