/**
 * Declares the XML namespace that JAXB applies to this package's types and to their local
 * elements.
 */
@XmlSchema(namespace = "urn:types.common_2008_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.platform.common_2008_2.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
