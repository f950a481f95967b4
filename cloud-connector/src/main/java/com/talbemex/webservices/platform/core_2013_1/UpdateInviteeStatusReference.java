/*
 * Request payload pairing a calendar event reference with an attendee response, written as eventId
 * then responseCode.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.activities.scheduling_2013_1.types.CalendarEventAttendeeResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInviteeStatusReference", propOrder = {
    "eventId",
    "responseCode"
})
public class UpdateInviteeStatusReference {

    // Both elements are required by the schema, but JAXB does not reject nulls on marshalling, so
    // callers must set both through the setters.
    @XmlElement(required = true)
    protected RecordRef eventId;
    @XmlElement(required = true)
    protected CalendarEventAttendeeResponse responseCode;

    public void setEventId(RecordRef value) {
        this.eventId = value;
    }

    public void setResponseCode(CalendarEventAttendeeResponse value) {
        this.responseCode = value;
    }

}
