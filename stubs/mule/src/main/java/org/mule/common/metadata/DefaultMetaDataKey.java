/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

public class DefaultMetaDataKey implements MetaDataKey {
    private final String id;

    public DefaultMetaDataKey(String id, String displayName) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
