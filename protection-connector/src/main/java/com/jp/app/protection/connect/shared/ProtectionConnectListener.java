/*
 * Declares added, updated and deleted callbacks for customers and for licences. Each callback
 * takes the entity and a raw parameter map, such as the time zone map that LicensingServerExample
 * passes.
 */
package com.jp.app.protection.connect.shared;

import com.jp.app.protection.connect.shared.entity.JMSCustomer;
import com.jp.app.protection.connect.shared.entity.JMSLicense;

import java.util.Map;

/**
 * Customer and licence events that the licensing server hands to a connector.
 */
public interface ProtectionConnectListener {

  void onCustomerAdded(JMSCustomer aCustomer, Map aParams);

  void onCustomerUpdated(JMSCustomer aCustomer, Map aParams);

  void onCustomerDeleted(JMSCustomer aCustomer, Map aParams);

  void onLicenseAdded(JMSLicense aLicense, Map aParams);

  void onLicenseUpdated(JMSLicense aLicense, Map aParams);

  void onLicenseDeleted(JMSLicense aLicense, Map aParams);
}
