/*
 * Pairs an edition's name with its description as a plain serializable bean; JMSProduct keeps
 * these in its editions list. Both fields stay null until set, and neither is checked.
 */
package com.jp.app.protection.connect.shared.entity;

import java.io.Serializable;

/**
 * An edition of a product; the name is its code.
 */
public class JMSProductEdition implements Serializable {
  private static final long serialVersionUID = 1L;

  protected String fName;
  protected String fDescription;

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
}
