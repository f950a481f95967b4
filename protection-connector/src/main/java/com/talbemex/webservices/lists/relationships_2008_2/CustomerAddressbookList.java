/*
 * Wraps the repeated addressbook elements of a customer. getAddressbook creates the list on its
 * first call and returns the live list, so callers add entries to it directly because there is no
 * setter.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerAddressbookList", propOrder = {
    "addressbook"
})
public class CustomerAddressbookList {

    protected List<CustomerAddressbook> addressbook;

    public List<CustomerAddressbook> getAddressbook() {
        if (addressbook == null) {
            addressbook = new ArrayList<CustomerAddressbook>();
        }
        return this.addressbook;
    }

}
