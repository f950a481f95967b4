/*
 * Outcome of an operation: a required isSuccess attribute and zero or more statusDetail elements.
 */
package com.talbemex.webservices.platform.core_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Status", propOrder = {
    "statusDetail"
})
public class Status {

    protected List<StatusDetail> statusDetail;
    // A primitive boolean, so if the attribute is absent on unmarshalling the field keeps its
    // default of false.
    @XmlAttribute(name = "isSuccess", required = true)
    protected boolean isSuccess;

    // Never returns null; the list is created empty on first access.
    public List<StatusDetail> getStatusDetail() {
        if (statusDetail == null) {
            statusDetail = new ArrayList<StatusDetail>();
        }
        return this.statusDetail;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

}
