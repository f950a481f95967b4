/*
 * Maps a sale item record to XML through JAXB field access, writing its children in propOrder
 * order and internalId as an attribute. It carries the item's code, display name, parent
 * reference, inactive flag and a pricing matrix that nests Pricing entries, each with its own
 * price list.
 */
package com.talbemex.webservices.lists.accounting_2008_2;

import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonInventorySaleItem", propOrder = {
    "itemId",
    "displayName",
    "parent",
    "isInactive",
    "pricingMatrix"
})
public class NonInventorySaleItem extends Record {

    protected String itemId;
    protected String displayName;
    protected RecordRef parent;
    // Boxed so an absent element stays null and can be told apart from an explicit false when
    // marshalled back.
    @XmlElement(defaultValue = "false")
    protected Boolean isInactive;
    protected PricingMatrix pricingMatrix;
    @XmlAttribute(name = "internalId")
    protected String internalId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value) {
        this.itemId = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public RecordRef getParent() {
        return parent;
    }

    public void setParent(RecordRef value) {
        this.parent = value;
    }

    // Reads null as false, matching the declared default, so callers never unbox null; read the
    // field itself to tell absent from false. Example: a freshly created item returns false here
    // although isInactive is null.
    public boolean isIsInactive() {
        if (isInactive == null) {
            return false;
        } else {
            return isInactive;
        }
    }

    public void setIsInactive(Boolean value) {
        this.isInactive = value;
    }

    public PricingMatrix getPricingMatrix() {
        return pricingMatrix;
    }

    public void setPricingMatrix(PricingMatrix value) {
        this.pricingMatrix = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

}
