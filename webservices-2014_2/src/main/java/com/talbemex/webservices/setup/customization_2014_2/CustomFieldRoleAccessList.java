package com.talbemex.webservices.setup.customization_2014_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFieldRoleAccessList", propOrder = {
    "roleAccess"
})
public class CustomFieldRoleAccessList {

    // Null until getRoleAccess is first read. After that the getter always returns the same list.
    protected List<CustomFieldRoleAccess> roleAccess;
    @XmlAttribute(name = "replaceAll")
    protected Boolean replaceAll;

    /**
     * Gets the value of the roleAccess property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the roleAccess property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRoleAccess().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomFieldRoleAccess }
     * 
     * 
     */
    public List<CustomFieldRoleAccess> getRoleAccess() {
        // Created lazily so there is no need for a setter. Changes made to the returned list go
        // straight into the marshalled object.
        if (roleAccess == null) {
            roleAccess = new ArrayList<CustomFieldRoleAccess>();
        }
        return this.roleAccess;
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
        // An absent attribute is treated as true. setReplaceAll(null) restores that default, while
        // false must be set explicitly.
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
