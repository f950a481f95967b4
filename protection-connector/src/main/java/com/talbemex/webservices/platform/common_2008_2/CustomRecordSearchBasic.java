/*
 * Criteria for searching custom records. externalId filters by one or more ids, recType picks the
 * custom record type through a RecordRef, and customFieldList adds conditions on custom fields.
 * The fields are written in that order, and each null one is omitted.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.RecordRef;
import com.talbemex.webservices.platform.core_2008_2.SearchCustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecordSearchBasic", propOrder = {
    "externalId",
    "recType",
    "customFieldList"
})
public class CustomRecordSearchBasic {

    protected SearchMultiSelectField externalId;
    protected RecordRef recType;
    // Holds SearchCustomField entries of any registered subclass, so string and multi-select
    // custom conditions can be mixed in one list.
    protected SearchCustomFieldList customFieldList;

    public SearchMultiSelectField getExternalId() {
        return externalId;
    }

    public void setExternalId(SearchMultiSelectField value) {
        this.externalId = value;
    }

    public RecordRef getRecType() {
        return recType;
    }

    public void setRecType(RecordRef value) {
        this.recType = value;
    }

    public SearchCustomFieldList getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(SearchCustomFieldList value) {
        this.customFieldList = value;
    }

}
