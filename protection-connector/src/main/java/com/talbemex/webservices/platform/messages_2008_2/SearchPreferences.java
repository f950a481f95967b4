/*
 * Binds search preferences containing the single bodyFieldsOnly flag.
 */
package com.talbemex.webservices.platform.messages_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchPreferences", propOrder = {
    "bodyFieldsOnly"
})
public class SearchPreferences {

    // A Boolean object, so leaving it null omits the element and lets the service use its own
    // default.
    protected Boolean bodyFieldsOnly;

    public Boolean isBodyFieldsOnly() {
        return bodyFieldsOnly;
    }

    public void setBodyFieldsOnly(Boolean value) {
        this.bodyFieldsOnly = value;
    }

}
