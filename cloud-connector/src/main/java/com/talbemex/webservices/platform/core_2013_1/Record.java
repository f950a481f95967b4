/*
 * Abstract, field-less base for record payloads, so that properties typed as Record can carry any
 * subclass.
 */
package com.talbemex.webservices.platform.core_2013_1;

import com.talbemex.webservices.activities.scheduling_2013_1.CalendarEvent;
import com.talbemex.webservices.documents.filecabinet_2013_1.File;
import com.talbemex.webservices.lists.accounting_2013_1.Bin;
import com.talbemex.webservices.lists.accounting_2013_1.Currency;
import com.talbemex.webservices.lists.relationships_2013_1.Contact;
import com.talbemex.webservices.lists.relationships_2013_1.Customer;
import com.talbemex.webservices.transactions.sales_2013_1.Invoice;
import com.talbemex.webservices.transactions.sales_2013_1.SalesOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Record")
@XmlSeeAlso({
    // XmlSeeAlso adds these eight subclasses to any JAXB context built from Record, so instances
    // marshal with an xsi:type naming the concrete class; a subclass missing from this list must
    // reach the context some other way.
    Bin.class,
    CalendarEvent.class,
    Contact.class,
    Currency.class,
    Customer.class,
    File.class,
    Invoice.class,
    SalesOrder.class
})
public abstract class Record {


}
