package com.talbemex.webservices.setup.customization_2014_2;

import com.talbemex.webservices.platform.core_2014_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields rather than the accessors. propOrder writes criteria before
 * columns, and changing that order changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppDefinitionSearchAdvanced", propOrder = {
    "criteria",
    "columns"
})
public class AppDefinitionSearchAdvanced
    extends SearchRecord
{

    // The search filters, written as the criteria element. Null omits it.
    protected AppDefinitionSearch criteria;
    // The result columns, written as the columns element. Null omits it.
    protected AppDefinitionSearchRow columns;
    // savedSearchId and savedSearchScriptId are optional XML attributes. A null value leaves the
    // attribute out of the output.
    @XmlAttribute(name = "savedSearchId")
    protected String savedSearchId;
    @XmlAttribute(name = "savedSearchScriptId")
    protected String savedSearchScriptId;

    /**
     * Gets the value of the criteria property.
     * 
     * @return
     *     possible object is
     *     {@link AppDefinitionSearch }
     *     
     */
    public AppDefinitionSearch getCriteria() {
        return criteria;
    }

    /**
     * Sets the value of the criteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link AppDefinitionSearch }
     *     
     */
    public void setCriteria(AppDefinitionSearch value) {
        this.criteria = value;
    }

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link AppDefinitionSearchRow }
     *     
     */
    public AppDefinitionSearchRow getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link AppDefinitionSearchRow }
     *     
     */
    public void setColumns(AppDefinitionSearchRow value) {
        this.columns = value;
    }

    /**
     * Gets the value of the savedSearchId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSavedSearchId() {
        return savedSearchId;
    }

    /**
     * Sets the value of the savedSearchId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSavedSearchId(String value) {
        this.savedSearchId = value;
    }

    /**
     * Gets the value of the savedSearchScriptId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSavedSearchScriptId() {
        return savedSearchScriptId;
    }

    /**
     * Sets the value of the savedSearchScriptId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSavedSearchScriptId(String value) {
        this.savedSearchScriptId = value;
    }

}
