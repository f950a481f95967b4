/*
 * Criteria for a note search: externalId as a multi-select field and title as a string field,
 * written in that order. Both are plain references bound directly by JAXB. Set only the ones
 * wanted, since a null field is left out of the XML.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;
import com.talbemex.webservices.platform.core_2008_2.SearchStringField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoteSearchBasic", propOrder = {
    "externalId",
    "title"
})
public class NoteSearchBasic {

    protected SearchMultiSelectField externalId;
    protected SearchStringField title;

    public SearchMultiSelectField getExternalId() {
        return externalId;
    }

    public void setExternalId(SearchMultiSelectField value) {
        this.externalId = value;
    }

    public SearchStringField getTitle() {
        return title;
    }

    public void setTitle(SearchStringField value) {
        this.title = value;
    }

}
