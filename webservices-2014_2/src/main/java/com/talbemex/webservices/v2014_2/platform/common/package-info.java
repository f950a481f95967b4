/**
 * Common platform types bind to their namespace, so unqualified child elements will not match
 * them.
 */
@XmlSchema(namespace = "urn:common_2014_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.platform.common;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
