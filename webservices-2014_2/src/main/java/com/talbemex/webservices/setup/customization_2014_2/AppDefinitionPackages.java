/*
 * Binds the AppDefinitionPackages schema type with JAXB; it declares no fields, so carries no
 * content.
 */
package com.talbemex.webservices.setup.customization_2014_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppDefinitionPackages")
public class AppDefinitionPackages {


}
