/**
 * Bank transaction types here map to the bank namespace, with child elements qualified as well.
 */
@XmlSchema(namespace = "urn:bank_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.bank;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
