package com.jp.app.protection.connect.shared;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps a JDK logger with the connector's levels: debug is FINE, warnings WARNING, errors SEVERE.
 */
public class ProtectionConnectLogger {
  protected Logger fLogger;

  public ProtectionConnectLogger(Logger aLogger) {
    fLogger = aLogger;
  }

  public Logger getLogger() {
    return fLogger;
  }

  public void logInfo(String aMessage) {
    fLogger.log(Level.INFO, aMessage);
  }

  public void logWarn(String aMessage) {
    fLogger.log(Level.WARNING, aMessage);
  }

  public void logDebug(String aMessage) {
    fLogger.log(Level.FINE, aMessage);
  }

  /**
   * Either argument may be null; with no message the throwable's own text is logged.
   */
  public void logError(String aMessage, Throwable aThrowable) {
    fLogger.log(Level.SEVERE, aMessage == null && aThrowable != null ? String.valueOf(aThrowable) : aMessage, aThrowable);
  }
}
