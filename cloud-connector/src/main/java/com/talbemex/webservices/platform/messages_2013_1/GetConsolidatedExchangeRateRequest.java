/*
 * Request wrapper marshalled as the getConsolidatedExchangeRate body element. The caller sets its
 * single filter, and field access lets JAXB read the field without a getter.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.ExchangeRateFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consolidatedExchangeRateFilter"
})
@XmlRootElement(name = "getConsolidatedExchangeRate")
public class GetConsolidatedExchangeRateRequest {

    // Required only in the schema. A null filter is left out of the XML, not rejected.
    @XmlElement(required = true)
    protected ExchangeRateFilter consolidatedExchangeRateFilter;

    public void setConsolidatedExchangeRateFilter(ExchangeRateFilter value) {
        this.consolidatedExchangeRateFilter = value;
    }

}
