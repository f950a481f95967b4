/*
 * JAXB-bound search record whose only child element is one TransactionSearchBasic criteria block.
 * Field access means the annotated field, not the getter pair, decides what is marshalled.
 */
package com.talbemex.webservices.transactions.sales_2008_2;

import com.talbemex.webservices.platform.common_2008_2.TransactionSearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionSearch", propOrder = {
    "basic"
})
public class TransactionSearch extends SearchRecord {

    // A null value leaves the basic element out of the XML entirely.
    protected TransactionSearchBasic basic;

    public TransactionSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(TransactionSearchBasic value) {
        this.basic = value;
    }

}
