/**
 * Gives this package's customization types their own namespace and qualifies their local elements
 * too.
 */
@XmlSchema(namespace = "urn:customization_2014_2.setup.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.setup.customization;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
