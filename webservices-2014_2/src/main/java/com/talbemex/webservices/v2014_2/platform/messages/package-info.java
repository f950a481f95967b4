/**
 * Message types bind to the messages namespace, and their nested elements carry it as well.
 */
@XmlSchema(namespace = "urn:messages_2014_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.platform.messages;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
