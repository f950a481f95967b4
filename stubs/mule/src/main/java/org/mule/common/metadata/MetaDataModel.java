/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

import org.mule.common.metadata.datatype.DataType;

public interface MetaDataModel {
    DataType getDataType();
}
