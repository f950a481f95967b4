/**
 * Sales transaction types bind to the sales namespace, with their local elements qualified as
 * well.
 */
@XmlSchema(namespace = "urn:sales_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.sales;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
