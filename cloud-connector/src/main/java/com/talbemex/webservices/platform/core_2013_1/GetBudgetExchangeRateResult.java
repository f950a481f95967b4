/*
 * Response carrying a status and the budget exchange rates that were found.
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
@XmlType(name = "GetBudgetExchangeRateResult", propOrder = {
    "status",
    "budgetExchangeRate"
})
public class GetBudgetExchangeRateResult {

    @XmlElement(required = true)
    protected Status status;
    // XmlElementWrapper nests each budgetExchangeRate element inside one budgetExchangeRateList
    // element, so the Java list maps directly to the wrapped rows.
    @XmlElementWrapper(name = "budgetExchangeRateList")
    @XmlElement(name = "budgetExchangeRate")
    protected List<BudgetExchangeRate> budgetExchangeRate;

    public Status getStatus() {
        return status;
    }

    // Returns the live list and creates an empty one on first use, so an absent wrapper reads as
    // zero rows rather than null.
    public List<BudgetExchangeRate> getBudgetExchangeRate() {
        if (budgetExchangeRate == null) {
            budgetExchangeRate = new ArrayList<BudgetExchangeRate>();
        }
        return this.budgetExchangeRate;
    }

}
