/**
 * Maps this package's JAXB types to the setup customization namespace, with local elements
 * qualified.
 */
@XmlSchema(namespace = "urn:customization_2008_2.setup.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.setup.customization_2008_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
