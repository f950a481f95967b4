/**
 * Marketing list types here bind to their own namespace, and child elements must carry it.
 */
@XmlSchema(namespace = "urn:marketing_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.marketing;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
