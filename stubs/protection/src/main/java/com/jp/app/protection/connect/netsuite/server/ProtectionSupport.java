/*
 * STAND-IN for the licence check of the protection connector. The real licence check is not part
 * of this project; this stand-in always refuses: isOk() is false, and no key, setting or start
 * passes it. lock() and unlock() only record that a bean holds the check.
 */
package com.jp.app.protection.connect.netsuite.server;

import com.jp.app.protection.connect.shared.ProtectionConnectLogger;

public class ProtectionSupport {
  private static ProtectionSupport fInstance;
  protected ProtectionConnectLogger fLogger;
  protected boolean fLocked;

  protected ProtectionSupport() {
  }

  public static synchronized ProtectionSupport getInstance(ProtectionConnectLogger aLogger) {
    getInstance().fLogger = aLogger;
    return fInstance;
  }

  public static synchronized ProtectionSupport getInstance() {
    if (fInstance == null) {
      fInstance = new ProtectionSupport();
    }
    return fInstance;
  }

  public synchronized ProtectionSupport lock() {
    fLocked = true;
    return this;
  }

  public synchronized ProtectionSupport unlock() {
    fLocked = false;
    return this;
  }

  /**
   * @return always false: no licence is ever granted
   */
  public boolean isOk() {
    return false;
  }
}
