/*
 * Lists the reply states an attendee can give, with each constant bound to the lower camel case
 * token that appears in the XML.
 */
package com.talbemex.webservices.activities.scheduling_2013_1.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalendarEventAttendeeResponse")
@XmlEnum
public enum CalendarEventAttendeeResponse {

    @XmlEnumValue("accepted")
    ACCEPTED,
    @XmlEnumValue("declined")
    DECLINED,
    @XmlEnumValue("noResponse")
    NO_RESPONSE,
    @XmlEnumValue("tentative")
    TENTATIVE;

}
