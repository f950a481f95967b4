/*
 * Lists field names as repeated name elements and is held by Record.nullFieldList. getName creates
 * the list on first use, and callers add names to the returned live list.
 */
package com.talbemex.webservices.platform.core_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NullField", propOrder = {
    "name"
})
public class NullField {

    protected List<String> name;

    public List<String> getName() {
        if (name == null) {
            name = new ArrayList<String>();
        }
        return this.name;
    }

}
