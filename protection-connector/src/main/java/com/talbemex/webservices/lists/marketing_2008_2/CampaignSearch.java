/*
 * Wraps basic campaign search criteria for JAXB, writing them as the single basic child of a
 * CampaignSearch element; with basic left null the element carries no criteria of its own.
 */
package com.talbemex.webservices.lists.marketing_2008_2;

import com.talbemex.webservices.platform.common_2008_2.CampaignSearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampaignSearch", propOrder = {
    "basic"
})
public class CampaignSearch extends SearchRecord {

    protected CampaignSearchBasic basic;

    public CampaignSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(CampaignSearchBasic value) {
        this.basic = value;
    }

}
