/*
 * Binds a search over custom records, carrying its criteria in a single basic element under the
 * SearchRecord base.
 */
package com.talbemex.webservices.setup.customization_2008_2;

import com.talbemex.webservices.platform.common_2008_2.CustomRecordSearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecordSearch", propOrder = {
    "basic"
})
public class CustomRecordSearch extends SearchRecord {

    // Null leaves the basic element out, so the search is sent without criteria.
    protected CustomRecordSearchBasic basic;

    public CustomRecordSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(CustomRecordSearchBasic value) {
        this.basic = value;
    }

}
