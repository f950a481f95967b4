/*
 * Item search criteria with a single field, a string match on displayName. When that field is
 * null, the block is marshalled with no child elements.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchStringField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemSearchBasic", propOrder = {
    "displayName"
})
public class ItemSearchBasic {

    protected SearchStringField displayName;

    public SearchStringField getDisplayName() {
        return displayName;
    }

    public void setDisplayName(SearchStringField value) {
        this.displayName = value;
    }

}
