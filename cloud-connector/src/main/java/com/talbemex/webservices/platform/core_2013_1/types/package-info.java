/**
 * JAXB binds this package's types to one namespace, and nested elements carry it as well.
 */
@XmlSchema(namespace = "urn:types.core_2013_1.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.platform.core_2013_1.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
