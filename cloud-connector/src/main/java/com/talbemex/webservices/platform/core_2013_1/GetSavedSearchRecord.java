/*
 * Request object choosing the search type whose saved searches are listed. Its single value is
 * sent as the searchType attribute, and the element has no other content.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.SearchRecordType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSavedSearchRecord")
public class GetSavedSearchRecord {

    @XmlAttribute(name = "searchType")
    protected SearchRecordType searchType;

    public void setSearchType(SearchRecordType value) {
        this.searchType = value;
    }

}
