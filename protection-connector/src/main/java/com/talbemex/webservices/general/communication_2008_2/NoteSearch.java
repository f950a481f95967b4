/*
 * Builds the criteria of a note search for JAXB. Basic holds conditions on the notes themselves,
 * while contactJoin and opportunityJoin carry conditions on linked contacts and opportunities.
 * Fields are mapped directly and written in propOrder order, and a null criteria block produces no
 * element.
 */
package com.talbemex.webservices.general.communication_2008_2;

import com.talbemex.webservices.platform.common_2008_2.ContactSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.NoteSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.OpportunitySearchBasic;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoteSearch", propOrder = {
    "basic",
    "contactJoin",
    "opportunityJoin"
})
public class NoteSearch extends SearchRecord {

    protected NoteSearchBasic basic;
    // Reuses the contact criteria type, so the same fields used to find contacts describe the
    // contact side of a note search.
    protected ContactSearchBasic contactJoin;
    protected OpportunitySearchBasic opportunityJoin;

    public NoteSearchBasic getBasic() {
        return basic;
    }

    public void setBasic(NoteSearchBasic value) {
        this.basic = value;
    }

    public ContactSearchBasic getContactJoin() {
        return contactJoin;
    }

    public void setContactJoin(ContactSearchBasic value) {
        this.contactJoin = value;
    }

    public OpportunitySearchBasic getOpportunityJoin() {
        return opportunityJoin;
    }

    public void setOpportunityJoin(OpportunitySearchBasic value) {
        this.opportunityJoin = value;
    }

}
