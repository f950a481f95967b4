/*
 * Reply states for an event attendee, as plain constants without XML binding.
 */
package com.talbemex.webservices.platform.core_2010_2.types;

public enum CalendarEventAttendeeResponse {

    ACCEPTED,
    DECLINED,
    NO_RESPONSE,
    TENTATIVE;

}
