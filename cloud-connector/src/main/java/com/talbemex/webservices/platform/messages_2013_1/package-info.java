/**
 * Puts every class in this package into the messages namespace, with qualified child elements.
 */
@XmlSchema(namespace = "urn:messages_2013_1.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.platform.messages_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
