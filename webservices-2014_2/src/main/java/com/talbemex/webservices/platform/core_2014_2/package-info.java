/**
 * Places this package's JAXB types in the core namespace and namespace-qualifies their local
 * elements.
 */
@XmlSchema(namespace = "urn:core_2014_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.platform.core_2014_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
