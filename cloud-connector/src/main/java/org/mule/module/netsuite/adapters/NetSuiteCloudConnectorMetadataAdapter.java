package org.mule.module.netsuite.adapters;

/**
 * Reports fixed module and DevKit identity through MetadataAware; every value is a compile-time
 * constant, so a new release or rebuild needs these strings edited here.
 */
public class NetSuiteCloudConnectorMetadataAdapter extends NetSuiteCloudConnectorCapabilitiesAdapter implements org.mule.api.MetadataAware
{
    /**
     * Module's name
     */
	private static final String MODULE_NAME = "Netsuite";
		
	/**
	 * Module's version
	 */
	private static final String MODULE_VERSION = "5.0.0";
	
	/**
	 * DevKit Version used for development
	 */
	private static final String DEVKIT_VERSION = "3.5.2";
	
	/**
	 * DevKit Build Number used for development
	 */
	private static final String DEVKIT_BUILD = "UNNAMED.2039.0541b23";
	
	/**
	 * Minimum Mule Version
	 */
	private static final String MIN_MULE_VERSION = "3.5";
	
	/**
     * @return module's name
     */
	@Override
	public String getModuleName()
	{
		return MODULE_NAME;
	}

	 /**
     * @return module's version
     */
	@Override
	public String getModuleVersion()
	{
		return MODULE_VERSION;
	}

	 /**
     * @return devkit's version used for development
     */
	@Override
	public String getDevkitVersion()
	{
		return DEVKIT_VERSION;
	}

	 /**
     * @return devkit's build number used for development
     */
	@Override
	public String getDevkitBuild()
	{
		return DEVKIT_BUILD;
	}
	

	/**
	 * Returns the lowest Mule version this module declares support for, here "3.5".
	 */
	public String getMinMuleVersion()
	{
		return MIN_MULE_VERSION;
	}

}
