/*
 * Root element getBudgetExchangeRateResponse wrapping one required GetBudgetExchangeRateResult.
 * The class is read-only, so JAXB sets the field directly through field access, and the getter
 * yields null when the element is missing from the reply.
 */
package com.talbemex.webservices.platform.messages_2013_1;

import com.talbemex.webservices.platform.core_2013_1.GetBudgetExchangeRateResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getBudgetExchangeRateResult"
})
@XmlRootElement(name = "getBudgetExchangeRateResponse")
public class GetBudgetExchangeRateResponse {

    @XmlElement(required = true)
    protected GetBudgetExchangeRateResult getBudgetExchangeRateResult;

    public GetBudgetExchangeRateResult getGetBudgetExchangeRateResult() {
        return getBudgetExchangeRateResult;
    }

}
