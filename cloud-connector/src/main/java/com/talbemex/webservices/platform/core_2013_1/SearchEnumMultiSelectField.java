/*
 * Search criterion holding several string values, each emitted as its own searchValue element. The
 * operator is a plain string attribute rather than an enum, so any text is sent as given.
 */
package com.talbemex.webservices.platform.core_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchEnumMultiSelectField", propOrder = {
    "searchValue"
})
public class SearchEnumMultiSelectField {

    protected List<String> searchValue;
    @XmlAttribute(name = "operator")
    protected String operator;

    // Created lazily on the first call; add values to the returned live list.
    public List<String> getSearchValue() {
        if (searchValue == null) {
            searchValue = new ArrayList<String>();
        }
        return this.searchValue;
    }

    public void setOperator(String value) {
        this.operator = value;
    }

}
