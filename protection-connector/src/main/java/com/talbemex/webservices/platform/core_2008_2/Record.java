/*
 * Abstract base for the record types of the lists, transactions, communication and customization
 * packages, giving each an optional nullFieldList element. XmlSeeAlso registers ten subclasses, so
 * a JAXB context that knows Record also knows them, and a RecordList typed as List<Record> can
 * marshal and unmarshal the concrete types. Subclasses write nullFieldList before their own
 * elements, since JAXB places base-class properties first.
 */
package com.talbemex.webservices.platform.core_2008_2;

import com.talbemex.webservices.general.communication_2008_2.Note;
import com.talbemex.webservices.lists.accounting_2008_2.NonInventorySaleItem;
import com.talbemex.webservices.lists.marketing_2008_2.Campaign;
import com.talbemex.webservices.lists.relationships_2008_2.Contact;
import com.talbemex.webservices.lists.relationships_2008_2.Customer;
import com.talbemex.webservices.lists.relationships_2008_2.CustomerStatus;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecord;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecordType;
import com.talbemex.webservices.transactions.sales_2008_2.Opportunity;
import com.talbemex.webservices.transactions.sales_2008_2.SalesOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Record", propOrder = {
    "nullFieldList"
})
@XmlSeeAlso({
    Customer.class,
    CustomerStatus.class,
    Contact.class,
    NonInventorySaleItem.class,
    Campaign.class,
    Note.class,
    Opportunity.class,
    SalesOrder.class,
    CustomRecord.class,
    CustomRecordType.class
})
public abstract class Record {

    // This stays null unless a NullField is set, and a null value means no nullFieldList element
    // is written at all.
    protected NullField nullFieldList;

    public NullField getNullFieldList() {
        return nullFieldList;
    }

    public void setNullFieldList(NullField value) {
        this.nullFieldList = value;
    }

}
