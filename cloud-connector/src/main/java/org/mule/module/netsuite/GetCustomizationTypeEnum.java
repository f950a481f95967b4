/*
 * Customization kinds that callers may choose; the connector maps each one by name.
 */
package org.mule.module.netsuite;

public enum GetCustomizationTypeEnum {

    CUSTOM_RECORD_TYPE;

}
