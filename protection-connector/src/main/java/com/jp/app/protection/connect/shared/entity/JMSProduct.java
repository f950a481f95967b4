/*
 * Describes one product and the editions offered for it as a serializable bean. The editions list
 * starts empty, so a product without editions has an empty list rather than null.
 */
package com.jp.app.protection.connect.shared.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product, with its editions if it has any; the name is its code.
 */
public class JMSProduct implements Serializable {
  private static final long serialVersionUID = 1L;

  protected String fName;
  protected String fDescription;
  protected List<JMSProductEdition> fEditions = new ArrayList<JMSProductEdition>();

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  public String getDescription() {
    return fDescription;
  }

  public void setDescription(String aDescription) {
    fDescription = aDescription;
  }

  /**
   * Returns the live list, so callers add or remove editions through it directly.
   */
  public List<JMSProductEdition> getEditions() {
    return fEditions;
  }

  public void setEditions(List<JMSProductEdition> aEditions) {
    fEditions = aEditions;
  }
}
