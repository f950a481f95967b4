/*
 * Response for consolidated rate lookups, with the required status first and then the rates.
 */
package com.talbemex.webservices.platform.core_2013_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetConsolidatedExchangeRateResult", propOrder = {
    "status",
    "consolidatedExchangeRate"
})
public class GetConsolidatedExchangeRateResult {

    @XmlElement(required = true)
    protected Status status;
    // Rows arrive as consolidatedExchangeRate elements inside a consolidatedExchangeRateList
    // wrapper, so no separate list class is needed.
    @XmlElementWrapper(name = "consolidatedExchangeRateList")
    @XmlElement(name = "consolidatedExchangeRate")
    protected List<ConsolidatedExchangeRate> consolidatedExchangeRate;

    public Status getStatus() {
        return status;
    }

    // Never returns null: the list is created when missing. Because it is the field itself, edits
    // the caller makes are kept and marshalled.
    public List<ConsolidatedExchangeRate> getConsolidatedExchangeRate() {
        if (consolidatedExchangeRate == null) {
            consolidatedExchangeRate = new ArrayList<ConsolidatedExchangeRate>();
        }
        return this.consolidatedExchangeRate;
    }

}
