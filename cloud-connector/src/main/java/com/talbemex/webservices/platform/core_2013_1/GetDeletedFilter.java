/*
 * Request filter for deleted records, by a deletion date condition and by a record type selection.
 * Neither part is required, and any part that is set goes out in propOrder order.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeletedFilter", propOrder = {
    "deletedDate",
    "type"
})
public class GetDeletedFilter {

    protected SearchDateField deletedDate;
    protected SearchEnumMultiSelectField type;

    public void setDeletedDate(SearchDateField value) {
        this.deletedDate = value;
    }

    public void setType(SearchEnumMultiSelectField value) {
        this.type = value;
    }

}
