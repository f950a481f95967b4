package com.talbemex.webservices.setup.customization_2014_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppDefinitionPackagesList", propOrder = {
    "packages"
})
public class AppDefinitionPackagesList {

    // Stays null until first read. getPackages never returns null.
    protected List<AppDefinitionPackages> packages;
    @XmlAttribute(name = "replaceAll")
    protected Boolean replaceAll;

    /**
     * Gets the value of the packages property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the packages property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPackages().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AppDefinitionPackages }
     * 
     * 
     */
    public List<AppDefinitionPackages> getPackages() {
        // The list is created on first access so callers can add items without a setter. The
        // caller gets the live field, not a copy.
        if (packages == null) {
            packages = new ArrayList<AppDefinitionPackages>();
        }
        return this.packages;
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
        // A missing attribute reads as true. For example, setReplaceAll(null) makes isReplaceAll()
        // return true again, so false must be set explicitly.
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
