/**
 * Inventory transaction types here use the inventory namespace for both top-level and local
 * elements.
 */
@XmlSchema(namespace = "urn:inventory_2014_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.transactions.inventory;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
