package org.mule.module.netsuite.adapters;

/**
 * The connector as the connection manager keeps it: one connected instance per connection key.
 */
public class NetSuiteCloudConnectorConnectionIdentifierAdapter extends NetSuiteCloudConnectorMetadataAdapter
{
}
