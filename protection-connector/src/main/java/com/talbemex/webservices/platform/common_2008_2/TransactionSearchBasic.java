/*
 * Criteria for a transaction search by externalId, internalId and type, written in that order. The
 * two id fields are multi-select fields. type is a SearchEnumMultiSelectField whose string values
 * are combined under a single operator. A field left null is omitted from the XML.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchEnumMultiSelectField;
import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionSearchBasic", propOrder = {
    "externalId",
    "internalId",
    "type"
})
public class TransactionSearchBasic {

    protected SearchMultiSelectField externalId;
    protected SearchMultiSelectField internalId;
    // Its values go into the live list returned by getSearchValue, and the operator is set
    // separately on that same object.
    protected SearchEnumMultiSelectField type;

    public SearchMultiSelectField getExternalId() {
        return externalId;
    }

    public void setExternalId(SearchMultiSelectField value) {
        this.externalId = value;
    }

    public SearchMultiSelectField getInternalId() {
        return internalId;
    }

    public void setInternalId(SearchMultiSelectField value) {
        this.internalId = value;
    }

    public SearchEnumMultiSelectField getType() {
        return type;
    }

    public void setType(SearchEnumMultiSelectField value) {
        this.type = value;
    }

}
