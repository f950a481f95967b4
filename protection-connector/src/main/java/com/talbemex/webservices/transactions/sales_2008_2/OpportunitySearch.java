/*
 * JAXB-bound search record whose only child element is one OpportunitySearchBasic criteria block.
 * Field access means the annotated field, not the getter pair, decides what is marshalled.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import com.talbemex.webservices.platform.common_2008_2.OpportunitySearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpportunitySearch", propOrder = {
    "basic"
})
public class OpportunitySearch extends SearchRecord {

    // A null value leaves the basic element out of the XML entirely.
    protected OpportunitySearchBasic basic;

    public OpportunitySearchBasic getBasic() {
        return basic;
    }

    public void setBasic(OpportunitySearchBasic value) {
        this.basic = value;
    }

}
