/**
 * Sets the default XML namespace for this package's JAXB types and qualifies their local elements
 * too.
 */
@XmlSchema(namespace = "urn:communication_2008_2.general.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.general.communication_2008_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
