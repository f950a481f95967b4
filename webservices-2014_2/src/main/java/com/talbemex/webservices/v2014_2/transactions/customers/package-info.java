/**
 * Customer transaction JAXB types use this namespace, so child elements without it will not bind
 * to them.
 */
@XmlSchema(namespace = "urn:customers_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.customers;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
