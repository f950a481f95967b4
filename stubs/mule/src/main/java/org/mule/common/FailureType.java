/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common;

public enum FailureType { UNSPECIFIED }
