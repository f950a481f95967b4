/*
 * JAXB type bound by field access to the CustomFieldList schema type; it declares no fields.
 */
package com.talbemex.webservices.v2014_2.platform.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldList")
public class CustomFieldList {


}
