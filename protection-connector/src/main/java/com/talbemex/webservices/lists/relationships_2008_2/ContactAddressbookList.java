/*
 * Holds a contact's address entries as a repeated addressbook element, filled by JAXB through the
 * field and extended by callers through the getter.
 */
package com.talbemex.webservices.lists.relationships_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactAddressbookList", propOrder = {
    "addressbook"
})
public class ContactAddressbookList {

    protected List<ContactAddressbook> addressbook;

    // Creates the list on first call, so it is never null; there is no setter, so replace entries
    // by editing this list.
    public List<ContactAddressbook> getAddressbook() {
        if (addressbook == null) {
            addressbook = new ArrayList<ContactAddressbook>();
        }
        return this.addressbook;
    }

}
