/*
 * JAXB type bound by field access to the AppDefinitionSearchRow schema type; it declares no
 * fields.
 */
package com.talbemex.webservices.setup.customization_2014_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppDefinitionSearchRow")
public class AppDefinitionSearchRow {


}
