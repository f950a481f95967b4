/**
 * General transaction JAXB types map to this namespace, with nested elements namespace-qualified
 * on reading and writing.
 */
@XmlSchema(namespace = "urn:general_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.general;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
