/*
 * Binds a text search criterion on a standard field as one searchValue element plus an operator
 * attribute. Unlike the custom-field variant, it has no superclass.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.platform.core_2008_2.types.SearchStringFieldOperator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchStringField", propOrder = {
    "searchValue"
})
public class SearchStringField {

    protected String searchValue;
    // Null leaves the attribute out of the written XML.
    @XmlAttribute(name = "operator")
    @XmlSchemaType(name = "string")
    protected SearchStringFieldOperator operator;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String value) {
        this.searchValue = value;
    }

    public SearchStringFieldOperator getOperator() {
        return operator;
    }

    public void setOperator(SearchStringFieldOperator value) {
        this.operator = value;
    }

}
