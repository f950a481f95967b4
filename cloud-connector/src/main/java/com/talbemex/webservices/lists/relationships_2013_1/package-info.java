/**
 * Places this package's types in their namespace and qualifies their local elements.
 */
@XmlSchema(namespace = "urn:relationships_2013_1.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.lists.relationships_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
