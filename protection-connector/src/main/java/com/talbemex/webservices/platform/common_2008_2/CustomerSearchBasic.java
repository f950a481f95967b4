/*
 * Criteria block placed in CustomerSearch.basic, matching customers by companyName as text and by
 * externalId as a multi-select. JAXB writes companyName before externalId and drops either one if
 * it is null, so a search can use one field, both or neither.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;
import com.talbemex.webservices.platform.core_2008_2.SearchStringField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerSearchBasic", propOrder = {
    "companyName",
    "externalId"
})
public class CustomerSearchBasic {

    protected SearchStringField companyName;
    protected SearchMultiSelectField externalId;

    public SearchStringField getCompanyName() {
        return companyName;
    }

    public void setCompanyName(SearchStringField value) {
        this.companyName = value;
    }

    public SearchMultiSelectField getExternalId() {
        return externalId;
    }

    public void setExternalId(SearchMultiSelectField value) {
        this.externalId = value;
    }

}
