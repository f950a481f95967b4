/**
 * Employee transaction types use a namespace separate from the employees list package, with local
 * elements qualified too.
 */
@XmlSchema(namespace = "urn:employees_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.employees;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
