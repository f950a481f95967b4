/*
 * Binds a multi-select search criterion on a standard field: record references as repeated
 * searchValue elements plus an operator attribute. It mirrors the custom-field variant but takes
 * RecordRef values and has no superclass.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.platform.core_2008_2.types.SearchMultiSelectFieldOperator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchMultiSelectField", propOrder = {
    "searchValue"
})
public class SearchMultiSelectField {

    protected List<RecordRef> searchValue;
    @XmlAttribute(name = "operator")
    @XmlSchemaType(name = "string")
    protected SearchMultiSelectFieldOperator operator;

    // Lazily creates the list, so callers add values to the returned list rather than setting one.
    // An empty list marshals no searchValue elements.
    public List<RecordRef> getSearchValue() {
        if (searchValue == null) {
            searchValue = new ArrayList<RecordRef>();
        }
        return this.searchValue;
    }

    public SearchMultiSelectFieldOperator getOperator() {
        return operator;
    }

    public void setOperator(SearchMultiSelectFieldOperator value) {
        this.operator = value;
    }

}
