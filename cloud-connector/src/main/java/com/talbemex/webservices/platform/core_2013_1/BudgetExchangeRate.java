/*
 * Binds one budget exchange rate row: the period and the source and target subsidiaries as
 * references, then three rates as boxed doubles in the declared order.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BudgetExchangeRate", propOrder = {
    "period",
    "fromSubsidiary",
    "toSubsidiary",
    "currentRate",
    "averageRate",
    "historicalRate"
})
public class BudgetExchangeRate {

    protected RecordRef period;
    protected RecordRef fromSubsidiary;
    protected RecordRef toSubsidiary;
    // These Double fields return null when the service leaves a rate out, and unboxing such a
    // value into a double throws NullPointerException.
    protected Double currentRate;
    protected Double averageRate;
    protected Double historicalRate;

    public RecordRef getPeriod() {
        return period;
    }

    public RecordRef getFromSubsidiary() {
        return fromSubsidiary;
    }

    public RecordRef getToSubsidiary() {
        return toSubsidiary;
    }

    public Double getCurrentRate() {
        return currentRate;
    }

    public Double getAverageRate() {
        return averageRate;
    }

    public Double getHistoricalRate() {
        return historicalRate;
    }

}
