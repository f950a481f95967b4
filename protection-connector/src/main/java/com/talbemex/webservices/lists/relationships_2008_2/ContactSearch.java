/*
 * Collects the criteria of a contact search for JAXB: basic holds conditions on the contact itself
 * and opportunityJoin conditions on linked opportunities, written in that order. Each block is
 * optional, and a null one yields no element.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import com.talbemex.webservices.platform.common_2008_2.ContactSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.OpportunitySearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactSearch", propOrder = {
    "basic",
    "opportunityJoin"
})
public class ContactSearch extends SearchRecord {

    protected ContactSearchBasic basic;
    // Uses the same opportunity criteria type as NoteSearch, so one criteria object shape serves
    // both searches.
    protected OpportunitySearchBasic opportunityJoin;

    public ContactSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(ContactSearchBasic value) {
        this.basic = value;
    }

    public OpportunitySearchBasic getOpportunityJoin() {
        return opportunityJoin;
    }

    public void setOpportunityJoin(OpportunitySearchBasic value) {
        this.opportunityJoin = value;
    }

}
