/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata.datatype;

public enum DataType { STRING, BOOLEAN, NUMBER, DATE_TIME, ENUM, LIST, MAP, POJO }
