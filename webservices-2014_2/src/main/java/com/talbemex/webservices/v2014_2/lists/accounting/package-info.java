/**
 * Places this package's JAXB elements, local ones included, in the accounting list namespace.
 */
@XmlSchema(namespace = "urn:accounting_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.accounting;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
