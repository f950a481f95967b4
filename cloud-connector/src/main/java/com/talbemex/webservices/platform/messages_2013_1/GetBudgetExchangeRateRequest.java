/*
 * Root element getBudgetExchangeRate carrying one required ExchangeRateFilter in an element named
 * budgetExchangeRateFilter, the field name rather than the type name. Only a setter exists, so the
 * caller builds the request, and JAXB does not enforce the required flag when marshalling.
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
    "budgetExchangeRateFilter"
})
@XmlRootElement(name = "getBudgetExchangeRate")
public class GetBudgetExchangeRateRequest {

    @XmlElement(required = true)
    protected ExchangeRateFilter budgetExchangeRateFilter;

    public void setBudgetExchangeRateFilter(ExchangeRateFilter value) {
        this.budgetExchangeRateFilter = value;
    }

}
