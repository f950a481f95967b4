/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

import org.mule.common.Result;

public interface OperationMetaDataEnabled {
    Result<MetaData> getInputMetaData();

    Result<MetaData> getOutputMetaData(MetaData inputMetadata);
}
