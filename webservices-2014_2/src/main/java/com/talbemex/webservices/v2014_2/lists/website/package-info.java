/**
 * Website list types here use their own namespace for both top-level and local elements.
 */
@XmlSchema(namespace = "urn:website_2014_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.lists.website;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
