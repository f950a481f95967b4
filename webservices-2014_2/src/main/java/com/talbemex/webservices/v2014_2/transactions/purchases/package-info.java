/**
 * Purchase transaction JAXB mappings take this namespace, so unqualified child elements would not
 * match these types.
 */
@XmlSchema(namespace = "urn:purchases_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.purchases;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
