/*
 * Root element asyncSearch whose body is an arbitrary DOM element. XmlAnyElement lets any search
 * record pass through as raw XML without a bound Java type for it.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import org.w3c.dom.Element;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "searchRecord"
})
@XmlRootElement(name = "asyncSearch")
public class AsyncSearchRequest {

    @XmlAnyElement
    protected Element searchRecord;

    public void setSearchRecord(Element value) {
        this.searchRecord = value;
    }

}
