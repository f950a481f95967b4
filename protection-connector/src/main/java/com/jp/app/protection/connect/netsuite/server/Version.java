/*
 * Singleton reporting connector version 1.0 with an empty sub-version through VersionSupport; the
 * first getInstance call also calls getProperties.
 */
package com.jp.app.protection.connect.netsuite.server;

import dev.util.VersionSupport;

public class Version extends VersionSupport {
  public static final String VERSION = "1.0", SUB_VERSION = "";
  private static Version fInstance;

  private Version() {
    super(VERSION, SUB_VERSION);
  }

  /**
   * @return the 'Version' instance
   */
  public static Version getInstance() {
    if(fInstance == null) {
      fInstance = new Version();
      fInstance.getProperties();
    }
    return fInstance;
  }
}
