/*
 * Custom field value holding a date and time, with internalId inherited from CustomFieldRef. value
 * is an XMLGregorianCalendar bound as xs:dateTime, so the written text reflects exactly what the
 * caller put into the calendar. A null value omits the element.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateCustomFieldRef", propOrder = {
    "value"
})
public class DateCustomFieldRef extends CustomFieldRef {

    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar value;

    public XMLGregorianCalendar getValue() {
        return value;
    }

    public void setValue(XMLGregorianCalendar value) {
        this.value = value;
    }

}
