/*
 * Wraps the basic item search criteria for JAXB marshalling as an ItemSearch element. It adds no
 * join criteria, so only fields of ItemSearchBasic can narrow the search, and leaving basic null
 * writes no criteria at all.
 */
package com.talbemex.webservices.lists.accounting_2008_2;

import com.talbemex.webservices.platform.common_2008_2.ItemSearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemSearch", propOrder = {
    "basic"
})
public class ItemSearch extends SearchRecord {

    protected ItemSearchBasic basic;

    public ItemSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(ItemSearchBasic value) {
        this.basic = value;
    }

}
