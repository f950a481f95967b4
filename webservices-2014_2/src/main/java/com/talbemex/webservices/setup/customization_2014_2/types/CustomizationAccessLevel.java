/*
 * JAXB enumeration for the CustomizationAccessLevel schema type; it declares no constants.
 */
package com.talbemex.webservices.setup.customization_2014_2.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CustomizationAccessLevel")
@XmlEnum
public enum CustomizationAccessLevel {

}
