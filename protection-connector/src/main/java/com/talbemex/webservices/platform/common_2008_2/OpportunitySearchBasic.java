/*
 * Criteria for an opportunity search, written as entity, then internalId, then customFieldList.
 * entity and internalId are multi-select fields, while customFieldList gathers conditions on
 * custom fields. Each null field is left out when the object is marshalled.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchCustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpportunitySearchBasic", propOrder = {
    "entity",
    "internalId",
    "customFieldList"
})
public class OpportunitySearchBasic {

    protected SearchMultiSelectField entity;
    protected SearchMultiSelectField internalId;
    // Build the conditions through SearchCustomFieldList.getCustomField, which creates its backing
    // list lazily, then set the wrapper here. Without a wrapper, no custom conditions are sent.
    protected SearchCustomFieldList customFieldList;

    public SearchMultiSelectField getEntity() {
        return entity;
    }

    public void setEntity(SearchMultiSelectField value) {
        this.entity = value;
    }

    public SearchMultiSelectField getInternalId() {
        return internalId;
    }

    public void setInternalId(SearchMultiSelectField value) {
        this.internalId = value;
    }

    public SearchCustomFieldList getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(SearchCustomFieldList value) {
        this.customFieldList = value;
    }

}
