/*
 * Job states pending, finished and failed, mapped to and from their lowercase XML text by
 * XmlEnumValue.
 */
package com.talbemex.webservices.platform.core_2013_1.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AsyncStatusType")
@XmlEnum
public enum AsyncStatusType {

    @XmlEnumValue("pending")
    PENDING,
    @XmlEnumValue("finished")
    FINISHED,
    @XmlEnumValue("failed")
    FAILED;

}
