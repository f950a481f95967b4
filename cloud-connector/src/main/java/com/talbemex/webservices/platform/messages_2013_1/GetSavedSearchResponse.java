/*
 * Reply wrapper for getSavedSearch. JAXB fills its single result field during unmarshalling, which
 * is why it has a getter and no setter.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetSavedSearchResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSavedSearchResult"
})
@XmlRootElement(name = "getSavedSearchResponse")
public class GetSavedSearchResponse {

    // The field name sets the expected child element name. After a rename, replies would no longer
    // match it and this would stay null.
    @XmlElement(required = true)
    protected GetSavedSearchResult getSavedSearchResult;

    public GetSavedSearchResult getGetSavedSearchResult() {
        return getSavedSearchResult;
    }

}
