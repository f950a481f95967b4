/*
 * Root element deleteList carrying any number of BaseRef references; each entry can be a RecordRef
 * or any other BaseRef subclass known to the context.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.BaseRef;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "baseRef"
})
@XmlRootElement(name = "deleteList")
public class DeleteListRequest {

    protected List<BaseRef> baseRef;

    // Created lazily on first access; references are added through this live list because there is
    // no setter.
    public List<BaseRef> getBaseRef() {
        if (baseRef == null) {
            baseRef = new ArrayList<BaseRef>();
        }
        return this.baseRef;
    }

}
