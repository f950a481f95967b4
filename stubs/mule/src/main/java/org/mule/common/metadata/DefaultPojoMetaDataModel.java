/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

import org.mule.common.metadata.datatype.DataType;

public class DefaultPojoMetaDataModel implements MetaDataModel {
    private final Class<?> clazz;

    public DefaultPojoMetaDataModel(Class<?> clazz) {
        this.clazz = clazz;
    }

    public DataType getDataType() {
        return DataType.POJO;
    }

    @Override
    public String toString() {
        return "POJO " + clazz.getName();
    }
}
