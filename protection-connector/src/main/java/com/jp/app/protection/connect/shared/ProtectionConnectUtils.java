package com.jp.app.protection.connect.shared;

import com.jp.app.protection.connect.shared.entity.JMSCustomer;
import com.jp.app.protection.connect.shared.entity.JMSLicense;
import com.jp.app.protection.connect.shared.entity.JMSLicenseAction;
import com.jp.app.protection.connect.shared.entity.JMSProduct;
import com.jp.app.protection.connect.shared.entity.JMSProductEdition;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Names, codes and texts that the connectors derive from the licensing server's entities.
 */
public class ProtectionConnectUtils {
  public static final int ACTION_ACTIVATION = 4, ACTION_DEACTIVATION = 5;

  /**
   * @return the company, or "First Last" for an individual
   */
  public static String getCustomerName(JMSCustomer aCustomer) {
    if (aCustomer.getCompany() != null && aCustomer.getCompany().trim().length() > 0) {
      return aCustomer.getCompany();
    }
    return join(aCustomer.getFirstName(), " ", aCustomer.getLastName());
  }

  /**
   * @return the item code of a licence: product, then "_" and the edition when it has one
   */
  public static String getProductCode(JMSLicense aLicense) {
    return aLicense.getEdition() == null ? aLicense.getProduct() : aLicense.getProduct() + "_" + aLicense.getEdition();
  }

  /**
   * @return the item code of a product or of one of its editions (the same code a licence gives)
   */
  public static String getProductCode(JMSProduct aProduct, JMSProductEdition anEdition) {
    return anEdition == null ? aProduct.getName() : aProduct.getName() + "_" + anEdition.getName();
  }

  /**
   * @return the product description, then " - " and the edition description when there is one
   */
  public static String getProductName(JMSProduct aProduct, JMSProductEdition anEdition) {
    return anEdition == null ? aProduct.getDescription() : aProduct.getDescription() + " - " + anEdition.getDescription();
  }

  public static String getLicenseActionName(int anActionType) {
    switch (anActionType) {
      case ACTION_ACTIVATION:
        return "Activation";
      case ACTION_DEACTIVATION:
        return "Deactivation";
      default:
        return "Acquisition";
    }
  }

  public static String getLicenseActionDetails(JMSLicenseAction anAction) {
    return getLicenseActionDetails(anAction, false);
  }

  /**
   * @param withCustomer also name the customer the licence belongs to
   * @return the text of a note about the action: what happened, when, and the licence it concerns
   */
  public static String getLicenseActionDetails(JMSLicenseAction anAction, boolean withCustomer) {
    JMSLicense license = anAction.getLicense();
    StringBuilder result = new StringBuilder();
    result.append("Action: ").append(getLicenseActionName(anAction.getActionType())).append('\n');
    result.append("Date: ").append(format(anAction.getTimeStamp())).append('\n');
    result.append("License #: ").append(license.getLicenseNumber()).append('\n');
    result.append("Product: ").append(license.getProductDescription());
    if (license.getEdition() != null) {
      result.append(" - ").append(license.getEditionDescription());
    }
    result.append(' ').append(license.getProductMajorVersion()).append('.').append(license.getProductMinorVersion()).append('\n');
    result.append("Copies: ").append(license.getNumberCopies()).append('\n');
    if (license.getExpireDate() != null) {
      result.append("Expires: ").append(format(license.getExpireDate())).append('\n');
    }
    if (withCustomer && anAction.getCustomer() != null) {
      result.append("Customer: ").append(getCustomerName(anAction.getCustomer()));
      if (anAction.getCustomer().getEmail() != null) {
        result.append(" <").append(anAction.getCustomer().getEmail()).append('>');
      }
      result.append('\n');
    }
    return result.toString();
  }

  protected static String format(Date aDate) {
    return aDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(aDate);
  }

  protected static String join(String aFirst, String aSeparator, String aSecond) {
    return aFirst == null ? (aSecond == null ? "" : aSecond) : (aSecond == null ? aFirst : aFirst + aSeparator + aSecond);
  }
}
