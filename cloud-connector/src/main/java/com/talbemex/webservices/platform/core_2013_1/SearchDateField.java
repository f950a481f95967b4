/*
 * Holds a date criterion for a search: an operator attribute plus up to two dateTime values or a
 * predefined value name. These are written as child elements in the order predefinedSearchValue,
 * searchValue, searchValue2, and any that are null are left out of the XML.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.platform.core_2013_1.types.SearchDateFieldOperator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchDateField", propOrder = {
    "predefinedSearchValue",
    "searchValue",
    "searchValue2"
})
public class SearchDateField {

    // Sent as plain text; nothing in this class prevents it from being set together with the
    // explicit date values.
    protected String predefinedSearchValue;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar searchValue;
    // Second date value, always written after searchValue when present; left null, the element is
    // simply omitted.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar searchValue2;
    // Serialised as an attribute using SearchDateFieldOperator's XmlEnumValue text, so ON_OR_AFTER
    // is written as operator="onOrAfter"; a null operator omits the attribute.
    @XmlAttribute(name = "operator")
    protected SearchDateFieldOperator operator;

    public String getPredefinedSearchValue() {
        return predefinedSearchValue;
    }

    public void setPredefinedSearchValue(String value) {
        this.predefinedSearchValue = value;
    }

    public XMLGregorianCalendar getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(XMLGregorianCalendar value) {
        this.searchValue = value;
    }

    public XMLGregorianCalendar getSearchValue2() {
        return searchValue2;
    }

    public void setSearchValue2(XMLGregorianCalendar value) {
        this.searchValue2 = value;
    }

    public SearchDateFieldOperator getOperator() {
        return operator;
    }

    public void setOperator(SearchDateFieldOperator value) {
        this.operator = value;
    }

}
