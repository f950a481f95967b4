/*
 * A single code and message pair inside a Status, filled only by unmarshalling since there are no
 * setters; either field is null if its element is absent.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusDetail", propOrder = {
    "code",
    "message"
})
public class StatusDetail {

    protected String code;
    protected String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
