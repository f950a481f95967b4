/*
 * Abstract base for attach payloads. XmlSeeAlso registers both concrete subclasses with the JAXB
 * context, so a field of this type can carry either one.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachReference")
@XmlSeeAlso({
    AttachBasicReference.class,
    AttachContactReference.class
})
public abstract class AttachReference {


}
