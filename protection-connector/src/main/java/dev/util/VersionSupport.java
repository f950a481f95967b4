package dev.util;

import java.util.Properties;

/**
 * Version of a component: a version number and an optional sub-version (such as "beta").
 */
public class VersionSupport {
  public static final String PROP_VERSION = "version", PROP_SUB_VERSION = "sub_version", PROP_FULL_VERSION = "full_version";
  protected String fVersion, fSubVersion;
  protected Properties fProperties;

  protected VersionSupport(String aVersion, String aSubVersion) {
    fVersion = aVersion;
    fSubVersion = aSubVersion;
  }

  /**
   * @return the version, sub-version and full version under their keys; built on first call
   */
  public synchronized Properties getProperties() {
    if (fProperties == null) {
      fProperties = new Properties();
      fProperties.setProperty(PROP_VERSION, fVersion);
      fProperties.setProperty(PROP_SUB_VERSION, fSubVersion == null ? "" : fSubVersion);
      fProperties.setProperty(PROP_FULL_VERSION, getFullVersion());
    }
    return fProperties;
  }

  /**
   * @return "Version 1.0", or "Version 1.0 beta" with a sub-version
   */
  public String getFullVersion() {
    return "Version " + fVersion + (StringUtils.noValue(fSubVersion) ? "" : " " + fSubVersion);
  }
}
