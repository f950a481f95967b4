package com.talbemex.webservices.setup.customization_2014_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CrmCustomFieldFilterList", propOrder = {
    "filter"
})
public class CrmCustomFieldFilterList {

    // Stays null until getFilter is first called. Callers always see a list, never null.
    protected List<CrmCustomFieldFilter> filter;
    @XmlAttribute(name = "replaceAll")
    protected Boolean replaceAll;

    /**
     * Gets the value of the filter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFilter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CrmCustomFieldFilter }
     * 
     * 
     */
    public List<CrmCustomFieldFilter> getFilter() {
        // Created lazily so items can be added without a setter. The returned list is the live
        // field, and changes to it are marshalled.
        if (filter == null) {
            filter = new ArrayList<CrmCustomFieldFilter>();
        }
        return this.filter;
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
        // A missing attribute counts as true. Passing null to setReplaceAll restores that default,
        // so false must be set explicitly.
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
