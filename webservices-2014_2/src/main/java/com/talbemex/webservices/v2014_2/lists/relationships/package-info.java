/**
 * Sets the relationships namespace for this package's JAXB types and qualifies their nested
 * elements too.
 */
@XmlSchema(namespace = "urn:relationships_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.relationships;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
