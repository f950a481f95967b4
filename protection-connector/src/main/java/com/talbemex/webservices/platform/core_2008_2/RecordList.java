/*
 * Holds records of any registered Record subtype. getRecord creates the list on first access and
 * returns the live list, so it never returns null and callers add records to it directly.
 */
package com.talbemex.webservices.platform.core_2008_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecordList", propOrder = {
    "record"
})
public class RecordList {

    protected List<Record> record;

    public List<Record> getRecord() {
        if (record == null) {
            record = new ArrayList<Record>();
        }
        return this.record;
    }

}
