/**
 * JAXB classes in this package default to this namespace, and local elements are
 * namespace-qualified too.
 */
@XmlSchema(namespace = "urn:communication_2013_1.general.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.general.communication_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
