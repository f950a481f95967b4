/*
 * Comparison operators for date searches. Each operator's XML text appears twice: in XmlEnumValue,
 * which JAXB uses, and in a value field, which code converts by hand through value() and
 * fromValue().
 */
package com.talbemex.webservices.platform.core_2013_1.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SearchDateFieldOperator")
@XmlEnum
public enum SearchDateFieldOperator {

    @XmlEnumValue("after")
    AFTER("after"),
    @XmlEnumValue("before")
    BEFORE("before"),
    @XmlEnumValue("empty")
    EMPTY("empty"),
    @XmlEnumValue("notAfter")
    NOT_AFTER("notAfter"),
    @XmlEnumValue("notBefore")
    NOT_BEFORE("notBefore"),
    @XmlEnumValue("notEmpty")
    NOT_EMPTY("notEmpty"),
    @XmlEnumValue("notOn")
    NOT_ON("notOn"),
    @XmlEnumValue("notOnOrAfter")
    NOT_ON_OR_AFTER("notOnOrAfter"),
    @XmlEnumValue("notOnOrBefore")
    NOT_ON_OR_BEFORE("notOnOrBefore"),
    @XmlEnumValue("notWithin")
    NOT_WITHIN("notWithin"),
    @XmlEnumValue("on")
    ON("on"),
    @XmlEnumValue("onOrAfter")
    ON_OR_AFTER("onOrAfter"),
    @XmlEnumValue("onOrBefore")
    ON_OR_BEFORE("onOrBefore"),
    @XmlEnumValue("within")
    WITHIN("within");
    /**
     * Must equal the XmlEnumValue text of the same constant; otherwise fromValue and JAXB would
     * map the same name to different constants.
     */
    private final String value;

    SearchDateFieldOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all fourteen constants and compares exact, case-sensitive text: "notOn" returns
     * NOT_ON, while "noton" throws IllegalArgumentException. Null also throws, because
     * c.value.equals(null) is false for every constant.
     */
    public static SearchDateFieldOperator fromValue(String v) {
        for (SearchDateFieldOperator c: SearchDateFieldOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
