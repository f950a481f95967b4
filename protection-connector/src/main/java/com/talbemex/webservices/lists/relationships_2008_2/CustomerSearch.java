/*
 * Customer search record that carries a single criteria block, the basic field. Because it extends
 * SearchRecord, it can be passed wherever a SearchRecord is expected, and a null basic is omitted
 * from the XML.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import com.talbemex.webservices.platform.common_2008_2.CustomerSearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerSearch", propOrder = {
    "basic"
})
public class CustomerSearch extends SearchRecord {

    protected CustomerSearchBasic basic;

    public CustomerSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(CustomerSearchBasic value) {
        this.basic = value;
    }

}
