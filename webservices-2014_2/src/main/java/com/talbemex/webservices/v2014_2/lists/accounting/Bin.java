package com.talbemex.webservices.v2014_2.lists.accounting;

import com.talbemex.webservices.v2014_2.platform.core.CustomFieldList;
import com.talbemex.webservices.v2014_2.platform.core.Record;
import com.talbemex.webservices.v2014_2.platform.core.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the fields directly, so these getters and setters are
 * not called during binding. propOrder fixes the order of the child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bin",
    propOrder = {"binNumber", "location", "memo", "isInactive", "customFieldList"})
public class Bin extends Record {

    // propOrder lists these field names. Renaming a field without updating propOrder makes the
    // JAXB context fail to build.
    protected String binNumber;
    protected RecordRef location;
    protected String memo;
    // A null Boolean leaves the element out; only a set value is written as true or false.
    protected Boolean isInactive;
    protected CustomFieldList customFieldList;
    // Attributes sit outside propOrder, which governs child elements only.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    /**
     * Gets the value of the binNumber property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getBinNumber() {
        return binNumber;
    }

    /**
     * Sets the value of the binNumber property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setBinNumber(String value) {
        this.binNumber = value;
    }

    /**
     * Gets the value of the location property.
     *
     * @return
     *     possible object is {@link RecordRef }
     *
     */
    public RecordRef getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     *
     * @param value
     *     allowed object is {@link RecordRef }
     *
     */
    public void setLocation(RecordRef value) {
        this.location = value;
    }

    /**
     * Gets the value of the memo property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Sets the value of the memo property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setMemo(String value) {
        this.memo = value;
    }

    /**
     * Gets the value of the isInactive property.
     *
     * @return
     *     possible object is {@link Boolean }
     *
     */
    public Boolean getIsInactive() {
        return isInactive;
    }

    /**
     * Sets the value of the isInactive property.
     *
     * @param value
     *     allowed object is {@link Boolean }
     *
     */
    public void setIsInactive(Boolean value) {
        this.isInactive = value;
    }

    /**
     * Gets the value of the customFieldList property.
     *
     * @return
     *     possible object is {@link CustomFieldList }
     *
     */
    public CustomFieldList getCustomFieldList() {
        // Returns the held list itself, so edits by the caller change what is marshalled.
        return customFieldList;
    }

    /**
     * Sets the value of the customFieldList property.
     *
     * @param value
     *     allowed object is {@link CustomFieldList }
     *
     */
    public void setCustomFieldList(CustomFieldList value) {
        // Passing null clears the list, and the element is then omitted.
        this.customFieldList = value;
    }

    /**
     * Gets the value of the internalId property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setInternalId(String value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the externalId property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setExternalId(String value) {
        this.externalId = value;
    }

}
