/**
 * JAXB maps this package into the supply chain namespace, with local elements qualified as well.
 */
@XmlSchema(namespace = "urn:supplychain_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.supplychain;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
