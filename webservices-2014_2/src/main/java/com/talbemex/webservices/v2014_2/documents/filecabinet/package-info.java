/**
 * Makes the file cabinet namespace the default for this package's JAXB mappings, with local
 * elements qualified.
 */
@XmlSchema(namespace = "urn:filecabinet_2014_2.documents.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.documents.filecabinet;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
