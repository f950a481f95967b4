/*
 * Root element checkAsyncStatusResponse wrapping a required AsyncStatusResult, the same type that
 * asyncSearchResponse carries, so both replies can be handled alike. The getter returns null when
 * the element is absent.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.AsyncStatusResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "asyncStatusResult"
})
@XmlRootElement(name = "checkAsyncStatusResponse")
public class CheckAsyncStatusResponse {

    @XmlElement(required = true)
    protected AsyncStatusResult asyncStatusResult;

    public AsyncStatusResult getAsyncStatusResult() {
        return asyncStatusResult;
    }

}
