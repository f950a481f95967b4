/**
 * Assigns this package's types to their schema namespace and qualifies every local element with
 * it.
 */
@XmlSchema(namespace = "urn:filecabinet_2013_1.documents.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.documents.filecabinet_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
