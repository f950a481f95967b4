package com.talbemex.webservices.setup.customization_2014_2;

import com.talbemex.webservices.platform.core_2014_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields directly, so the accessors below play no part in marshalling.
 * propOrder fixes the element order as name, description, packagesList. Reordering it changes the
 * XML produced and read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppDefinition", propOrder = {
    "name",
    "description",
    "packagesList"
})
public class AppDefinition
    extends Record
{

    protected String name;
    protected String description;
    // A null value omits the packagesList element from the output.
    protected AppDefinitionPackagesList packagesList;
    // internalId and externalId are written as attributes on the record element, not as child
    // elements, which is why they are absent from propOrder.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Any of these values may be null when the element or attribute was not present in the
        // parsed XML.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the packagesList property.
     * 
     * @return
     *     possible object is
     *     {@link AppDefinitionPackagesList }
     *     
     */
    public AppDefinitionPackagesList getPackagesList() {
        return packagesList;
    }

    /**
     * Sets the value of the packagesList property.
     * 
     * @param value
     *     allowed object is
     *     {@link AppDefinitionPackagesList }
     *     
     */
    public void setPackagesList(AppDefinitionPackagesList value) {
        this.packagesList = value;
    }

    /**
     * Gets the value of the internalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInternalId(String value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the externalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalId(String value) {
        this.externalId = value;
    }

}
