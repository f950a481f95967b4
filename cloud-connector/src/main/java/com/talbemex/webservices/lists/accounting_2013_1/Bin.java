package com.talbemex.webservices.lists.accounting_2013_1;

import com.talbemex.webservices.platform.core_2013_1.CustomFieldList;
import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Bin complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bin", propOrder = {
    "binNumber",
    "location",
    "memo",
    "isInactive",
    "customFieldList"
})
public class Bin
    extends Record
{

    // Each unannotated field maps to a child element, written in propOrder sequence. A rename must
    // also be made in propOrder, or the JAXB context fails to build.
    protected String binNumber;
    protected RecordRef location;
    protected String memo;
    // The Boolean wrapper lets an unset flag stay null and be left out of the XML, instead of
    // being sent as false.
    protected Boolean isInactive;
    protected CustomFieldList customFieldList;
    // These two are attributes of the Bin element rather than child elements, so they are kept out
    // of propOrder.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    /**
     * Gets the value of the binNumber property.
     *
     */
    public String getBinNumber() {
        return binNumber;
    }

    /**
     * Sets the value of the binNumber property.
     *
     */
    public void setBinNumber(String value) {
        this.binNumber = value;
    }

    /**
     * Gets the value of the location property.
     *
     */
    public RecordRef getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     *
     */
    public void setLocation(RecordRef value) {
        this.location = value;
    }

    /**
     * Gets the value of the memo property.
     *
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Sets the value of the memo property.
     *
     */
    public void setMemo(String value) {
        this.memo = value;
    }

    /**
     * Gets the value of the isInactive property.
     *
     */
    public Boolean getIsInactive() {
        // Returns null, not false, when the element was absent from the XML.
        return isInactive;
    }

    /**
     * Sets the value of the isInactive property.
     *
     */
    public void setIsInactive(Boolean value) {
        this.isInactive = value;
    }

    /**
     * Gets the value of the customFieldList property.
     *
     */
    public CustomFieldList getCustomFieldList() {
        return customFieldList;
    }

    /**
     * Sets the value of the customFieldList property.
     *
     */
    public void setCustomFieldList(CustomFieldList value) {
        this.customFieldList = value;
    }

    /**
     * Gets the value of the internalId property.
     *
     */
    public String getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     *
     */
    public void setInternalId(String value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the externalId property.
     *
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     *
     */
    public void setExternalId(String value) {
        this.externalId = value;
    }

}
