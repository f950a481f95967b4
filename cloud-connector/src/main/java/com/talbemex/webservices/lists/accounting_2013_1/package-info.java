/**
 * Bin and other JAXB classes here marshal into this namespace, with child elements qualified.
 */
@XmlSchema(namespace = "urn:accounting_2013_1.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.lists.accounting_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
