/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

public class DefaultMetaData implements MetaData {
    private final MetaDataModel payload;

    public DefaultMetaData(MetaDataModel payload) {
        this.payload = payload;
    }

    public MetaDataModel getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return String.valueOf(payload);
    }
}
