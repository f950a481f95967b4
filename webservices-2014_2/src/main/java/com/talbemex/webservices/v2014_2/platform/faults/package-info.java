/**
 * Fault types here map to the faults namespace, with local elements namespace-qualified as well.
 */
@XmlSchema(namespace = "urn:faults_2014_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.v2014_2.platform.faults;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
