/*
 * Criteria for a campaign search, with one SearchStringField per searchable value. JAXB binds the
 * two fields directly and writes campaignId before title. A field left null is left out of the
 * XML.
 */
package com.talbemex.webservices.platform.common_2008_2;

import com.talbemex.webservices.platform.core_2008_2.SearchStringField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampaignSearchBasic", propOrder = {
    "campaignId",
    "title"
})
public class CampaignSearchBasic {

    protected SearchStringField campaignId;
    protected SearchStringField title;

    public SearchStringField getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(SearchStringField value) {
        this.campaignId = value;
    }

    public SearchStringField getTitle() {
        return title;
    }

    public void setTitle(SearchStringField value) {
        this.title = value;
    }

}
