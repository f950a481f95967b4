/*
 * Enumerates operators for text search criteria; its one constant is written as the XML string is.
 */
package com.talbemex.webservices.platform.core_2008_2.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SearchStringFieldOperator")
@XmlEnum
public enum SearchStringFieldOperator {

    @XmlEnumValue("is")
    IS;

}
