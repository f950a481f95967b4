/**
 * JAXB types here default to this namespace, and their nested elements are namespace-qualified as
 * well.
 */
@XmlSchema(namespace = "urn:marketing_2013_1.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.lists.marketing_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
