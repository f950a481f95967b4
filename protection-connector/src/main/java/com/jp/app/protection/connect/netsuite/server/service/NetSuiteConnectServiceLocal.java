package com.jp.app.protection.connect.netsuite.server.service;

import com.jp.app.protection.connect.shared.ProtectionConnectListener;
import com.jp.app.protection.connect.shared.entity.JMSLicenseAction;
import com.jp.app.protection.connect.shared.entity.JMSProduct;

import java.util.Map;

import javax.ejb.Local;

/**
 * Local business interface of the NetSuite connector bean: the listener events plus the licence
 * action and product import events.
 */
@Local
public interface NetSuiteConnectServiceLocal extends ProtectionConnectListener {

  void validate();

  void onLicenseActionAdded(JMSLicenseAction aLicenseAction, Map aParams);

  void onLicenseActionUpdated(JMSLicenseAction aLicenseAction, Map aParams);

  void onLicenseActionDeleted(JMSLicenseAction aLicenseAction, Map aParams);

  void onProductImport(JMSProduct aProduct, Map aParams);
}
