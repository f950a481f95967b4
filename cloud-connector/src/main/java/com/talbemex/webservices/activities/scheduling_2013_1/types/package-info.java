/**
 * Maps this package's JAXB classes to one XML namespace, with locally declared elements also
 * qualified.
 */
@XmlSchema(namespace = "urn:types.scheduling_2013_1.activities.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.activities.scheduling_2013_1.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
