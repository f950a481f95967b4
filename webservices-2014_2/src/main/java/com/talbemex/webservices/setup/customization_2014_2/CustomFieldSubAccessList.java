package com.talbemex.webservices.setup.customization_2014_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldSubAccessList", propOrder = {
    "subAccess"
})
public class CustomFieldSubAccessList {

    // Stays null until getSubAccess is called. Callers never receive null from the getter.
    protected List<CustomFieldSubAccess> subAccess;
    @XmlAttribute(name = "replaceAll")
    protected Boolean replaceAll;

    /**
     * Gets the value of the subAccess property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subAccess property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubAccess().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomFieldSubAccess }
     * 
     * 
     */
    public List<CustomFieldSubAccess> getSubAccess() {
        // Created on first access. The caller gets the live field, so adding to it changes what is
        // marshalled.
        if (subAccess == null) {
            subAccess = new ArrayList<CustomFieldSubAccess>();
        }
        return this.subAccess;
    }

    /**
     * Gets the value of the replaceAll property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReplaceAll() {
        // With no attribute set, this returns true. Calling setReplaceAll(null) brings that
        // default back, so false has to be set explicitly.
        if (replaceAll == null) {
            return true;
        } else {
            return replaceAll;
        }
    }

    /**
     * Sets the value of the replaceAll property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReplaceAll(Boolean value) {
        this.replaceAll = value;
    }

}
