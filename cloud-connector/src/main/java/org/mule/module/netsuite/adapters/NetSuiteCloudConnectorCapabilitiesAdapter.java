package org.mule.module.netsuite.adapters;

import org.mule.module.netsuite.NetSuiteCloudConnector;

/**
 * First link of the adapter chain over the connector; the metadata adapter builds on it.
 */
public class NetSuiteCloudConnectorCapabilitiesAdapter extends NetSuiteCloudConnector
{
}
