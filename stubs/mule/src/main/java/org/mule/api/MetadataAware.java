/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api;

public interface MetadataAware {
    String getModuleName();

    String getModuleVersion();

    String getDevkitVersion();

    String getDevkitBuild();
}
