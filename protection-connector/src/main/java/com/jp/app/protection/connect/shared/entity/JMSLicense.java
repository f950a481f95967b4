/*
 * Carries the data of one licence as a serializable bean, with a getter and setter per field and
 * no logic of its own. Numeric fields are primitives, so an unset one reads as 0, while the
 * identifier, strings and dates read as null until set.
 */
package com.jp.app.protection.connect.shared.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A licence: type 1 evaluation, 2 extended evaluation, 3 commercial.
 */
public class JMSLicense implements Serializable {
  /**
   * Serialization version; keep it unchanged while the field layout stays compatible, or older
   * streams will be rejected.
   */
  private static final long serialVersionUID = 1L;

  protected Integer fId;
  /**
   * Primitive, so a new licence holds 0, which is none of the three types listed above, until
   * setLicenseType is called.
   */
  protected int fLicenseType;
  protected String fLicenseNumber;
  /**
   * Count of copies the licence covers; nothing here rejects zero or negative values.
   */
  protected int fNumberCopies;
  protected String fProduct;
  protected String fEdition;
  protected String fProductDescription;
  protected String fEditionDescription;
  /**
   * Major and minor version are kept apart, so version 3.2 is stored as 3 here and 2 in the minor
   * field.
   */
  protected int fProductMajorVersion;
  protected int fProductMinorVersion;
  protected Date fIssueDate;
  protected Date fExpireDate;

  public Integer getId() {
    return fId;
  }

  public void setId(Integer aId) {
    fId = aId;
  }

  public int getLicenseType() {
    return fLicenseType;
  }

  public void setLicenseType(int aLicenseType) {
    fLicenseType = aLicenseType;
  }

  public String getLicenseNumber() {
    return fLicenseNumber;
  }

  public void setLicenseNumber(String aLicenseNumber) {
    fLicenseNumber = aLicenseNumber;
  }

  public int getNumberCopies() {
    return fNumberCopies;
  }

  public void setNumberCopies(int aNumberCopies) {
    fNumberCopies = aNumberCopies;
  }

  public String getProduct() {
    return fProduct;
  }

  public void setProduct(String aProduct) {
    fProduct = aProduct;
  }

  public String getEdition() {
    return fEdition;
  }

  public void setEdition(String aEdition) {
    fEdition = aEdition;
  }

  public String getProductDescription() {
    return fProductDescription;
  }

  public void setProductDescription(String aProductDescription) {
    fProductDescription = aProductDescription;
  }

  public String getEditionDescription() {
    return fEditionDescription;
  }

  public void setEditionDescription(String aEditionDescription) {
    fEditionDescription = aEditionDescription;
  }

  public int getProductMajorVersion() {
    return fProductMajorVersion;
  }

  public void setProductMajorVersion(int aProductMajorVersion) {
    fProductMajorVersion = aProductMajorVersion;
  }

  public int getProductMinorVersion() {
    return fProductMinorVersion;
  }

  public void setProductMinorVersion(int aProductMinorVersion) {
    fProductMinorVersion = aProductMinorVersion;
  }

  /**
   * Returns the stored Date object itself, so a caller that mutates it changes this licence's
   * issue date too; the same holds for the expiry date and for both date setters.
   */
  public Date getIssueDate() {
    return fIssueDate;
  }

  public void setIssueDate(Date aIssueDate) {
    fIssueDate = aIssueDate;
  }

  public Date getExpireDate() {
    return fExpireDate;
  }

  public void setExpireDate(Date aExpireDate) {
    fExpireDate = aExpireDate;
  }
}
