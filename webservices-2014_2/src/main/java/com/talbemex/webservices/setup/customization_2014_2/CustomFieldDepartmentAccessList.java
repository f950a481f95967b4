package com.talbemex.webservices.setup.customization_2014_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldDepartmentAccessList", propOrder = {
    "deptAccess"
})
public class CustomFieldDepartmentAccessList {

    // Null until getDeptAccess is first called. The getter never hands back null.
    protected List<CustomFieldDepartmentAccess> deptAccess;
    @XmlAttribute(name = "replaceAll")
    protected Boolean replaceAll;

    /**
     * Gets the value of the deptAccess property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deptAccess property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeptAccess().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomFieldDepartmentAccess }
     * 
     * 
     */
    public List<CustomFieldDepartmentAccess> getDeptAccess() {
        // Created on first access so callers can add entries without a setter. The caller holds
        // the live field, and edits go into the marshalled object.
        if (deptAccess == null) {
            deptAccess = new ArrayList<CustomFieldDepartmentAccess>();
        }
        return this.deptAccess;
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
        // Defaults to true when the attribute is absent. For example, after setReplaceAll(null),
        // isReplaceAll() returns true, so false has to be set explicitly.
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
