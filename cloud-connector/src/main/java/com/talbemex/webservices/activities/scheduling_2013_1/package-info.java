/**
 * Puts every type in this package into its schema namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "urn:scheduling_2013_1.activities.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.activities.scheduling_2013_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
