/**
 * JAXB reads and writes this package's types in the communication namespace, with child elements
 * namespace-qualified too.
 */
@XmlSchema(namespace = "urn:communication_2014_2.general.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.general.communication;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
