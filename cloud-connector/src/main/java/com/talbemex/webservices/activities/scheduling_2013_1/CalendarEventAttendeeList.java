/*
 * Wraps the repeated attendee elements of an event into one Java list.
 */
package com.talbemex.webservices.activities.scheduling_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEventAttendeeList", propOrder = {
    "attendee"
})
public class CalendarEventAttendeeList {

    protected List<CalendarEventAttendee> attendee;

    // Creates the list on first call, so callers never get null. The result is the live field, so
    // adding to it changes what is marshalled.
    public List<CalendarEventAttendee> getAttendee() {
        if (attendee == null) {
            attendee = new ArrayList<CalendarEventAttendee>();
        }
        return this.attendee;
    }

}
