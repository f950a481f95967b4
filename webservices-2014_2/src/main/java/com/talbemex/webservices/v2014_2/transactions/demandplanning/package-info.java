/**
 * Sets the demand planning namespace for this package's JAXB types and qualifies their local
 * elements as well.
 */
@XmlSchema(namespace = "urn:demandplanning_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.demandplanning;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
