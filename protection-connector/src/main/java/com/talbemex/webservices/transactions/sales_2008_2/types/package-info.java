/**
 * Gives the sales types package its own namespace, apart from the parent sales package, with local
 * elements qualified.
 */
@XmlSchema(namespace = "urn:types.sales_2008_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.transactions.sales_2008_2.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
