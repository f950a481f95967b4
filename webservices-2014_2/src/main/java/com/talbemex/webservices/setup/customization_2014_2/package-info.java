/**
 * Puts this package's JAXB types under the customization namespace, with namespace-qualified
 * element names.
 */
@XmlSchema(namespace = "urn:customization_2014_2.setup.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.setup.customization_2014_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
