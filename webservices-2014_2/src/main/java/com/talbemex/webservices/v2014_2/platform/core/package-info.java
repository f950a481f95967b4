/**
 * Core platform JAXB types use this namespace, and their local elements must be qualified too.
 */
@XmlSchema(namespace = "urn:core_2014_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.platform.core;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
