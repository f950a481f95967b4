/**
 * Puts every class in this package into the core namespace and qualifies its local elements.
 */
@XmlSchema(namespace = "urn:core_2013_1.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
