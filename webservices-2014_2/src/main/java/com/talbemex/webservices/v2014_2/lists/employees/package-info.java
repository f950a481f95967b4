/**
 * Gives this package's JAXB mappings the employees list namespace and qualifies local elements as
 * well.
 */
@XmlSchema(namespace = "urn:employees_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.employees;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
