package com.talbemex.webservices.setup.customization_2014_2;

import com.talbemex.webservices.platform.core_2014_2.Record;
import com.talbemex.webservices.platform.core_2014_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means the fields are marshalled directly. propOrder fixes the five child elements
 * in the order appDefinition, version, packageFile, bundle, description. Any change to that list
 * changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppPackage", propOrder = {
    "appDefinition",
    "version",
    "packageFile",
    "bundle",
    "description"
})
public class AppPackage
    extends Record
{

    // appDefinition, packageFile and bundle are RecordRef values. Null leaves the matching element
    // out.
    protected RecordRef appDefinition;
    // A plain string. Nothing here checks its format.
    protected String version;
    protected RecordRef packageFile;
    protected RecordRef bundle;
    protected String description;
    // internalId and externalId are attributes on the record element, so they do not take part in
    // propOrder.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    /**
     * Gets the value of the appDefinition property.
     * 
     * @return
     *     possible object is
     *     {@link RecordRef }
     *     
     */
    public RecordRef getAppDefinition() {
        // Returns null when the element was absent from the parsed XML or was never set.
        return appDefinition;
    }

    /**
     * Sets the value of the appDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link RecordRef }
     *     
     */
    public void setAppDefinition(RecordRef value) {
        this.appDefinition = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        // Stores the value as given, with no trimming or validation.
        this.version = value;
    }

    /**
     * Gets the value of the packageFile property.
     * 
     * @return
     *     possible object is
     *     {@link RecordRef }
     *     
     */
    public RecordRef getPackageFile() {
        return packageFile;
    }

    /**
     * Sets the value of the packageFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link RecordRef }
     *     
     */
    public void setPackageFile(RecordRef value) {
        this.packageFile = value;
    }

    /**
     * Gets the value of the bundle property.
     * 
     * @return
     *     possible object is
     *     {@link RecordRef }
     *     
     */
    public RecordRef getBundle() {
        return bundle;
    }

    /**
     * Sets the value of the bundle property.
     * 
     * @param value
     *     allowed object is
     *     {@link RecordRef }
     *     
     */
    public void setBundle(RecordRef value) {
        this.bundle = value;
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
     * Gets the value of the internalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalId() {
        // Null when the attribute was absent.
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
