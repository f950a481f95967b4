/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

import org.mule.common.metadata.datatype.DataType;

public class DefaultListMetaDataModel implements MetaDataModel {
    private final MetaDataModel element;

    public DefaultListMetaDataModel(MetaDataModel element) {
        this.element = element;
    }

    public DataType getDataType() {
        return DataType.LIST;
    }

    @Override
    public String toString() {
        return "LIST of " + element;
    }
}
