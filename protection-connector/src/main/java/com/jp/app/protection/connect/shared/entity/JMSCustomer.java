/*
 * Holds one customer record as a plain serializable bean: each property is a protected field read
 * and written through its own getter and setter, with no validation or defaulting, so any field
 * may be null until a caller sets it. Every field type is serializable, so whole instances can
 * pass through Java serialization.
 */
package com.jp.app.protection.connect.shared.entity;

import java.io.Serializable;

/**
 * A customer or company contact of the licensing server.
 */
public class JMSCustomer implements Serializable {
  /**
   * Fixed stream version; changing it makes previously serialized customers fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Boxed so a customer without an identifier can exist; stays null until setId is called.
   */
  protected Integer fId;
  /**
   * Company name is kept as text on its own, independent of the first and last name fields.
   */
  protected String fCompany;
  protected String fTitle;
  protected String fFirstName;
  protected String fLastName;
  protected String fEmail;
  protected String fPhone;
  protected String fAddress;
  protected String fCity;
  protected String fState;
  protected String fZip;
  protected String fCountry;

  public Integer getId() {
    return fId;
  }

  public void setId(Integer aId) {
    fId = aId;
  }

  public String getCompany() {
    return fCompany;
  }

  public void setCompany(String aCompany) {
    fCompany = aCompany;
  }

  public String getTitle() {
    return fTitle;
  }

  public void setTitle(String aTitle) {
    fTitle = aTitle;
  }

  public String getFirstName() {
    return fFirstName;
  }

  public void setFirstName(String aFirstName) {
    fFirstName = aFirstName;
  }

  public String getLastName() {
    return fLastName;
  }

  public void setLastName(String aLastName) {
    fLastName = aLastName;
  }

  public String getEmail() {
    return fEmail;
  }

  public void setEmail(String aEmail) {
    fEmail = aEmail;
  }

  public String getPhone() {
    return fPhone;
  }

  public void setPhone(String aPhone) {
    fPhone = aPhone;
  }

  public String getAddress() {
    return fAddress;
  }

  public void setAddress(String aAddress) {
    fAddress = aAddress;
  }

  public String getCity() {
    return fCity;
  }

  public void setCity(String aCity) {
    fCity = aCity;
  }

  public String getState() {
    return fState;
  }

  public void setState(String aState) {
    fState = aState;
  }

  public String getZip() {
    return fZip;
  }

  public void setZip(String aZip) {
    fZip = aZip;
  }

  public String getCountry() {
    return fCountry;
  }

  public void setCountry(String aCountry) {
    fCountry = aCountry;
  }
}
