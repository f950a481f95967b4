/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

import org.mule.common.metadata.datatype.DataType;

public class DefaultSimpleMetaDataModel implements MetaDataModel {
    private final DataType dataType;

    public DefaultSimpleMetaDataModel(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return dataType.toString();
    }
}
