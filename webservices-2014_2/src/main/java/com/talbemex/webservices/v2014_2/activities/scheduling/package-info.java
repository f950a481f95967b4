/**
 * Gives this package's JAXB types the scheduling namespace and namespace-qualifies their local
 * elements as well.
 */
@XmlSchema(namespace = "urn:scheduling_2014_2.activities.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.activities.scheduling;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
