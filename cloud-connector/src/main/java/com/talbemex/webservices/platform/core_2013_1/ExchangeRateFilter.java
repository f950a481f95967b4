/*
 * Request filter for exchange rate queries, narrowing by period and by source and target
 * subsidiary. None of the three is marked required, and a setter that is never called leaves its
 * element out of the XML.
 */
package com.talbemex.webservices.platform.core_2013_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeRateFilter", propOrder = {
    "period",
    "fromSubsidiary",
    "toSubsidiary"
})
public class ExchangeRateFilter {

    protected RecordRef period;
    protected RecordRef fromSubsidiary;
    protected RecordRef toSubsidiary;

    public void setPeriod(RecordRef value) {
        this.period = value;
    }

    public void setFromSubsidiary(RecordRef value) {
        this.fromSubsidiary = value;
    }

    public void setToSubsidiary(RecordRef value) {
        this.toSubsidiary = value;
    }

}
