/**
 * Financial transaction types bind to their own namespace, and every child element must carry it
 * as well.
 */
@XmlSchema(namespace = "urn:financial_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.financial;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
