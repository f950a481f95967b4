/*
 * Records one action taken on a licence, linking the licence and the customer it concerns with a
 * result code, a time stamp and free-form string arguments. The arguments live in a map created
 * empty with each instance, which containsArgument and getArgument read directly.
 */
package com.jp.app.protection.connect.shared.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * An action on a licence (type 4 activation, 5 deactivation); result 1 means it succeeded.
 */
public class JMSLicenseAction implements Serializable {
  private static final long serialVersionUID = 1L;

  protected Integer fId;
  protected int fActionType;
  protected int fActionResult;
  protected Date fTimeStamp;
  protected JMSLicense fLicense;
  protected JMSCustomer fCustomer;
  /**
   * Starts empty rather than null so the lookup methods work without a prior setArguments call;
   * passing null to setArguments makes both lookups throw NullPointerException.
   */
  protected Map<String, String> fArguments = new HashMap<String, String>();

  public Integer getId() {
    return fId;
  }

  public void setId(Integer aId) {
    fId = aId;
  }

  public int getActionType() {
    return fActionType;
  }

  public void setActionType(int aActionType) {
    fActionType = aActionType;
  }

  public int getActionResult() {
    return fActionResult;
  }

  public void setActionResult(int aActionResult) {
    fActionResult = aActionResult;
  }

  public Date getTimeStamp() {
    return fTimeStamp;
  }

  public void setTimeStamp(Date aTimeStamp) {
    fTimeStamp = aTimeStamp;
  }

  public JMSLicense getLicense() {
    return fLicense;
  }

  public void setLicense(JMSLicense aLicense) {
    fLicense = aLicense;
  }

  public JMSCustomer getCustomer() {
    return fCustomer;
  }

  public void setCustomer(JMSCustomer aCustomer) {
    fCustomer = aCustomer;
  }

  public Map<String, String> getArguments() {
    return fArguments;
  }

  public void setArguments(Map<String, String> aArguments) {
    fArguments = aArguments;
  }

  /**
   * Tells a missing name apart from one stored with a null value, which getArgument alone cannot
   * do, since it returns null in both cases.
   */
  public boolean containsArgument(String aName) {
    return fArguments.containsKey(aName);
  }

  public String getArgument(String aName) {
    return fArguments.get(aName);
  }
}
