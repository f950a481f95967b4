/**
 * JAXB types here use this namespace, and QUALIFIED makes nested elements carry it too.
 */
@XmlSchema(namespace = "urn:employees_2013_1.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.lists.employees_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
