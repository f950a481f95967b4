/**
 * Elements of this package's classes are read and written qualified with the namespace declared
 * here.
 */
@XmlSchema(namespace = "urn:accounting_2008_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.lists.accounting_2008_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
