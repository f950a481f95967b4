/*
 * Response wrapper unmarshalled from the getConsolidatedExchangeRateResponse element. JAXB fills
 * the field directly under field access, so there is no setter and callers only read the result.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetConsolidatedExchangeRateResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getConsolidatedExchangeRateResult"
})
@XmlRootElement(name = "getConsolidatedExchangeRateResponse")
public class GetConsolidatedExchangeRateResponse {

    @XmlElement(required = true)
    protected GetConsolidatedExchangeRateResult getConsolidatedExchangeRateResult;

    // Returns null if the reply lacked the element, since required is not enforced during
    // unmarshalling.
    public GetConsolidatedExchangeRateResult getGetConsolidatedExchangeRateResult() {
        return getConsolidatedExchangeRateResult;
    }

}
