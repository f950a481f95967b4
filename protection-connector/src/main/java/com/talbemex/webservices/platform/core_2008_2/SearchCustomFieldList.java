/*
 * Wraps the custom-field conditions of a search. getCustomField creates the list on its first call
 * and returns the live list, so conditions are added to it directly because there is no setter.
 */
package com.talbemex.webservices.platform.core_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCustomFieldList", propOrder = {
    "customField"
})
public class SearchCustomFieldList {

    protected List<SearchCustomField> customField;

    public List<SearchCustomField> getCustomField() {
        if (customField == null) {
            customField = new ArrayList<SearchCustomField>();
        }
        return this.customField;
    }

}
