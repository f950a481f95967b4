/*
 * Tells JAXB how to wrap a SearchPreferences object as a named global element of the messages
 * namespace, which the plain class lacks on its own.
 */
package com.talbemex.webservices.platform.messages_2008_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the element that carries the search preferences as a SOAP header.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Its namespace and local name must match the XmlElementDecl below, or the element would be
     * declared under one name and written under another.
     */
    private final static QName _SearchPreferences_QNAME = new QName("urn:messages_2008_2.platform.webservices.talbemex.com", "searchPreferences");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "urn:messages_2008_2.platform.webservices.talbemex.com", name = "searchPreferences")
    public JAXBElement<SearchPreferences> createSearchPreferences(SearchPreferences value) {
        // The null scope makes this a global element. The QName decides the tag and namespace
        // written for the value.
        return new JAXBElement<SearchPreferences>(_SearchPreferences_QNAME, SearchPreferences.class, null, value);
    }

}
