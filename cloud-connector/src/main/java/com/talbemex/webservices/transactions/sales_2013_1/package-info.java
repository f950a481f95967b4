/**
 * Puts this package's types in the sales namespace and qualifies their local elements.
 */
@XmlSchema(namespace = "urn:sales_2013_1.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.transactions.sales_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
