/*
 * Enumerates operators for enum multi-select search criteria; its one constant is written as the
 * XML string anyOf.
 */
package com.talbemex.webservices.platform.core_2008_2.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SearchEnumMultiSelectFieldOperator")
@XmlEnum
public enum SearchEnumMultiSelectFieldOperator {

    @XmlEnumValue("anyOf")
    ANY_OF;

}
