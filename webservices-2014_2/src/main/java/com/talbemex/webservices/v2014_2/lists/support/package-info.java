/**
 * Binds this package's JAXB types to the support namespace, with child elements
 * namespace-qualified too.
 */
@XmlSchema(namespace = "urn:support_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.support;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
