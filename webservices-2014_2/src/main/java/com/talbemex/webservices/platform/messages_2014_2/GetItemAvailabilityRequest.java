/*
 * Binds root element getItemAvailability to an anonymous-type JAXB class with no fields;
 * marshalling it yields an empty element.
 */
package com.talbemex.webservices.platform.messages_2014_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getItemAvailability")
public class GetItemAvailabilityRequest {


}
