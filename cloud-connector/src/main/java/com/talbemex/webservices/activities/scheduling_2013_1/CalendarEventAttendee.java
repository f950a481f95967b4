/*
 * Binds one attendee entry of an event, holding a reference to the attending record followed by
 * that attendee's reply, both as child elements in propOrder order.
 */
package com.talbemex.webservices.activities.scheduling_2013_1;

import com.talbemex.webservices.activities.scheduling_2013_1.types.CalendarEventAttendeeResponse;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEventAttendee", propOrder = {
    "attendee",
    "response"
})
public class CalendarEventAttendee {

    protected RecordRef attendee;
    // Stays null when the XML carries no response element.
    protected CalendarEventAttendeeResponse response;

    public RecordRef getAttendee() {
        return attendee;
    }

    public CalendarEventAttendeeResponse getResponse() {
        return response;
    }

}
