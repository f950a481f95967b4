/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata;

import org.mule.common.Result;

public interface ConnectorMetaDataEnabled {
    Result<MetaData> getMetaData(MetaDataKey key) throws Exception;
}
