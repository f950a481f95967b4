/*
 * Multi-valued search condition: searchValue holds the chosen values as strings, and operator, an
 * attribute, sets how those values are applied. The values are written as repeated searchValue
 * elements in list order, and getSearchValue creates the list on first use and returns the live
 * list.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.platform.core_2008_2.types.SearchEnumMultiSelectFieldOperator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchEnumMultiSelectField", propOrder = {
    "searchValue"
})
public class SearchEnumMultiSelectField {

    protected List<String> searchValue;
    // A null operator leaves the operator attribute off the element.
    @XmlAttribute(name = "operator")
    @XmlSchemaType(name = "string")
    protected SearchEnumMultiSelectFieldOperator operator;

    public List<String> getSearchValue() {
        if (searchValue == null) {
            searchValue = new ArrayList<String>();
        }
        return this.searchValue;
    }

    public SearchEnumMultiSelectFieldOperator getOperator() {
        return operator;
    }

    public void setOperator(SearchEnumMultiSelectFieldOperator value) {
        this.operator = value;
    }

}
