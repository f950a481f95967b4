/*
 * Abstract root type for search requests, declaring no fields of its own. The search operation
 * takes this type, so callers pass one of the concrete subclasses. Each subclass adds its own
 * criteria.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.general.communication_2008_2.NoteSearch;
import com.talbemex.webservices.lists.accounting_2008_2.ItemSearch;
import com.talbemex.webservices.lists.marketing_2008_2.CampaignSearch;
import com.talbemex.webservices.lists.relationships_2008_2.ContactSearch;
import com.talbemex.webservices.lists.relationships_2008_2.CustomerSearch;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecordSearch;
import com.talbemex.webservices.transactions.sales_2008_2.OpportunitySearch;
import com.talbemex.webservices.transactions.sales_2008_2.TransactionSearch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchRecord", propOrder = {})
@XmlSeeAlso({
    // Listing the subclasses puts them into the same JAXB context. A value declared as
    // SearchRecord can then be marshalled as its concrete type, tagged with its schema type name,
    // and read back the same way.
    CustomerSearch.class,
    ContactSearch.class,
    ItemSearch.class,
    CampaignSearch.class,
    NoteSearch.class,
    OpportunitySearch.class,
    TransactionSearch.class,
    CustomRecordSearch.class
})
public abstract class SearchRecord {

}
