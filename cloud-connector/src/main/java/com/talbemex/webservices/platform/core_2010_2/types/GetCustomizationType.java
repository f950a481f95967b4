package com.talbemex.webservices.platform.core_2010_2.types;

/**
 * Enum whose single constant names the one customization kind it offers.
 */
public enum GetCustomizationType {

    CUSTOM_RECORD_TYPE;

}
