/*
 * Response giving the service's current time together with the required status element.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerTimeResult", propOrder = {
    "status",
    "serverTime"
})
public class GetServerTimeResult {

    @XmlElement(required = true)
    protected Status status;
    // Bound as xsd:dateTime. It may be null when the element is missing, so check it before
    // calling toGregorianCalendar.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar serverTime;

    public Status getStatus() {
        return status;
    }

    public XMLGregorianCalendar getServerTime() {
        return serverTime;
    }

}
