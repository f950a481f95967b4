/*
 * Empty abstract base for references. XmlSeeAlso registers RecordRef and CustomRecordRef with
 * JAXB, so either can appear where a BaseRef is declared.
 */
package com.talbemex.webservices.platform.core_2008_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRef", propOrder = {})
@XmlSeeAlso({
    RecordRef.class,
    CustomRecordRef.class
})
public abstract class BaseRef {

}
