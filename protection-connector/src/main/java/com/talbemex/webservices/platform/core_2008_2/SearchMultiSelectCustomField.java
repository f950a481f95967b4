/*
 * Binds a multi-select custom-field search criterion: the inherited custom-field identity, any
 * number of list or record references written as searchValue elements, and an operator attribute.
 * No setter replaces the list, so callers fill it through getSearchValue.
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
@XmlType(name = "SearchMultiSelectCustomField", propOrder = {
    "searchValue"
})
public class SearchMultiSelectCustomField extends SearchCustomField {

    // JAXB writes one searchValue element per entry, in list order.
    protected List<ListOrRecordRef> searchValue;
    @XmlAttribute(name = "operator")
    @XmlSchemaType(name = "string")
    protected SearchMultiSelectFieldOperator operator;

    // Creates the list on first call, so the result is never null. Entries added to the returned
    // list are exactly what gets marshalled.
    public List<ListOrRecordRef> getSearchValue() {
        if (searchValue == null) {
            searchValue = new ArrayList<ListOrRecordRef>();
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
