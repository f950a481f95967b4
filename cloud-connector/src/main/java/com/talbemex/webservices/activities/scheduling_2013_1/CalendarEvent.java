/*
 * Maps a calendar event record for JAXB field access: the title and attendee list are written as
 * child elements in that order, while the internal and external identifiers travel as XML
 * attributes. The class has only getters, and JAXB reads and writes the fields directly.
 */
package com.talbemex.webservices.activities.scheduling_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEvent", propOrder = {
    "title",
    "attendeeList"
})
public class CalendarEvent extends Record {

    protected String title;
    protected CalendarEventAttendeeList attendeeList;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getTitle() {
        return title;
    }

    public CalendarEventAttendeeList getAttendeeList() {
        return attendeeList;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getExternalId() {
        return externalId;
    }

}
